/*
 * Drives the blind-box draw page of a logged-in app against the ShopServer test server. It checks
 * the page's counts, the confirm sheet's prices, the timed 3x3 run, the result dialog's ship and
 * consign choices, cooldowns, pending prizes and the draw history. The helpers build on one
 * another: drawPage logs in and waits until the page has settled, draw runs one full draw on that
 * page, and normalBox chains two draws. Where a test needs elapsed time or a failing answer, it
 * edits the server's private state or routes by reflection instead of waiting. Only drawPage sets
 * main.
 */
package com.quadatro.blessedgoods

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.ui.home.DrawBoxActivity
import com.quadatro.blessedgoods.ui.home.DrawHistoryActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderActivity
import com.quadatro.blessedgoods.util.UserManager
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.FMT
import shopserver.Prize
import shopserver.ShopServer
import shopserver.State

/**
 * The blind box (issue 6, jobs C1-C7). With the stand-in's seeded random the first draw is a collection
 * box and the second a normal box of goods 2 (智能手环).
 */
class DrawBoxTest : AppTest() {

    /** The stand-in's state, for what only time would give: a cooldown about to end, a pending prize, a dozen past draws. */
    private val state get() = ShopServer::class.java.getDeclaredField("st").apply { isAccessible = true }.get(server) as State
    /**
     * Formats a moment this many seconds in the past with the server's FMT, so a prize or a
     * prize_time can be back-dated without waiting.
     */
    private fun ago(seconds: Long): String = LocalDateTime.now().minusSeconds(seconds).format(FMT)
    /**
     * Adds a prize with id 9001, stamped 600 s (ten minutes) back, to the server's list. The tests
     * show how type picks the kind: pending(1) brings up the normal box result and pending(3) the
     * gift pack. The history rows map this same field the same way.
     */
    private fun pending(type: Int) = Prize(9001, 1, 1, type, 1, 1, 0, 0, ago(600), ago(600)).also { state.prizes += it }

    /**
     * Only drawPage sets this, so a test that uses Home afterwards, such as the order list after
     * shipping, must open the page through drawPage first.
     */
    private lateinit var main: MainActivity

    /** Logs in and opens the draw page from Home, once its counts have loaded. */
    private fun drawPage(mobile: String = server.mobile): DrawBoxActivity {
        main = login(mobile)
        // The page is reached the way a user reaches it, from Home's box button, so it runs with
        // the session and Home behind it.
        main.findViewById<View>(R.id.tv_home_get_box).performClick()
        // A tap on draw before the page's own first prize check has answered would be taken for that check,
        // and the draw sheet opens only once the member info has loaded.
        return (next() as DrawBoxActivity).also { page -> idle { page.text(R.id.tv_last_box_num) != "0" && !page.isFirstCheck && page.mUserInfo != null } }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Returns the latest dialog whether or not it still shows; callers use it only after
     * dialogShows has seen it up.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun dialogText(id: Int) = dialog().findViewById<TextView>(id).text.toString()
    /**
     * Gives false rather than failing when there is no dialog or the latest one is closed, so it
     * can be polled inside idle. A match is a substring of any text under the dialog's window.
     */
    private fun dialogShows(text: String) =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> texts(d.window!!.decorView).any { text in it } } == true
    /**
     * Asserts that the button is enabled first, so the test fails where a user could not tap,
     * instead of clicking a disabled view.
     */
    private fun tapDialog(id: Int) = dialog().findViewById<View>(id).run { assertTrue(isEnabled); performClick() }

    /** Taps draw as a user does: only while it is enabled, and not twice within its 1.2 s click guard. */
    private fun DrawBoxActivity.tapDraw() = findViewById<View>(R.id.tv_draw_box).run { assertTrue(isEnabled); Thread.sleep(1300); performClick() }

    /**
     * Taps draw, confirms the sheet and runs the 3x3 box until the result shows; [cooldownLeft] makes the cooldown end that soon.
     * With [away] the box stops while the page is in the background.
     */
    private fun DrawBoxActivity.draw(cooldownLeft: Long? = null, away: Boolean = false) {
        tapDraw()
        // The confirm sheet must be up before its go-draw button is looked up in the latest
        // dialog.
        idle { dialogShows("确认抽盒") }
        tapDialog(R.id.tv_go_draw)
        // Waits for back to lock, the sign that the box has started running, before touching
        // prize_time or the clock.
        idle { !findViewById<View>(R.id.iv_back).isEnabled }
        // Sets the user's prize_time to 180 - s seconds ago, for example 176 s for cooldownLeft =
        // 4. The cooldown is then counted from that stamp instead of from now.
        cooldownLeft?.let { s -> state.users.first { it.mobile == server.mobile }.prize_time = ago(180 - s) }
        // Every run, a later one too, takes about 3 s, and back stays locked until it stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds into a run of about three, back must still be locked.
        assertFalse(findViewById<View>(R.id.iv_back).isEnabled)
        // The other two seconds bring the clock to about four, past the end of the run.
        val rest = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        // With away, back() is handed the rest of the run, so the result dialog must still appear
        // once the page returns.
        if (away) back(this, rest) else rest()
        // The result dialog follows the run, and back unlocks only then.
        idle { dialogShows("恭喜您") }
        assertTrue(findViewById<View>(R.id.iv_back).isEnabled)
    }

    /** Makes the stand-in answer [path] with what the app cannot read, as a broken connection would, while [block] runs. */
    private fun broken(path: String, block: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val routes = ShopServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, Any>
        val route = routes.getValue(path)
        // Any request on this path now gets a body the app cannot parse.
        routes[path] = { _: Any? -> "broken" }
        // The finally restores the route even when block fails, so the test's later steps see the
        // real answer.
        try { block() } finally { routes[path] = route }
    }

    /** The page once the seeded collection box is drawn and its cooldown over: the next draw is a normal box. */
    private fun normalBox(): DrawBoxActivity = drawPage().apply {
        // The seeded first draw is a collection box; cooldownLeft = 1 ends its cooldown one second
        // later.
        draw(cooldownLeft = 1)
        // Closes the collection result, as in the coupon test, to free the page.
        tapDialog(R.id.tv_select_right)
        // Draw is enabled again once that second has passed.
        idle { findViewById<View>(R.id.tv_draw_box).isEnabled }
        // There is no cooldown edit here, so a test that draws again next runs into a cooldown
        // that is still going.
        draw()
        assertTrue(dialogShows("恭喜您！抽中普通款盲盒"))
    }

    @Test
    fun pageShowsStatsAndBoxGoods() {
        // With this prize, today's count reads 1 while collections and the countdown still read 0,
        // and 1000 boxes remain.
        state.prizes += Prize(9001, 1, 2, 2, 1, 2, 0, 0, ago(5), ago(5))
        val page = drawPage()
        val goods = page.findViewById<RecyclerView>(R.id.rv_box_product)
        // The four box goods load separately from the counts, so the wait is on the adapter.
        idle { goods.adapter!!.itemCount == 4 }
        assertEquals(listOf("0", "1000", "1", "0"), listOf(R.id.tv_collection_num, R.id.tv_last_box_num, R.id.tv_today_num, R.id.tv_count_down).map { page.text(it) })
        // Row 1 holds goods 2, which the detail intent must carry as goodsId.
        goods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("goodsId", 0))
    }

    @Test
    fun couponDrawShowsResultAndCooldownThenDrawIsBack() {
        val page = drawPage()
        page.tapDraw()
        idle { dialogShows("确认抽盒") }
        // The sheet for the first draw shows a price of 1200, a balance of 5000 and two coupons:
        // one is spent and one is left.
        assertEquals(listOf("￥1200.00", "￥5000.00", "2", "盲盒券(-1)", "盲盒券(1)"),
            listOf(R.id.tv_price, R.id.tv_balance, R.id.tv_coupon_num, R.id.tv_coupon_cost, R.id.tv_coupon_last).map(::dialogText))
        // Cancelling the sheet draws nothing; the draw below starts from a fresh tap.
        dialog().cancel()
        // This is the first real draw. Its cooldown is set to end four seconds later, and the run
        // finishes while the page is in the background.
        page.draw(cooldownLeft = 4, away = true)
        assertTrue(dialogShows("收藏款盲盒累计次数已达1次!"))
        tapDialog(R.id.tv_select_right)
        assertFalse(dialog().isShowing)
        // Once the dialog closes, boxes left drop from 1000 to 999 and a countdown starts.
        idle { page.text(R.id.tv_last_box_num) == "999" && page.text(R.id.tv_count_down) != "0" }
        assertEquals(listOf("1", "1"), listOf(R.id.tv_collection_num, R.id.tv_today_num).map { page.text(it) })
        // Draw stays locked until the countdown reaches zero, about four seconds after the run.
        assertFalse(page.findViewById<View>(R.id.tv_draw_box).isEnabled)
        idle { page.findViewById<View>(R.id.tv_draw_box).isEnabled }
        assertEquals("0", page.text(R.id.tv_count_down))
        page.tapDraw()
        idle { dialogShows("确认抽盒") }
        // Coupons went from 2 to 1, so this draw would spend the last one and leave 0.
        assertEquals(listOf("1", "盲盒券(0)"), listOf(R.id.tv_coupon_num, R.id.tv_coupon_last).map(::dialogText))
    }

    @Test
    fun consignCreditsRewardAndContinueMeetsTheCooldown() {
        // normalBox has spent both coupons, and its latest result is a normal box.
        val page = normalBox()
        // Consigning credits 1300, taking the wallet from 5000 to 6300.
        tapDialog(R.id.tv_select_right)
        idle { dialogShows("寄售成功") }
        idle { UserManager.getUserInfo()?.money == "6300.00" } // the wallet comes back while the user reads the dialog
        // Continue reopens the sheet. With no coupons left, the 1200 comes from the balance: 6300
        // - 1200 = 5100.
        tapDialog(R.id.tv_left)
        idle { dialogShows("确认抽盒") }
        assertEquals(listOf("￥6300.00", "余额(-1200)", "余额：￥5100.00"), listOf(R.id.tv_balance, R.id.tv_coupon_cost, R.id.tv_money_last).map(::dialogText))
        // The second draw in normalBox left its cooldown running, so this draw is turned away.
        tapDialog(R.id.tv_go_draw)
        idle { dialogShows("抽取太频繁") }
        tapDialog(R.id.tv_left)
        // Draw itself now answers with the remaining wait instead of the sheet.
        page.tapDraw()
        idle { dialogShows("您需要再等待") }
    }

    @Test
    fun shipToPickedAddressCreatesOrder() {
        val page = normalBox()
        // Shipping first offers the user's default address.
        tapDialog(R.id.tv_select_left)
        idle { dialogShows("江苏省南京市玄武区中山路1号") }
        // The address book opens as a separate activity. Robolectric does not carry its result
        // back, so receiveResult hands the picked row's result to the draw page.
        tapDialog(R.id.tv_modify_address)
        val book = next() as AddressHomeActivity
        val rows = book.findViewById<RecyclerView>(R.id.rv_list)
        idle { rows.adapter?.itemCount == 2 }
        (0 until rows.childCount).map(rows::getChildAt).first { "李四" in texts(it).joinToString() }.performClick()
        shadowOf(page).receiveResult(book.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertTrue(dialogShows("北京市北京市朝阳区建国路88号"))
        // The first right-hand tap accepts the picked address; the second confirms the summary,
        // which shows the address split into its parts.
        tapDialog(R.id.tv_right)
        assertTrue(dialogShows("北京市 北京市 朝阳区 建国路88号"))
        tapDialog(R.id.tv_right)
        idle { dialogShows("操作成功，请在我的-全部订单中查看发货信息") }
        // The new order is looked up from main, the Home screen that drawPage kept.
        main.findViewById<View>(R.id.ll_all_orders).performClick()
        val orders = next() as OrderActivity
        idle { orders.shows("智能手环") }
    }

    @Test
    fun pendingGiftPackIsOfferedOnOpenAndOnDrawAndShipped() {
        // An undecided gift pack prize is waiting before the page opens.
        pending(3)
        val page = drawPage()
        // The page offers it as soon as it loads.
        idle { dialogShows("恭喜您！抽中大礼包") }
        dialog().cancel()
        // While the prize stays undecided, draw offers it again instead of the sheet.
        page.tapDraw()
        idle { dialogShows("恭喜您！抽中大礼包") }
        tapDialog(R.id.tv_select_left)
        idle { dialogShows("您已合成盲盒大礼包") && dialogShows("江苏省南京市玄武区中山路1号") }
        tapDialog(R.id.tv_right)
        tapDialog(R.id.tv_right)
        idle { dialogShows("发货成功") }
        tapDialog(R.id.tv_left)
        // Once the prize has shipped, draw leads to the confirm sheet again.
        page.tapDraw()
        idle { dialogShows("确认抽盒") }
    }

    @Test
    fun pendingBoxConsignedThenPersonalCentreShowsWallet() {
        pending(1)
        drawPage()
        idle { dialogShows("恭喜您！抽中普通款盲盒") }
        tapDialog(R.id.tv_select_right)
        idle { dialogShows("寄售成功") }
        // The success dialog's right-hand button leads to a main screen whose wallet shows the
        // credit: 5000 + 1300 = 6300.
        tapDialog(R.id.tv_right)
        val mine = next() as MainActivity
        idle { mine.shows("¥6300.00") }
    }

    @Test
    fun balanceDrawWithoutDefaultAddressAsksForOne() {
        // This user has no coupons and no default address, and a balance from which 1200 leaves
        // 100.
        val page = drawPage("13700137002")
        page.tapDraw()
        idle { dialogShows("确认抽盒") }
        assertEquals(listOf("余额(-1200)", "余额：￥100.00"), listOf(R.id.tv_coupon_cost, R.id.tv_money_last).map(::dialogText))
        tapDialog(R.id.tv_go_draw)
        // The missing address is caught after go-draw, and draw stays enabled because nothing was
        // drawn.
        idle { dialogShows("请添加默认收货地址") }
        assertTrue(page.findViewById<View>(R.id.tv_draw_box).isEnabled)
        // The dialog's left button leads to the address book.
        tapDialog(R.id.tv_left)
        assertEquals(AddressHomeActivity::class.java, next()!!.javaClass)
    }

    @Test
    fun aDrawWithoutAnAnswerToastsAndDrawIsBack() {
        val page = drawPage()
        // Only the draw request is broken; the page loaded normally before it.
        broken("index/setPrize") {
            page.tapDraw()
            idle { dialogShows("确认抽盒") }
            tapDialog(R.id.tv_go_draw)
            idle { toast() == "抽取失败！" }
        }
        // After the route is restored, the draw button is enabled again.
        assertTrue(page.findViewById<View>(R.id.tv_draw_box).isEnabled)
    }

    @Test
    fun shippingAfterTheAddressIsGoneAsksForOne() {
        pending(1)
        drawPage()
        idle { dialogShows("恭喜您！抽中普通款盲盒") }
        // Deletes user 1's addresses on the server after the result is up, so it is the ship step
        // that finds no address.
        state.addresses.removeIf { it.user == 1 }
        tapDialog(R.id.tv_select_left)
        idle { dialogShows("请添加默认收货地址") }
    }

    @Test
    fun withoutCouponOrBalanceDrawIsDisabled() {
        // This user has neither coupons nor balance: the cost reads 0 and go-draw stays disabled.
        drawPage("13900139001").tapDraw()
        idle { dialogShows("确认抽盒") }
        assertEquals("0", dialogText(R.id.tv_coupon_cost))
        assertFalse(dialog().findViewById<View>(R.id.tv_go_draw).isEnabled)
    }

    @Test
    fun pageWithoutSessionLocksDraw() {
        // Started directly with no login, the info request fails with the session message and draw
        // stays locked.
        val page = start(DrawBoxActivity::class.java)
        idle { ShadowToast.showedToast("数据获取失败 登录已失效，请重新登录") }
        assertFalse(page.findViewById<View>(R.id.tv_draw_box).isEnabled)
    }

    @Test
    fun historyListsDrawsAndLoadsMore() {
        (1..12).forEach { state.prizes += Prize(9000 + it, 1, 1, it % 3 + 1, it % 2 + 1, 2, 1, 0, "2024-06-%02d 10:30:00".format(it), "") }
        drawPage().findViewById<View>(R.id.tv_draw_history).performClick()
        val history = next() as DrawHistoryActivity
        val rows = history.findViewById<RecyclerView>(R.id.rv_draw_history)
        // Rows come newest first, ten to a page, so the first load shows 10 of the 12.
        idle { rows.adapter?.itemCount == 10 }
        assertEquals(listOf("06/12 10:30:00", "盲盒券-1", "抽中普通款"), texts(rows.getChildAt(0)))
        assertEquals(listOf("06/11 10:30:00", "余额(元)-1200", "抽中大礼包"), texts(rows.getChildAt(1)))
        // Loading more adds the last two.
        loadMore(history.findViewById(R.id.sfl))
        idle { rows.adapter?.itemCount == 12 }
    }
}
