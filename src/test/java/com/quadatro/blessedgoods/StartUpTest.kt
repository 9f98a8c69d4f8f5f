package com.quadatro.blessedgoods

import com.quadatro.blessedgoods.ui.SplashActivity
import com.quadatro.blessedgoods.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class StartUpTest : AppTest() {

    @Test
    fun firstStartShowsAgreementAndAcceptingOpensLogin() {
        val splash = start(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.tv_agreement).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(LoginActivity::class.java, next()!!.javaClass)
    }
}
