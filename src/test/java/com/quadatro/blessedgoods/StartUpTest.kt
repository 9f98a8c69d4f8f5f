/*
 * Checks the launch path: the agreement dialog on first start, and the splash screen's routing to
 * login or to the main screen. It also covers a refused member info call ending the session, tab
 * switching, and the double back press that exits. Screens are opened with start() and followed
 * with next(). The tests wait with idle where the splash or main screen reacts to a server reply.
 */
package com.quadatro.blessedgoods

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.SplashActivity
import com.quadatro.blessedgoods.ui.login.LoginActivity
import com.quadatro.blessedgoods.ui.mine.MineFragment
import com.quadatro.blessedgoods.util.Constant
import com.quadatro.blessedgoods.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartUpTest : AppTest() {

    @Test
    fun firstStartShowsAgreementAndAcceptingOpensLogin() {
        val splash = start(SplashActivity::class.java)
        // The first start must show the agreement dialog at once, before any wait.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.tv_agreement).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(LoginActivity::class.java, next()!!.javaClass)
    }

    @Test
    fun agreementLinksOpenTheTextsAndDisagreeingAsksAgainNextStart() {
        val splash = start(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        val tips = dialog.findViewById<TextView>(R.id.tv_tips)
        val text = tips.text as Spanned
        for ((link, title) in listOf("《用户协议》" to "用户协议", "《隐私政策》" to "隐私政策")) {
            // single picks the one clickable span whose covered text is the link, so each link
            // must appear exactly once in the tips.
            val span = text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == link }
            span.onClick(tips)
            // Each link opens a screen titled with the document's name.
            assertEquals(title, next()!!.findViewById<TextView>(R.id.tv_title).text)
        }
        dialog.findViewById<View>(R.id.tv_disagreement).performClick()
        assertTrue(splash.isFinishing)
        // Disagreeing closes the splash screen and starts nothing.
        assertNull(next())
        start(SplashActivity::class.java)
        // The next start must show a new dialog, which proves the refusal was not stored as
        // acceptance.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing })
    }

    @Test
    fun laterStartsOpenLoginWithoutTokenAndMainWithOneAfterStoringTheStoreReviewSwitch() {
        // This start accepts the agreement, so the later starts in this test skip the dialog.
        start(SplashActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agreement).performClick()
        next()
        var splash = start(SplashActivity::class.java)
        idle { splash.isFinishing }
        assertEquals(LoginActivity::class.java, next()!!.javaClass)
        login()
        closeScreens()
        // The server's switch at 1 must be copied into Constant on start, and it hides the home
        // product block. The finally block puts the static field back to 0 for other tests.
        server.xiaomi = 1
        try {
            splash = start(SplashActivity::class.java)
            idle { splash.isFinishing }
            assertEquals(1, Constant.checkXiaomiValue)
            val main = next() as MainActivity
            assertEquals(View.GONE, main.findViewById<View>(R.id.cl_home_product).visibility)
        } finally {
            Constant.checkXiaomiValue = 0
        }
    }

    @Test
    fun memberInfoRefusedForLoginClearsTheSessionAndOpensLogin() {
        login()
        idle { SPUtils.getString("sp_user", "")!!.isNotEmpty() }
        // After server.reset() the member info request is refused. The app must then clear both
        // the stored token and the stored user.
        server.reset()
        val main = start(MainActivity::class.java)
        idle { main.isFinishing }
        assertEquals(LoginActivity::class.java, next()!!.javaClass)
        assertEquals("", SPUtils.getString("sp_token", ""))
        assertEquals("", SPUtils.getString("sp_user", ""))
    }

    @Test
    fun tabsSwitchFragmentAndIconAndTheIndexExtraPicksOne() {
        val main = login()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // Reads which resource each tab icon was created from, to tell selected icons from normal
        // ones.
        fun icon(i: Int) = shadowOf(tabs.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.tab_content_image).drawable).createdFromResId
        tabs.getTabAt(3)!!.select()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fl) is MineFragment)
        assertEquals(R.mipmap.ic_tab_mine_selected, icon(3))
        assertEquals(R.mipmap.ic_tab_home, icon(0))
        // Starting MainActivity again with index 1 must reuse the running instance. The extra
        // selects tab 1 and swaps both icons.
        main.startActivity(android.content.Intent(main, MainActivity::class.java).putExtra("index", 1))
        assertTrue(next() === main)
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(R.mipmap.ic_tab_category_selected, icon(1))
        assertEquals(R.mipmap.ic_tab_mine, icon(3))
    }

    @Test
    fun backTwiceWithinASecondLeavesOnceShowsTheToast() {
        val main = login()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.dispatchKeyEvent(back)
        assertEquals("再按一次退出程序", toast())
        // After more than a second, the next press counts as a first press again and only shows
        // the toast. The third press, within the second, finishes the activity.
        Thread.sleep(1100)
        main.dispatchKeyEvent(back)
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(back)
        assertTrue(main.isFinishing)
    }
}
