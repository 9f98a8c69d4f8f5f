/*
 * Robolectric tests that drive the login, update, password and account-switching screens through
 * real clicks and typing against the server fixture. They assert toasts, dialogs, the next started
 * screen, SPUtils keys and the accounts UserManager saves. tap spaces clicks past the click
 * limiter and records the time, type sets a field's text, and verifyPhone runs the shared
 * picture-code and SMS steps. Each test chains screens with next() and waits on conditions with
 * idle.
 */
package com.quadatro.blessedgoods

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.login.ForgetPwdActivity
import com.quadatro.blessedgoods.ui.login.LoginActivity
import com.quadatro.blessedgoods.ui.login.ResetPwdActivity
import com.quadatro.blessedgoods.ui.mine.setting.ModifyPwdActivity
import com.quadatro.blessedgoods.ui.mine.setting.SetPwdActivity
import com.quadatro.blessedgoods.ui.mine.setting.SettingActivity
import com.quadatro.blessedgoods.ui.mine.setting.SwitchAccountActivity
import com.quadatro.blessedgoods.util.SPUtils
import com.quadatro.blessedgoods.util.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    /**
     * Time of the previous tap, shared by every screen in a test, so the first tap on a new screen
     * also waits.
     */
    private var lastTap = 0L

    /** Taps as a user does: OnLimitClickHelper drops a tap that follows the last one within 500 ms. */
    private fun Activity.tap(id: Int) {
        // Sleeps until 510 ms after the last tap, 10 ms past the limit: if the last tap was at
        // 1000 and now is 1200, it sleeps 310 ms, and the first tap, with lastTap 0, does not
        // sleep.
        Thread.sleep(maxOf(0L, lastTap + 510 - System.currentTimeMillis()))
        findViewById<View>(id).performClick()
        lastTap = System.currentTimeMillis()
        idle()
    }

    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        idle()
    }

    private fun Activity.typeAndLogin(mobile: String, password: String) {
        type(R.id.et_account, mobile)
        type(R.id.et_pwd, password)
        tap(R.id.tv_login)
    }

    /** The saved accounts as the switch-account screen reads them: account to password. */
    private fun savedAccounts() = UserManager.getAccounts().map { it.account to it.pwd }

    private fun settings(): Activity {
        login()
        return start(SettingActivity::class.java)
    }

    /** The picture-code, SMS and verify steps shared by the forgotten-password and change-password screens. */
    private fun Activity.verifyPhone(mobile: String = server.mobile) {
        tap(R.id.tv_send_code)
        assertEquals("请输入手机号码~", toast())
        type(R.id.et_phone, mobile)
        // Waits for the picture-code image to show after the phone number is typed.
        idle { findViewById<View>(R.id.iv_pic_code).visibility == View.VISIBLE }
        tap(R.id.tv_send_code)
        assertEquals("请输入图形验证码~", toast())
        type(R.id.et_pic_code, server.picCode(mobile)!!)
        tap(R.id.tv_send_code)
        idle { toast() == "发送成功！" }
        // The button reading 59s shows that the send started its countdown.
        idle { findViewById<TextView>(R.id.tv_send_code).text == "59s" }
        tap(R.id.tv_next)
        assertEquals("请补充信息~", toast())
        // Picks a code known to be wrong: 000000, or 111111 if 000000 happens to be the real one.
        type(R.id.et_msg_code, "000000".takeIf { it != server.smsCode(mobile) } ?: "111111")
        tap(R.id.tv_next)
        idle { toast() == "验证失败！短信验证码错误" }
        type(R.id.et_msg_code, server.smsCode(mobile)!!)
        tap(R.id.tv_next)
        // The screen finishes on success, so next() then returns the following screen.
        idle { isFinishing }
    }

    @Test
    fun loginChecksTheInputAndTheServerAnswer() {
        val screen = start(LoginActivity::class.java)
        screen.tap(R.id.tv_login)
        assertEquals("请输入账号~", toast())
        screen.type(R.id.et_account, server.mobile)
        screen.tap(R.id.tv_login)
        assertEquals("请输入密码~", toast())
        screen.typeAndLogin(server.mobile, "wrong")
        idle { toast() == "登录失败！密码错误" }
        // A rejected login leaves the login screen open.
        assertFalse(screen.isFinishing)
        screen.typeAndLogin(server.mobile, server.password)
        idle { screen.isFinishing }
        assertTrue(next() is MainActivity)
        assertTrue(SPUtils.getString("sp_token", "")!!.isNotEmpty())
        // The saved password is kept encrypted, not as typed, and is read back for switching.
        assertEquals(server.mobile, SPUtils.getString("sp_account", "")!!.substringBefore("#"))
        // The stored entry keeps the account before # and holds no plain copy of the password.
        assertFalse(SPUtils.getString("sp_account", "")!!.contains(server.password))
        assertEquals(listOf(server.mobile to server.password), savedAccounts())
    }

    @Test
    fun aNewerVersionOffersTheUpdateWhichDownloadsAndOpensTheInstaller() {
        server.versionCode = 15
        val main = login()
        // A dialog's context may be a wrapper around the activity, so this walks baseContext links
        // until it meets the screen.
        fun Dialog.on(screen: Activity) = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it === screen }
        idle { ShadowDialog.getShownDialogs().any { it.on(main) } }
        val dialog = ShadowDialog.getShownDialogs().single { it.on(main) } as AlertDialog
        assertEquals("修复已知问题，优化体验", shadowOf(dialog).message)
        // A visible negative button means the user may decline a normal update.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the started-activity queue looking for an ACTION_VIEW intent with the APK MIME
        // type, which is the installer launch.
        idle { generateSequence { app.nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.type == "application/vnd.android.package-archive" } }
    }

    @Test
    fun aForcedUpdateCannotBeCancelled() {
        server.versionCode = 15
        server.versionForce = 1
        start(LoginActivity::class.java)
        idle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // With versionForce 1 the decline button is gone and the dialog cannot be cancelled.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun theSameVersionSaysNewestOnlyWhenAskedInSettings() {
        val screen = settings()
        screen.tap(R.id.ll_check_upgrade)
        idle { toast() == "当前已是最新版本" }
        // One toast in total means nothing else, including any check made on opening the screens,
        // showed a toast.
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        server.versionCode = 15
        screen.tap(R.id.ll_check_upgrade)
        idle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    @Test
    fun aForgottenPasswordIsResetBySmsAndOnlyTheNewOneLogsIn() {
        val login = start(LoginActivity::class.java)
        login.tap(R.id.tv_forget)
        val forget = next() as ForgetPwdActivity
        forget.verifyPhone()
        val reset = next() as ResetPwdActivity
        reset.type(R.id.et_first_pwd, "654321")
        // The second entry differs by one digit to trip the mismatch check.
        reset.type(R.id.et_second_pwd, "654322")
        reset.tap(R.id.tv_submit)
        assertEquals("两次密码不一致", toast())
        reset.type(R.id.et_second_pwd, "654321")
        reset.tap(R.id.tv_submit)
        idle { reset.isFinishing }
        assertEquals("密码重置成功！", toast())
        val again = next() as LoginActivity
        // The old password no longer works after the reset.
        again.typeAndLogin(server.mobile, server.password)
        idle { toast() == "登录失败！密码错误" }
        again.typeAndLogin(server.mobile, "654321")
        idle { again.isFinishing }
    }

    @Test
    fun thePasswordIsChangedFromSettingsAfterSmsAndTheOldPassword() {
        val screen = settings()
        screen.tap(R.id.ll_edit_pwd)
        (next() as ModifyPwdActivity).verifyPhone()
        val set = next() as SetPwdActivity
        set.type(R.id.et_old_pwd, "wrong")
        // The new password contains # and ;, so the test also checks that the stored account
        // entry, split on # in the login test, round-trips such a password.
        set.type(R.id.et_first_pwd, "abc;12#3")
        set.type(R.id.et_second_pwd, "abc;12#3")
        set.tap(R.id.tv_submit)
        idle { toast() == "修改失败！原密码错误" }
        set.type(R.id.et_old_pwd, server.password)
        set.tap(R.id.tv_submit)
        idle { set.isFinishing }
        assertEquals("修改成功", toast())
        start(LoginActivity::class.java).apply { typeAndLogin(server.mobile, "abc;12#3"); idle { isFinishing } }
        // The saved account now holds the new password, for switching back to it.
        assertEquals(listOf(server.mobile to "abc;12#3"), savedAccounts())
    }

    @Test
    fun logoutClearsTheSessionAndOpensLoginButKeepsSavedAccounts() {
        val screen = settings()
        // Waits until user info has been saved, so the logout check shows it being cleared.
        idle { SPUtils.getString("sp_user", "") != "" }
        screen.tap(R.id.tv_logout)
        assertEquals(LoginActivity::class.java, next()!!.javaClass)
        assertEquals("", SPUtils.getString("sp_token", ""))
        assertEquals("", SPUtils.getString("sp_user", ""))
        assertEquals(listOf(server.mobile to server.password), savedAccounts())
    }

    @Test
    fun switchAccountListsSavedAccountsDeletesOneAndSwitchesToAnother() {
        // Two other accounts log in first, then login() uses the server's own mobile, leaving
        // three saved accounts with that one current.
        login("13700137002", "123456")
        login("13900139001", "123456")
        val main = login()
        idle { SPUtils.getString("sp_user", "")!!.contains(server.mobile) }
        val settings = start(SettingActivity::class.java)
        settings.tap(R.id.tv_switch_account)
        val screen = next() as SwitchAccountActivity
        val list = screen.findViewById<RecyclerView>(R.id.rv_account)
        // Finds the one visible row whose texts include the account.
        fun row(account: String) = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains(account) }
        // Older saved accounts show the switch label; only the current account's row shows the
        // current-login label.
        assertEquals(listOf("13700137002", "切换账号", "13900139001", "切换账号", server.mobile, "当前登录"), texts(list))
        row("13700137002").performLongClick()
        val delete = ShadowDialog.getLatestDialog()
        assertTrue(texts(delete.window!!.decorView).contains("确认删除"))
        // tv_left is the confirming button in these dialogs, as the delete and switch results
        // show.
        delete.findViewById<View>(R.id.tv_left).performClick()
        idle()
        assertEquals("删除成功！", toast())
        assertEquals(2, list.childCount)
        // The current account's row, whichever row it was bound as before, neither switches nor deletes.
        row(server.mobile).run { performLongClick(); findViewById<View>(R.id.tv_btn).performClick() }
        // No new dialog appeared, so the current row offered neither delete nor switch.
        assertTrue(ShadowDialog.getLatestDialog() === delete)
        row("13900139001").findViewById<View>(R.id.tv_btn).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("您确定切换账号至13900139001吗？"))
        confirm.findViewById<View>(R.id.tv_left).performClick()
        idle { toast() == "切换成功！" }
        idle { shadowOf(screen).peekNextStartedActivity() != null }
        // Switching returns to the existing main screen instance and finishes the settings and
        // switch screens.
        assertTrue(next() === main)
        assertTrue(settings.isFinishing && screen.isFinishing)
        assertEquals(3, main.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        idle { main.shows("小福") }
        // The switched-to account moves first, and the deleted one is gone.
        assertEquals(listOf("13900139001" to "123456", "13800138000" to "123456"), savedAccounts())
    }

    @Test
    fun addAccountOpensLogin() {
        settings().tap(R.id.tv_switch_account)
        // From the switch screen, the add-account row opens login.
        next()!!.tap(R.id.ll_add_account)
        assertEquals(LoginActivity::class.java, next()!!.javaClass)
    }
}
