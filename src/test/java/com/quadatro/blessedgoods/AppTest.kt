package com.quadatro.blessedgoods

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.login.LoginActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import device.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Runs the app under Robolectric against the shop server stand-in: one server for the whole run,
 * its state seeded anew before each test. Activities the app starts are started the way the host
 * would start them with [next].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: ShopServer by lazy {
            ShopServer().start().also { System.setProperty("blessedgoods.baseUrl", it.baseUrl) }
        }
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun seedServer() {
        server.reset()
        AndroidKeyStoreStandIn.install()
    }

    /** Destroys every screen, so the tab fragments the app keeps for the process can be added again. */
    @After
    fun closeScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
    }

    fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /** Creates and shows the activity the app started last, as the host does; null when it started none. */
    fun next(): Activity? {
        idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // A singleTask screen that is running gets the intent in onNewIntent; the screens above it close and it shows again.
        val running = controllers.lastOrNull { it.get().javaClass.name == intent.component!!.className && !it.get().isFinishing && !it.get().isDestroyed }
        if (running != null && running.get().packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            val above = controllers.drop(controllers.indexOf(running) + 1).onEach { it.get().finish() }
            if (above.isEmpty()) return running.newIntent(intent).get()
            if ((running.get() as ComponentActivity).lifecycle.currentState == Lifecycle.State.RESUMED) running.pause().stop()
            return running.newIntent(intent).restart().resume().get().also { idle() }
        }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Shows [screen] again as the host does when the screens above it close: stopped, [away] run, then restarted and resumed. */
    fun back(screen: Activity, away: () -> Unit = {}) {
        controllers.first { it.get() === screen }.pause().stop().also { away() }.restart().resume()
        idle()
    }

    /** Pulls up at the end of the list in [srl], as a user does for the next page (calls the layout's own loading step). */
    fun loadMore(srl: SmartRefreshLayout) {
        SmartRefreshLayout::class.java.getDeclaredMethod("setStateLoading", Boolean::class.java).apply { isAccessible = true }.invoke(srl, true)
    }

    /** Runs the main looper until [done] holds: network replies arrive from other threads. */
    fun idle(timeoutMs: Long = 8000, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out waiting")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Taps [button] once per step, expecting the step's refusal toast, then makes its fix, past the 500 ms click guard. */
    fun refusals(button: View, steps: List<Pair<String, () -> Unit>>) {
        for ((message, fix) in steps) {
            button.performClick()
            assertEquals(message, toast())
            fix()
            Thread.sleep(510)
        }
    }

    /** Logs in on the login screen and returns the main screen that it opens. */
    fun login(mobile: String = server.mobile, password: String = server.password): MainActivity {
        val screen = start(LoginActivity::class.java)
        screen.findViewById<EditText>(R.id.et_account).setText(mobile)
        screen.findViewById<EditText>(R.id.et_pwd).setText(password)
        screen.findViewById<View>(R.id.tv_login).performClick()
        idle { screen.isFinishing }
        return next() as MainActivity
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.shows(text: String): Boolean = texts(window.decorView).any { text in it }
}
