/*
 * Drives the category tab and goods detail through the UI on a tall screen, so each grid and list
 * lays out every row. category() logs in, selects the second tab, waits for its first grid, then
 * switches to the points mall and waits for its first goods, settling between steps so late
 * replies cannot overwrite the new mall. detail() starts the detail screen directly with a goodsId
 * extra and waits until its stock line shows. The spec sheet that buy, add-cart and spec open is
 * read as the latest dialog. Tests that collect or add to the cart log in first, because those
 * calls need the session.
 */
package com.quadatro.blessedgoods

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.ui.mine.GoodsCollectionActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderConfirmActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Category tab and goods detail (issue 7, jobs D1, D2, E1-E5), on a tall screen so every row is laid out. */
@Config(qualifiers = "w400dp-h4000dp")
class CategoryGoodsTest : AppTest() {

    /** The visible texts of each row of [rv]. */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)).filter(String::isNotEmpty) }

    /** Taps [view] after the 500 ms double-tap guard of the app's buttons has passed. */
    private fun tap(view: View) { Thread.sleep(510); view.performClick() }

    /** Lets the replies to requests still under way arrive. */
    private fun settle() { Thread.sleep(300); idle() }

    /** Logs in and opens the category tab on its points mall (the tab keeps its mall while the app runs). */
    private fun category(): MainActivity = login().apply {
        // Tab index 1 is the category tab; it may first show the mall it showed last, so its grid
        // is awaited and settled before switching.
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle { findViewById<RecyclerView>(R.id.rv_goods).childCount > 0 }
        settle()
        // The left switch picks the points mall, whose first goods are the earphones.
        findViewById<View>(R.id.ll_top_left).performClick()
        idle { texts(findViewById(R.id.rv_goods)).firstOrNull() == "无线蓝牙耳机" }
        settle()
    }

    /**
     * The stock line shows only once the goods have loaded, so waiting on it means the whole
     * screen is filled.
     */
    private fun detail(id: Int): GoodsDetailActivity = start(GoodsDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity::class.java).putExtra("goodsId", id)).apply { idle { shows("库存 ") } }

    /**
     * Reads the layout's private load-more flag by reflection.
     */
    private val SmartRefreshLayout.isEnableLoadMore get() = SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(this)

    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun categoryShowsMallsTitlesBannerAndPagedGoods() {
        val main = category()
        val titles = main.findViewById<RecyclerView>(R.id.rv_title)
        val grid = main.findViewById<RecyclerView>(R.id.rv_goods)
        val srl = main.findViewById<SmartRefreshLayout>(R.id.srl)
        // The first points title has two goods.
        idle { rows(grid).size == 2 }
        assertEquals(listOf(listOf("数码家电"), listOf("居家日用")), rows(titles))
        // A grid cell shows name, price, sold count and the add button.
        assertEquals(listOf("无线蓝牙耳机", "3000积分", "已售:35", "加入购物车"), rows(grid)[0])
        assertEquals("智能手环", rows(grid)[1][0])
        assertEquals(3, main.findViewById<Banner<*, *>>(R.id.view_banner).realCount)
        // Tapping the second title reloads the grid with that title's goods.
        titles.getChildAt(1).performClick()
        idle { rows(grid).firstOrNull()?.first() == "不锈钢保温杯" }
        assertEquals(listOf("不锈钢保温杯", "纯棉床品四件套"), rows(grid).map { it[0] })
        // The right switch, past the guard, moves to the voucher mall, whose titles and goods
        // replace the points ones.
        tap(main.findViewById(R.id.ll_top_right))
        idle { rows(grid).firstOrNull()?.first() == "每日坚果礼盒" }
        assertEquals(listOf(listOf("美食饮品"), listOf("个护清洁")), rows(titles))
        assertEquals(listOf("每日坚果礼盒", "300兑换券"), rows(grid)[0].take(2))
        titles.getChildAt(1).performClick()
        // This title fills a first page of 20, which leaves load-more on; the next page brings one
        // more, 21, and load-more turns off.
        idle { grid.adapter!!.itemCount == 20 }
        assertTrue(srl.isEnableLoadMore)
        loadMore(srl)
        idle { grid.adapter!!.itemCount == 21 }
        assertFalse(srl.isEnableLoadMore)
    }

    @Test
    fun gridItemAndItsAddButtonOpenGoodsDetail() {
        val main = category()
        val grid = main.findViewById<RecyclerView>(R.id.rv_goods)
        idle { rows(grid).size == 2 }
        // Both the cell and its add button open the detail of that cell's goods: ids 1 and 2.
        grid.getChildAt(0).performClick()
        assertEquals(1, (next() as GoodsDetailActivity).intent.getIntExtra("goodsId", 0))
        grid.getChildAt(1).findViewById<View>(R.id.tv_add_car).performClick()
        assertEquals(2, (next() as GoodsDetailActivity).intent.getIntExtra("goodsId", 0))
    }

    @Test
    fun detailShowsGoodsAndTabsScroll() {
        val screen = detail(1)
        assertEquals("3000积分", screen.findViewById<android.widget.TextView>(R.id.tv_price).text.toString())
        assertTrue(screen.shows("无线蓝牙耳机") && screen.shows("商品名：无线蓝牙耳机") && screen.shows("库存 80") && screen.shows("上架时间：2024-03-01 10:00:00"))
        assertEquals(2, screen.findViewById<Banner<*, *>>(R.id.banner).realCount)
        // The description loads as HTML through loadDataWithBaseURL, with a width style put on its
        // images.
        val html = shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(html, "降噪蓝牙耳机" in html && "<img style='max-width:100%;height:auto' src=" in html)
        // Each tab shows its own indicator; the left tab also scrolls back to the top.
        screen.findViewById<View>(R.id.ll_tab_right).performClick()
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.v_tab_right).visibility)
        screen.findViewById<View>(R.id.ll_tab_left).performClick()
        idle()
        assertEquals(0, screen.findViewById<View>(R.id.nestedScrollView).scrollY)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.v_tab_left).visibility)
    }

    @Test
    fun detailOfNoGoodsClosesAndOfGoneGoodsOpensNoSheet() {
        // Without a goodsId the screen toasts and finishes at once.
        val screen = start(GoodsDetailActivity::class.java)
        assertEquals("商品有误！", toast())
        assertTrue(screen.isFinishing)
        // A goods the shop no longer has: its detail never loads, and buy, add-cart and spec open no sheet.
        val gone = start(GoodsDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity::class.java).putExtra("goodsId", 99))
        // Waits for the failing load of goods 99 before the buttons are tried.
        settle()
        // None of the three opens a dialog, so the latest dialog stays null.
        listOf(R.id.tv_buy, R.id.tv_add_cart, R.id.ll_select_spec).forEach { tap(gone.findViewById(it)) }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun collectAndUncollect() {
        login()
        // Goods 2 starts out not collected.
        val screen = detail(2)
        assertEquals("收藏", screen.findViewById<android.widget.TextView>(R.id.tv_collection).text.toString())
        // Collecting toasts, relabels the button and puts the goods in the collection list; a
        // second tap cancels.
        tap(screen.findViewById(R.id.ll_collect))
        idle { toast() == "已收藏" }
        assertTrue(screen.shows("已收藏"))
        val list = start(GoodsCollectionActivity::class.java)
        idle { list.shows("智能手环") }
        tap(screen.findViewById(R.id.ll_collect))
        idle { toast() == "已取消" }
        assertEquals("收藏", screen.findViewById<android.widget.TextView>(R.id.tv_collection).text.toString())
    }

    @Test
    fun chooseSpecAndQuantityThenAddToCart() {
        val main = login()
        val screen = detail(1)
        // Add-cart opens the spec sheet; the first spec has 50 left.
        tap(screen.findViewById(R.id.tv_add_cart))
        idle()
        val specs = sheet().findViewById<RecyclerView>(R.id.rvList)
        val number = sheet().findViewById<android.widget.TextView>(R.id.tv_edit_buy_number)
        assertEquals(listOf(listOf("白色"), listOf("黑色")), rows(specs))
        assertEquals("剩余：50件", texts(sheet()).first { it.startsWith("剩余") })
        // Quantity goes to 2, then picking the second spec resets it to 1 and shows that spec's
        // 30.
        sheet().findViewById<View>(R.id.iv_edit_add).performClick()
        specs.getChildAt(1).performClick()
        assertEquals("剩余：30件", texts(sheet()).first { it.startsWith("剩余") })
        assertEquals("1", number.text.toString())
        // 31 adds stop at the stock of 30; 28 subtractions bring it to 2.
        repeat(31) { sheet().findViewById<View>(R.id.iv_edit_add).performClick() }
        assertEquals("30", number.text.toString())
        repeat(28) { sheet().findViewById<View>(R.id.iv_edit_subtract).performClick() }
        assertEquals("2", number.text.toString())
        sheet().findViewById<View>(R.id.tv_add_cart).performClick()
        idle { toast() == "加入成功" }
        // A second add on the same screen is confirmed again.
        val shown = ShadowToast.shownToastCount()
        // The spec row reopens the sheet for another add.
        tap(screen.findViewById(R.id.ll_select_spec))
        sheet().findViewById<View>(R.id.tv_add_cart).performClick()
        idle { ShadowToast.shownToastCount() == shown + 1 && toast() == "加入成功" }
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        // The tab first shows the cart it showed last, maybe the voucher one: its list comes before the switch.
        idle { main.findViewById<RecyclerView>(R.id.rv_goods_list)?.childCount ?: 0 > 0 }
        settle()
        // In the points cart the black row holds the two added; the white row now holds 3.
        main.findViewById<View>(R.id.tv_title_left).performClick()
        val cart = main.findViewById<RecyclerView>(R.id.rv_goods_list)
        idle { rows(cart).any { "黑色" in it } }
        assertEquals(listOf("无线蓝牙耳机", "黑色", "3000积分", "2"), rows(cart).first { "黑色" in it })
        assertEquals(listOf("无线蓝牙耳机", "白色", "3000积分", "3"), rows(cart).first { "白色" in it })
    }

    @Test
    fun buyNowOpensOrderConfirmationForSpecAndQuantity() {
        login()
        // Goods 6: second spec, quantity 2, then buy opens confirmation quoted in vouchers.
        val screen = detail(6)
        tap(screen.findViewById(R.id.tv_buy))
        idle()
        sheet().findViewById<RecyclerView>(R.id.rvList).getChildAt(1).performClick()
        sheet().findViewById<View>(R.id.iv_edit_add).performClick()
        sheet().findViewById<View>(R.id.tv_buy).performClick()
        val confirm = next() as OrderConfirmActivity
        idle { confirm.shows("1120兑换券") }
        assertTrue(confirm.shows("1kg") && confirm.shows("每日坚果礼盒"))
    }

    @Test
    fun cartEntryOpensMainOnCartTab() {
        val main = login()
        val screen = detail(1)
        tap(screen.findViewById(R.id.ll_cart))
        // The cart entry brings back the same main screen through the singleTask path of next()
        // and selects tab index 2.
        assertTrue(next() === main)
        assertEquals(2, main.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        idle { main.shows("去结算") }
    }
}
