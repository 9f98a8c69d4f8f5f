/*
 * Drives the wallet screens from the Mine tab: withdrawal, card binding and management, the
 * account logs by month, and the income history. It checks shown texts, toasts and row contents
 * against the seeded accounts. Helpers open a screen by clicking a view and casting next(), read
 * each list's laid-out rows as texts, and type amounts key by key so the amount filter sees each
 * key. Most screens load from the server, so tests wait with idle on a shown text or row count
 * before acting. Repeated taps are spaced with sleeps. The card tests take the picture and SMS
 * codes for a phone from the server.
 */
package com.quadatro.blessedgoods

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.mine.AccountDetailActivity
import com.quadatro.blessedgoods.ui.mine.IncomeDetailActivity
import com.quadatro.blessedgoods.ui.mine.wallet.AddBankActivity
import com.quadatro.blessedgoods.ui.mine.wallet.CardManagerActivity
import com.quadatro.blessedgoods.ui.mine.wallet.CashingActivity
import com.quadatro.blessedgoods.ui.mine.wallet.IncomeListDetailActivity
import com.quadatro.blessedgoods.ui.mine.wallet.WalletActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Wallet (issue 10, jobs K1-K6), on a tall screen so every row of a page is laid out. The seeded login has
 * ¥5000.00 and a 招商银行 card ending 56789; 13700137002 has ¥1300.00, no card and 24 log rows in March 2022.
 */
@Config(qualifiers = "w400dp-h4000dp")
class WalletTest : AppTest() {
    /**
     * This is the second seeded account, used where no card is bound or where a list runs past one
     * page.
     */
    private val other = "13700137002"

    /** Logs in and shows the Mine tab. */
    private fun mine(mobile: String = server.mobile): MainActivity {
        val main = login(mobile)
        // Tab 3 is the Mine tab, and idle lets its fragment lay out before its views are looked
        // up.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        idle()
        return main
    }

    /**
     * The cast to A is unchecked, so a wrong type argument fails only where the result is used as
     * that type.
     */
    private fun <A : Activity> Activity.open(id: Int): A {
        findViewById<View>(id).performClick()
        @Suppress("UNCHECKED_CAST")
        return next() as A
    }

    /** Types [keys] one key at a time, as the amount filter sees typing. */
    private fun EditText.press(keys: String) = keys.forEach { text.append(it.toString()) }

    /**
     * Empty texts are dropped, so each row lists only what it shows.
     */
    private fun Activity.rows(id: Int) = findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { texts(rv.getChildAt(it)).filter(String::isNotEmpty) } }

    private fun Activity.select(id: Int, position: Int) {
        // idle() after setSelection lets the spinner's selection callback, and any load it starts,
        // run before the next step.
        findViewById<Spinner>(id).setSelection(position)
        idle()
    }

    /** Picks a year, then a month from the log's spinners, a moment apart as a user does (each pick loads the list). */
    private fun AccountDetailActivity.pick(year: Int, month: Int) {
        select(R.id.spinner_year, year)
        Thread.sleep(500)
        select(R.id.spinner_month, month)
    }

    @Test
    fun withdrawLowersTheBalanceAndTheBalanceLogHasTheRow() {
        val main = mine()
        // The seeded login starts at 5000.00, shown with the yuan sign and two decimals.
        idle { main.shows("¥5000.00") }
        val screen = main.open<CashingActivity>(R.id.tv_wallet_cash)
        idle { screen.shows("招商银行(56789)") }
        // With a card bound, the add-card row is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_add_bank).visibility)
        val amount = screen.findViewById<EditText>(R.id.et_cash_number)
        // The filter must leave exactly three characters from these keys. Replacing characters 0
        // to 3 with 5 and then typing 00 has to give 500.
        amount.press("0a5.00")
        // A digit typed over selected digits replaces them.
        amount.text.replace(0, 3, "5")
        amount.press("00")
        assertEquals("500", amount.text.toString())
        screen.findViewById<View>(R.id.tv_submit).performClick()
        idle { screen.isFinishing }
        assertEquals("提现成功", toast())
        // Back on the main screen, the balance must show 500 less.
        back(main)
        idle { main.shows("¥4500.00") }
        // This keeps the tap on the withdraw entry more than 500 ms after the earlier one.
        Thread.sleep(510)
        val log = main.open<CashingActivity>(R.id.tv_wallet_cash).open<AccountDetailActivity>(R.id.tv_account_detail)
        assertTrue(log.shows("余额账户明细"))
        val today = LocalDate.now()
        // The year spinner starts at the current year, so today's row falls in the default
        // listing.
        assertEquals("${today.year}年", texts(log.findViewById(R.id.spinner_year)).single())
        idle { log.rows(R.id.rv_detail).isNotEmpty() }
        // The newest row is the withdrawal: its name, the zero-padded month/day, and the amount
        // with a minus sign and two decimals.
        assertEquals(listOf("提现", "%02d/%02d".format(today.monthValue, today.dayOfMonth), "-500.00"), log.rows(R.id.rv_detail)[0])
    }

    @Test
    fun withdrawChecksAmountAndTheServerRefusesMoreThanTheBalance() {
        val screen = mine().open<CashingActivity>(R.id.tv_wallet_cash)
        idle { screen.shows("招商银行(56789)") }
        val submit = screen.findViewById<View>(R.id.tv_submit)
        val amount = screen.findViewById<EditText>(R.id.et_cash_number)
        // Each pass types onto what is already there. Empty gives the missing-amount message, and
        // 99 is under the 100 minimum. Adding 00 makes 9900, which is above the 5000 balance and
        // is refused by the server.
        for ((keys, message) in listOf("" to "请输入提现金额", "99" to "100元以上起提~", "00" to "余额不足")) {
            // The second and third submits wait 2.5 s after the previous one.
            if (keys != "") Thread.sleep(2510)
            amount.press(keys)
            submit.performClick()
            idle { toast() == message }
        }
        // No refusal closes the withdraw screen.
        assertTrue(!screen.isFinishing)
    }

    /** Types the phone, which brings the picture code, then asks for the SMS code with it. */
    private fun AddBankActivity.smsCode(phone: String) {
        findViewById<EditText>(R.id.et_phone_number).setText(phone)
        // Typing the phone brings up the picture code image, which must be visible before the SMS
        // code is asked for.
        idle { findViewById<View>(R.id.iv_pic_code).visibility == View.VISIBLE }
        findViewById<View>(R.id.tv_send_code).performClick()
        // Without the picture code, the send tap is refused.
        assertEquals("请输入图形验证码~", toast())
        // server.picCode supplies the code expected for this phone, so the image is never read.
        findViewById<EditText>(R.id.et_pic_code).setText(server.picCode(phone))
        Thread.sleep(510)
        findViewById<View>(R.id.tv_send_code).performClick()
        idle { toast() == "已发送" }
        // After sending, the button turns into a countdown that starts at 59s.
        idle { findViewById<TextView>(R.id.tv_send_code).text == "59s" }
    }

    /** Fills the card form, 招商银行 picked in the bank spinner. */
    private fun AddBankActivity.fill(phone: String) {
        // Item 0 of the bank spinner is the placeholder, so position 1 is the first real bank.
        select(R.id.spinner_bank_type, 1)
        findViewById<EditText>(R.id.et_name).setText("刘备")
        findViewById<EditText>(R.id.et_card_number).setText("6222021234567890")
        findViewById<EditText>(R.id.et_id_number).setText("11010119900101123X")
        smsCode(phone)
        findViewById<EditText>(R.id.et_code).setText(server.smsCode(phone))
    }

    @Test
    fun addCardChecksEachFieldThenTheCardShows() {
        val cash = mine(other).open<CashingActivity>(R.id.tv_wallet_cash)
        idle()
        // Without a card, even a 500 withdrawal within the 1300 balance is refused with the
        // add-card message.
        cash.findViewById<EditText>(R.id.et_cash_number).press("500")
        cash.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请先添加银行卡", toast())
        cash.findViewById<View>(R.id.ll_add_bank).performClick()
        val tip = ShadowDialog.getLatestDialog()
        // Adding a card first shows a warning dialog, and its right button goes on to
        // AddBankActivity.
        assertTrue("每个账号只能绑定一张银行卡且不可更改！" in texts(tip.window!!.decorView))
        tip.findViewById<View>(R.id.tv_right).performClick()
        val screen = next() as AddBankActivity
        val banks = screen.findViewById<Spinner>(R.id.spinner_bank_type)
        // Nine entries load: the placeholder and eight banks.
        idle { banks.adapter?.count == 9 }
        assertEquals("请选择开户行", banks.adapter.getItem(0))
        assertEquals("招商银行", banks.adapter.getItem(1))
        val confirm = screen.findViewById<View>(R.id.ll_confirm)
        // Each message is the refusal expected while the form lacks what its action then fills, in
        // the order confirm checks the fields. The ten-digit phone is still refused as a wrong
        // number until smsCode types the full one and requests the code.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入持卡人姓名" to { screen.findViewById<EditText>(R.id.et_name).setText("刘备") },
            "请选择开户行" to { screen.select(R.id.spinner_bank_type, 1) },
            "请输入银行卡号" to { screen.findViewById<EditText>(R.id.et_card_number).setText("6222021234567890") },
            "请输入正确身份证号" to { screen.findViewById<EditText>(R.id.et_id_number).setText("11010119900101123X") },
            "请输入正确手机号" to { screen.findViewById<EditText>(R.id.et_phone_number).setText("1370013700") },
            "请输入正确手机号" to { screen.smsCode(other) },
            "请输入验证码" to { screen.findViewById<EditText>(R.id.et_code).setText(server.smsCode(other)) })
        refusals(confirm, steps)
        confirm.performClick()
        idle { screen.isFinishing }
        back(cash)
        // The new card shows with the last five digits of 6222021234567890, that is 67890.
        idle { cash.shows("招商银行(67890)") }
        assertEquals(View.GONE, cash.findViewById<View>(R.id.ll_add_bank).visibility)
    }

    @Test
    fun aSecondCardIsRefused() {
        mine()
        // The seeded login already has a card, so the server refuses a second one with code 201.
        val screen = start(AddBankActivity::class.java)
        idle { screen.findViewById<Spinner>(R.id.spinner_bank_type).adapter?.count == 9 }
        screen.fill(server.mobile)
        screen.findViewById<View>(R.id.ll_confirm).performClick()
        idle { toast() == "添加失败！201,每个用户只能绑定一张银行卡" }
    }

    /** The card manager, opened from the withdraw screen, once its card row shows. */
    private fun cards(): CardManagerActivity {
        val screen = mine().open<CashingActivity>(R.id.tv_wallet_cash).open<CardManagerActivity>(R.id.ll_account_manage)
        idle { screen.rows(R.id.rv_card_list).size == 1 }
        return screen
    }

    @Test
    fun cardManagerShowsTheCardAndItsEditModeUpdatesAndDeletesIt() {
        val screen = cards()
        // The row shows bank, card type and the full card number.
        assertEquals(listOf("招商银行", "储蓄卡", "6225880123456789"), screen.rows(R.id.rv_card_list)[0])
        // The logo image is waited for on its own, after the row text has shown.
        idle { screen.findViewById<ImageView>(R.id.iv_logo).drawable != null }
        val rv = screen.findViewById<RecyclerView>(R.id.rv_card_list)
        // Tapping the row opens AddBankActivity in edit mode, with the delete button visible and
        // the fields filled from the card.
        rv.getChildAt(0).performClick()
        var edit = next() as AddBankActivity
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_del).visibility)
        assertEquals("福小满", edit.findViewById<EditText>(R.id.et_name).text.toString())
        assertEquals("招商银行", edit.findViewById<EditText>(R.id.et_bank_name).text.toString())
        assertEquals("6225880123456789", edit.findViewById<EditText>(R.id.et_card_number).text.toString())
        idle { edit.findViewById<Spinner>(R.id.spinner_bank_type).adapter?.count == 9 }
        edit.fill(server.mobile)
        // A wrong SMS code makes the server refuse the update with code 201, and the form stays
        // open for the retry.
        edit.findViewById<EditText>(R.id.et_code).setText("x")
        edit.findViewById<View>(R.id.ll_confirm).performClick()
        idle { toast() == "更新失败！201,短信验证码错误" }
        edit.findViewById<EditText>(R.id.et_code).setText(server.smsCode(server.mobile))
        Thread.sleep(510)
        edit.findViewById<View>(R.id.ll_confirm).performClick()
        idle { edit.isFinishing }
        back(screen)
        // Back on the manager, the row shows the updated card number.
        idle { screen.rows(R.id.rv_card_list) == listOf(listOf("招商银行", "储蓄卡", "6222021234567890")) }
        rv.getChildAt(0).performClick()
        edit = next() as AddBankActivity
        assertEquals("刘备", edit.findViewById<EditText>(R.id.et_name).text.toString())
        // Deleting from the edit screen closes it with a toast. The list then empties and the
        // add-card row shows again.
        edit.findViewById<View>(R.id.tv_del).performClick()
        idle { edit.isFinishing }
        assertEquals("已删除", toast())
        back(screen)
        idle { screen.rows(R.id.rv_card_list).isEmpty() }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_add_bank).visibility)
    }

    @Test
    fun longPressDeletesTheCard() {
        val screen = cards()
        // A long press on the row alone removes the card.
        screen.findViewById<RecyclerView>(R.id.rv_card_list).getChildAt(0).performLongClick()
        idle { screen.rows(R.id.rv_card_list).isEmpty() }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_add_bank).visibility)
    }

    @Test
    fun accountLogByTypeAndMonth() {
        val log = mine().open<AccountDetailActivity>(R.id.tv_jifen_detail)
        assertTrue(log.shows("积分账户明细"))
        // These are spinner positions, not values. Positions 2 and 4 select the month holding the
        // single points order, whose minus amount is shown in red.
        log.pick(2, 4)
        idle { log.rows(R.id.rv_detail).size == 1 }
        assertEquals(listOf("积分商城下单", "05/02", "-3000"), log.rows(R.id.rv_detail)[0])
        assertEquals(Color.RED, log.findViewById<TextView>(R.id.tv_value).currentTextColor)
    }

    @Test
    fun balanceLogPagesAndMarksRefundedWithdrawals() {
        val log = mine(other).open<CashingActivity>(R.id.tv_wallet_cash).open<AccountDetailActivity>(R.id.tv_account_detail)
        // Year position 0 and month position 2 pick this account's seeded month. Its first page
        // holds 20 rows, and loading more adds 2.
        log.pick(0, 2)
        idle { log.rows(R.id.rv_detail).size == 20 }
        assertEquals(listOf("抽取盲盒", "03/22", "-1200.00"), log.rows(R.id.rv_detail)[0])
        assertEquals(listOf("盲盒寄售", "03/21", "+1300.00"), log.rows(R.id.rv_detail)[1])
        // Balance amounts carry a sign and two decimals. The returned withdrawal at index 16 is an
        // income row.
        assertEquals(listOf("提现失败退回", "03/06", "+200.00"), log.rows(R.id.rv_detail)[16])
        // Income rows, such as the second one, are drawn in the green #008e25.
        assertEquals(Color.parseColor("#008e25"), log.findViewById<RecyclerView>(R.id.rv_detail).getChildAt(1).findViewById<TextView>(R.id.tv_value).currentTextColor)
        loadMore(log.findViewById(R.id.srl_detail))
        idle { log.rows(R.id.rv_detail).size == 22 }
    }

    @Test
    fun walletOverviewFromTheBalanceRowOpensItsScreensAndShowsTheNewBalance() {
        val wallet = mine().open<WalletActivity>(R.id.ll_wallet_balance)
        // single() fails if any of these fields shows more than one text.
        val shown = listOf(R.id.tv_balance, R.id.tv_coupon, R.id.tv_jifen, R.id.tv_box_coupon, R.id.tv_phone).map { texts(wallet.findViewById(it)).single() }
        assertEquals(listOf("5000.00", "3000", "20000", "2", "13800138000"), shown)
        val cash = wallet.open<CashingActivity>(R.id.ll_draw_money)
        idle { cash.shows("招商银行(56789)") }
        cash.findViewById<EditText>(R.id.et_cash_number).press("500")
        cash.findViewById<View>(R.id.tv_submit).performClick()
        idle { cash.isFinishing }
        back(wallet)
        // The wallet screen must reflect the withdrawal after returning: 5000.00 becomes 4500.00.
        idle { texts(wallet.findViewById(R.id.tv_balance)) == listOf("4500.00") }
        // open<Activity> leaves the result untyped, so the is checks decide the screen type.
        assertTrue(wallet.open<Activity>(R.id.ll_income_history) is IncomeDetailActivity)
        assertTrue(wallet.open<Activity>(R.id.ll_bank_manager) is CardManagerActivity)
        wallet.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(wallet.isFinishing)
    }

    @Test
    fun incomeHistoryByMonthWithTypeFilterAndPaging() {
        val history = mine(other).open<WalletActivity>(R.id.ll_wallet_balance).open<IncomeDetailActivity>(R.id.ll_income_history)
        // The second account's totals are checked in the same field order: a balance with two
        // decimals, then whole numbers.
        assertEquals(listOf("1300.00", "100", "0", "0"), listOf(R.id.tv_balance, R.id.tv_coupon, R.id.tv_jifen, R.id.tv_box_coupon).map { texts(history.findViewById(it)).single() })
        // Twelve month rows are listed, and the third one, index 2, opens that month's detail.
        idle { history.rows(R.id.rv_detail).size == 12 }
        history.findViewById<RecyclerView>(R.id.rv_detail).getChildAt(2).performClick()
        val month = next() as IncomeListDetailActivity
        assertTrue(month.shows("2022-03月收入明细"))
        // The month has 24 rows: 20 on the first page and 4 more after loading.
        idle { month.rows(R.id.rv_detail).size == 20 }
        loadMore(month.findViewById(R.id.srl))
        idle { month.rows(R.id.rv_detail).size == 24 }
        month.findViewById<View>(R.id.tv_select).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val types = sheet.findViewById<RecyclerView>(R.id.rvList)
        // The filter sheet lists five types. Picking index 2 and confirming with tv_right reloads
        // the month with only that type, which leaves two rows.
        idle { types.childCount == 5 }
        assertEquals(listOf("全部", "余额", "积分", "兑换券", "盲盒券"), (0 until types.childCount).map { texts(types.getChildAt(it)).single() })
        types.getChildAt(2).performClick()
        sheet.findViewById<View>(R.id.tv_right).performClick()
        idle { month.rows(R.id.rv_detail).size == 2 }
        assertEquals(listOf("积分商城下单", "03/24", "-500"), month.rows(R.id.rv_detail)[0])
        // Each back button finishes its own screen.
        month.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(month.isFinishing)
        history.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(history.isFinishing)
    }
}
