package com.quadatro.blessedgoods

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.quadatro.blessedgoods.ui.SplashActivity
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see README): Robolectric as the host starts the launcher against the shop
 * server stand-in, starts each activity the app starts, prints the screen that shows with its
 * texts and saves a screenshot of it. Not a test: the default test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun run() {
        println("Shop server stand-in at ${server.baseUrl}; log in with ${server.mobile} / ${server.password}")
        var screen: Activity = start(SplashActivity::class.java)
        while (true) {
            idle()
            screen = next() ?: break
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val view = dialog?.window?.decorView ?: screen.window.decorView
        println("Showing: ${screen.javaClass.simpleName}" + (dialog?.let { " with ${it.javaClass.simpleName}" } ?: ""))
        texts(view).filter { it.isNotBlank() }.forEach { println("  $it") }
        val shot = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val file = File("target/screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
