/*
 * Drives the cart tab and order confirmation through the UI on a 4000 dp tall screen, so the
 * RecyclerViews lay out every row and rows() and row() can read each child. cart() logs in,
 * selects the third tab, waits for whichever cart it shows first, then switches to the points cart
 * and waits for the seeded off-shelf row and the default address. settle() pauses so replies still
 * under way land before the next step instead of overwriting its state. buyNow() goes straight to
 * confirmation without the cart, and pickAddress() carries the address list's result back into the
 * confirmation screen with receiveResult. tap() waits past the app's 500 ms click guard whenever a
 * button was tapped moments before.
 */
package com.quadatro.blessedgoods

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderConfirmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Cart tab and order confirmation (issue 7, jobs F1-F6, G1-G3), on a tall screen so every row is laid out.
 * Seeded cart of the test login: points 旧款台灯 (off the shelf), 无线蓝牙耳机 x2 (selected), 不锈钢保温杯 x1;
 * vouchers 明前龙井茶 x25 (selected, all its stock).
 */
@Config(qualifiers = "w400dp-h4000dp")
class CartOrderTest : AppTest() {

    /**
     * Each row becomes its visible non-empty texts in layout order, such as name, spec, price and
     * count, so a row compares as a list.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)).filter(String::isNotEmpty) }

    /** Taps [view] after the 500 ms double-tap guard of the app's buttons has passed. */
    private fun tap(view: View) { Thread.sleep(510); view.performClick() }

    /** Logs in and opens the cart tab on its points cart. */
    private fun cart(): MainActivity = login().apply {
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        // The tab may first show the cart it showed last, so its list is awaited and settled
        // before switching.
        idle { list().childCount > 0 }
        settle()
        // The left title switches to the points cart; the wait needs both its first row and the
        // address line, which load separately.
        findViewById<View>(R.id.tv_title_left).performClick()
        idle { rows(list()).firstOrNull()?.first() == "旧款台灯" && shows("默认地址") }
        settle()
    }

    /** Lets the replies to requests still under way arrive. */
    private fun settle() { Thread.sleep(300); idle() }

    private fun Activity.list(): RecyclerView = findViewById(R.id.rv_goods_list)

    /** The row of [goods] in the list of [screen]. */
    private fun row(screen: Activity, goods: String) = (if (screen is AddressHomeActivity) screen.findViewById(R.id.rv_list) else screen.list()).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.first { goods in texts(it) } }

    /**
     * Finds the first view with [id] under the view; the Activity form searches the whole window.
     */
    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    private fun Activity.text(id: Int) = window.decorView.text(id)

    private fun buyNow(item: String, mobile: String = server.mobile): OrderConfirmActivity {
        // Starts confirmation for goods [item] straight from the main screen, then waits for its
        // single goods row.
        OrderConfirmActivity.confirmOrderForGoods(login(mobile), 1, item, 1)
        return (next() as OrderConfirmActivity).apply { idle { list().childCount == 1 } }
    }

    /**
     * The root view of the latest dialog, the bottom sheet that opens on submit.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun cartShowsRowsTotalsAddressPerMallAndReloads() {
        val main = cart()
        // The off-shelf row shows its label and a delete action in place of price and count.
        assertEquals(listOf("旧款台灯", "默认", "已下架", "删除"), rows(main.list())[0])
        assertEquals(listOf("无线蓝牙耳机", "白色", "3000积分", "2"), rows(main.list())[1])
        assertEquals("不锈钢保温杯", rows(main.list())[2][0])
        // Only selected rows count: 2 × 3000 = 6000, and the button counts pieces, 2, while the
        // unselected cup adds nothing.
        assertEquals("6000积分", main.text(R.id.tv_all_price))
        assertEquals("去结算(2)", main.text(R.id.tv_confirm))
        assertEquals("默认地址：江苏省南京市玄武区中山路1号", main.text(R.id.tv_address))
        // The right title switches to the voucher cart.
        main.findViewById<View>(R.id.tv_title_right).performClick()
        idle { rows(main.list()).firstOrNull()?.first() == "明前龙井茶" }
        assertEquals(listOf("明前龙井茶", "250g", "500兑换券", "25"), rows(main.list())[0])
        // All 25 pieces at 500 each give 12500.
        assertEquals("12500兑换券", main.text(R.id.tv_all_price))
        main.findViewById<View>(R.id.ll_address).performClick()
        val addresses = next() as AddressHomeActivity
        idle { addresses.findViewById<RecyclerView>(R.id.rv_list).childCount == 2 }
        // Making the second address default here must change the cart's address line once main
        // resumes.
        row(addresses, "李四").findViewById<View>(R.id.img_select).performClick()
        idle { addresses.findViewById<RecyclerView>(R.id.rv_list).let { rv -> texts(rv.getChildAt(1)).contains("默认") } }
        // The list is closed by hand, then back() resumes main, which reloads the address.
        addresses.finish()
        back(main)
        idle { main.text(R.id.tv_address) == "默认地址：北京市北京市朝阳区建国路88号" }
    }

    @Test
    fun selectRowsAndSelectAllMoveTotals() {
        val main = cart()
        // Tapping the row's check area toggles it: adding the 800-point cup gives 6800 and 2 + 1 =
        // 3 pieces.
        row(main, "不锈钢保温杯").findViewById<View>(R.id.frameLayout).performClick()
        idle { main.text(R.id.tv_all_price) == "6800积分" }
        assertEquals("去结算(3)", main.text(R.id.tv_confirm))
        // Deselecting the earphones leaves only the cup, 800.
        row(main, "无线蓝牙耳机").findViewById<View>(R.id.frameLayout).performClick()
        idle { main.text(R.id.tv_all_price) == "800积分" }
        // With not all rows selected, select-all selects them: 6800, since the off-shelf row adds
        // nothing; the next tap, past the guard, clears all to 0.
        main.findViewById<View>(R.id.tv_all_select).performClick()
        idle { main.text(R.id.tv_all_price) == "6800积分" }
        tap(main.findViewById(R.id.tv_all_select))
        idle { main.text(R.id.tv_all_price) == "0积分" }
        assertEquals("去结算(0)", main.text(R.id.tv_confirm))
    }

    @Test
    fun changeQuantityWithinStockAndMinusAtOneDeletes() {
        val main = cart()
        // Adding raises the earphones from 2 to 3: 9000; subtracting returns to 6000.
        row(main, "无线蓝牙耳机").findViewById<View>(R.id.iv_edit_add).performClick()
        idle { main.text(R.id.tv_all_price) == "9000积分" }
        assertEquals("3", row(main, "无线蓝牙耳机").text(R.id.tv_edit_buy_number))
        row(main, "无线蓝牙耳机").findViewById<View>(R.id.iv_edit_subtract).performClick()
        idle { main.text(R.id.tv_all_price) == "6000积分" }
        // Minus at quantity 1 removes the cup row, leaving two rows.
        row(main, "不锈钢保温杯").findViewById<View>(R.id.iv_edit_subtract).performClick()
        idle { main.list().childCount == 2 }
        main.findViewById<View>(R.id.tv_title_right).performClick()
        idle { rows(main.list()).firstOrNull()?.first() == "明前龙井茶" }
        // The tea is already at its full stock of 25, so plus gives the stock toast at once, with
        // no idle, and the count stays 25.
        row(main, "明前龙井茶").findViewById<View>(R.id.iv_edit_add).performClick()
        assertEquals("该商品库存不足", toast())
        assertEquals("25", row(main, "明前龙井茶").text(R.id.tv_edit_buy_number))
    }

    @Test
    fun deleteRowByLongPressOffShelfLabelAndSelectedRowsFromTheBar() {
        val main = cart()
        // With the earphones and cup selected, the bar's delete removes both and leaves the
        // off-shelf row.
        row(main, "不锈钢保温杯").findViewById<View>(R.id.frameLayout).performClick()
        idle { main.text(R.id.tv_all_price) == "6800积分" }
        tap(main.findViewById(R.id.tv_all_delete))
        idle { main.list().childCount == 1 }
        assertEquals("旧款台灯", rows(main.list())[0][0])
        // A second delete with nothing selected removes nothing; settle gives any reply time to
        // land before the count is checked.
        tap(main.findViewById(R.id.tv_all_delete))
        settle()
        assertEquals(1, main.list().childCount)
        // The off-shelf label deletes its own row.
        row(main, "旧款台灯").findViewById<View>(R.id.order_state).performClick()
        idle { main.list().childCount == 0 }
        main.findViewById<View>(R.id.tv_title_right).performClick()
        idle { rows(main.list()).firstOrNull()?.first() == "明前龙井茶" }
        // A long press on the photo deletes the voucher row.
        row(main, "明前龙井茶").findViewById<View>(R.id.iv_photo).performLongClick()
        idle { main.list().childCount == 0 }
    }

    @Test
    fun rowOpensGoodsDetailUnlessOffShelf() {
        val main = cart()
        // The off-shelf row refuses to open a detail and toasts instead.
        row(main, "旧款台灯").performClick()
        assertEquals("商品已下架", toast())
        row(main, "无线蓝牙耳机").performClick()
        val detail = next() as GoodsDetailActivity
        idle { detail.shows("商品名：无线蓝牙耳机") }
    }

    @Test
    fun checkOutNeedsASelectedRowThenOpensConfirmationForIt() {
        val main = cart()
        // Deselecting the earphones leaves nothing selected, so checkout is refused with a toast.
        row(main, "无线蓝牙耳机").findViewById<View>(R.id.frameLayout).performClick()
        idle { main.text(R.id.tv_all_price) == "0积分" }
        main.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择商品", toast())
        row(main, "不锈钢保温杯").findViewById<View>(R.id.frameLayout).performClick()
        idle { main.text(R.id.tv_all_price) == "800积分" }
        // The guard applies because checkout was tapped moments before.
        tap(main.findViewById(R.id.tv_confirm))
        val confirm = next() as OrderConfirmActivity
        idle { confirm.list().childCount == 1 }
        // Confirmation lists only the selected row.
        assertEquals(listOf("不锈钢保温杯", "500ml", "800积分", "1"), rows(confirm.list())[0])
    }

    @Test
    fun confirmationShowsAddressGoodsTotalAndRequotesOnQuantity() {
        val confirm = buyNow("101")
        // The address fields come from the default address: region with spaces, detail on its own
        // line.
        assertEquals(listOf("张三", "13800138000", "江苏省 南京市 玄武区", "中山路1号"),
            listOf(R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_address, R.id.tv_user_address_detail).map { confirm.text(it) })
        assertEquals("3000积分", confirm.text(R.id.tv_all_price))
        // A quantity change requotes: 2 × 3000 = 6000, and minus goes back to 3000.
        row(confirm, "无线蓝牙耳机").findViewById<View>(R.id.iv_edit_add).performClick()
        idle { confirm.text(R.id.tv_all_price) == "6000积分" }
        assertEquals(listOf("无线蓝牙耳机", "白色", "6000积分", "2"), rows(confirm.list())[0])
        row(confirm, "无线蓝牙耳机").findViewById<View>(R.id.iv_edit_subtract).performClick()
        idle { confirm.text(R.id.tv_all_price) == "3000积分" }
    }

    /** Picks the address of [contact] on the address list that order confirmation opens, and hands the result back. */
    private fun pickAddress(confirm: OrderConfirmActivity, contact: String) {
        // Opens the address list for a result, after the guard.
        tap(confirm.findViewById(R.id.tv_change_address))
        val addresses = next() as AddressHomeActivity
        idle { addresses.findViewById<RecyclerView>(R.id.rv_list).childCount == 2 }
        row(addresses, contact).performClick()
        assertTrue(addresses.isFinishing)
        // Feeds the list's result code and data to the confirmation screen as the answer to the
        // intent it started for a result.
        shadowOf(confirm).receiveResult(shadowOf(confirm).nextStartedActivityForResult.intent, shadowOf(addresses).resultCode, shadowOf(addresses).resultIntent)
        // The confirmation screen requotes with the new address; the contact name shows when that
        // is done.
        idle { confirm.text(R.id.tv_user_name) == contact }
    }

    @Test
    fun changeAddressFromListRequotesWithShippingNote() {
        val confirm = buyNow("301")
        // Goods 301 to the default address carries no note.
        assertEquals("", confirm.text(R.id.tv_error_tips))
        pickAddress(confirm, "李四")
        // The far address adds a 20-point shipping note; picking the default again clears it.
        assertEquals("注：系统识别您的收货地址为较远地区，此单会加收20积分，敬请谅解！", confirm.text(R.id.tv_error_tips))
        assertEquals("北京市 北京市 朝阳区", confirm.text(R.id.tv_user_address))
        pickAddress(confirm, "张三")
        assertEquals("", confirm.text(R.id.tv_error_tips))
    }

    @Test
    fun submitOrderSpendsPointsAndRemovesOrderedCartRows() {
        val main = cart()
        // The seeded selection, two earphones, goes to confirmation.
        tap(main.findViewById(R.id.tv_confirm))
        val confirm = next() as OrderConfirmActivity
        idle { confirm.list().childCount == 1 }
        // Submit first opens a sheet that repeats the full address; its right button places the
        // order.
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("江苏省 南京市 玄武区 中山路1号", sheet().text(R.id.tv_address))
        // A double tap, the second while the first is under way, spends the points once.
        sheet().findViewById<View>(R.id.tv_right).run { repeat(2) { if (isEnabled) performClick() } }
        // On success the toast shows, confirmation finishes and the order list opens.
        idle { toast() == "下单成功" }
        assertTrue(confirm.isFinishing)
        assertTrue(next() is OrderActivity)
        back(main)
        // The reloaded cart drops the ordered row, leaving two rows.
        idle { main.list().childCount == 2 }
        assertTrue(rows(main.list()).none { "无线蓝牙耳机" in it })
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        // The fourth tab must show 14000 once the points are spent.
        idle { main.shows("14000") }
    }

    @Test
    fun submitWithoutAddressToasts() {
        // This login has no address, so the address line shows its prompt and submit is refused.
        val confirm = buyNow("101", "13900139001")
        assertEquals("请先选择收货地址", confirm.text(R.id.tv_user_address))
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请先添加收货地址", toast())
    }

    @Test
    fun submitShortOfVouchersShowsServerRefusal() {
        // The whole voucher cart, 25 pieces of tea, goes to confirmation.
        val main = cart()
        tap(main.findViewById(R.id.tv_title_right))
        idle { rows(main.list()).firstOrNull()?.first() == "明前龙井茶" }
        tap(main.findViewById(R.id.tv_confirm))
        val confirm = next() as OrderConfirmActivity
        idle { confirm.list().childCount == 1 }
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        sheet().findViewById<View>(R.id.tv_right).performClick()
        // The server refuses for short vouchers: the toast shows, the sheet closes, confirmation
        // stays open.
        idle { toast() == "兑换券不足" }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing && !confirm.isFinishing)
    }

    @Test
    fun undeliverableAddressRefusesToSubmit() {
        // Goods 401 cannot be shipped to the far address: the note says so and submit is refused.
        val confirm = buyNow("401")
        pickAddress(confirm, "李四")
        assertEquals("注：系统识别您的收货地址为较远地区，本单无法配送，敬请谅解！", confirm.text(R.id.tv_error_tips))
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("您所选择的地址暂不支持发货", toast())
    }
}
