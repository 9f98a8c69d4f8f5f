/*
 * Checks the Home tab of a logged-in main screen against ShopServer: how many banners and strip
 * items it shows, how store-review mode cuts them down, which strip items open goods detail, and
 * where the shortcut buttons lead. The tests share the process-wide Constant.checkXiaomiValue,
 * which the splash screen sets from the server and normalMode resets after each test.
 */
package com.quadatro.blessedgoods

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.SplashActivity
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.ui.mine.ShareActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderActivity
import com.quadatro.blessedgoods.util.Constant
import com.quadatro.blessedgoods.widgets.CallServiceDialog
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.State

/** The Home tab (issue 6, jobs B1-B3, B5). */
class HomeTest : AppTest() {

    /**
     * Returns 0 instead of failing while a strip has no adapter yet, so it can be polled inside
     * idle.
     */
    private fun MainActivity.count(id: Int) = findViewById<RecyclerView>(id).adapter?.itemCount ?: 0
    private fun MainActivity.banners() = findViewById<Banner<*, *>>(R.id.home_banner).realCount
    /**
     * Returns the next activity the app started, or null when there is none; each call consumes
     * one.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The store-review switch is kept for the whole process, as the app keeps it. */
    @After
    fun normalMode() {
        // Without this reset, a store-review test would leave every later test in the process in
        // that mode.
        Constant.checkXiaomiValue = 0
    }

    @Test
    fun homeShowsBannersAndThreeStrips() {
        val main = login()
        // In normal mode Home shows three banners, two box items and three items in each of the
        // other two strips.
        idle { main.banners() == 3 && main.count(R.id.rv_home_box) == 2 && main.count(R.id.rv_home_jifen) == 3 && main.count(R.id.rv_home_goods) == 3 }
        assertTrue(main.findViewById<View>(R.id.cl_home_product).isShown)
    }

    @Test
    fun storeReviewHidesBoxStripAndTwoBanners() {
        // The server reports review mode, and the splash screen copies it into Constant, so the
        // splash must run before login.
        server.xiaomi = 1
        start(SplashActivity::class.java)
        idle { Constant.checkXiaomiValue == 1 }
        val main = login()
        // In review mode the banners drop from 3 to 1 and the product section hides, while the
        // other strips keep three items each.
        idle { main.banners() == 1 && main.count(R.id.rv_home_jifen) == 3 && main.count(R.id.rv_home_goods) == 3 }
        assertFalse(main.findViewById<View>(R.id.cl_home_product).isShown)
    }

    @Test
    fun stripItemOpensGoodsDetailOthersDoNothing() {
        // Reads the server's private state to put an extra banner first.
        val state = ShopServer::class.java.getDeclaredField("st").apply { isAccessible = true }.get(server) as State
        @Suppress("UNCHECKED_CAST")
        (state.banners as MutableList<shopserver.Banner>).add(0, shopserver.Banner(63, 4, "公告", "img/b1.png"))
        val main = login()
        val strip = main.findViewById<RecyclerView>(R.id.rv_home_goods)
        // childCount >= 3 makes sure item 2 is laid out before it is clicked.
        idle { main.count(R.id.rv_home_goods) == 4 && strip.childCount >= 3 }
        // The added entry starts nothing, while item 2 opens goods 7.
        strip.getChildAt(0).performClick()
        assertNull(started())
        strip.getChildAt(2).performClick()
        val detail = started()
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(7, detail.getIntExtra("goodsId", 0))
    }

    @Test
    fun entriesOpenOrdersInviteAndCustomerService() {
        val main = login()
        main.findViewById<View>(R.id.ll_all_orders).performClick()
        assertEquals(OrderActivity::class.java.name, started().component!!.className)
        main.findViewById<View>(R.id.ll_invite).performClick()
        assertEquals(ShareActivity::class.java.name, started().component!!.className)
        main.findViewById<View>(R.id.ll_kefu).performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is CallServiceDialog && it.isShowing })
    }

    @Test
    fun mallButtonsOpenCategoryTabOnThatMall() {
        // The tab fragments outlive a main screen: the one after a new login must still switch tabs.
        login().findViewById<View>(R.id.tv_exchange_goods).performClick()
        // Closes the first main screen, so the second login builds a new one while the tab
        // fragments live on.
        closeScreens()
        val main = login()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        main.findViewById<View>(R.id.tv_exchange_jifen).performClick()
        // The points-mall button selects tab 1 with the left line shown. The null-safe check
        // covers the moment before the category tab's view exists.
        idle { tabs.selectedTabPosition == 1 && main.findViewById<View>(R.id.line_left)?.isShown == true }
        // Goes back to tab 0 first, so the next button has to switch the tab itself.
        tabs.getTabAt(0)!!.select()
        idle()
        main.findViewById<View>(R.id.tv_exchange_goods).performClick()
        // The goods-mall button lands on the same tab, with the right line shown instead of the
        // left.
        idle { tabs.selectedTabPosition == 1 && main.findViewById<View>(R.id.line_right)?.isShown == true }
        assertFalse(main.findViewById<View>(R.id.line_left).isShown)
    }
}
