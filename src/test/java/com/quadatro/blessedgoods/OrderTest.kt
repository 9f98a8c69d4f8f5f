/*
 * Drives the order list, parcel tracking, after-sales and exchange screens through real taps
 * against the `server` of AppTest, and reads results back from row texts, dialogs and toasts. Most
 * tests start with orders(), which logs in and opens the list. They then wait on row counts before
 * tapping, because a tab, a search or an action reloads the list. rows() and tap() both read only
 * the RecyclerView's laid-out children, so they see just the rows the tall screen of @Config has
 * room for. The exchange test registers the Gallery provider and grants the image permission
 * before any picture is picked.
 */
package com.quadatro.blessedgoods

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.mine.order.AfterSalesActivity
import com.quadatro.blessedgoods.ui.mine.order.ExchangeGoodsActivity
import com.quadatro.blessedgoods.ui.mine.order.LogisticsActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderActivity
import com.quadatro.blessedgoods.widgets.CallServiceDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Orders and after-sales (issue 8, jobs H1-H7), on a tall screen so every row of a page is laid out. */
@Config(qualifiers = "w400dp-h4000dp")
class OrderTest : AppTest() {

    /** Logs in and opens "all orders" from the Home tab. */
    private fun orders(mobile: String = server.mobile): OrderActivity {
        // The all-orders entry sits on the screen that login() returns. next() then yields the
        // activity the tap started, and the cast requires it to be OrderActivity.
        login(mobile).findViewById<View>(R.id.ll_all_orders).performClick()
        return next() as OrderActivity
    }

    private fun OrderActivity.list() = findViewById<RecyclerView>(R.id.rv_orders)

    /** The visible texts of each order row, top to bottom. */
    private fun OrderActivity.rows() = list().let { rv -> (0 until rv.childCount).map { texts(rv.getChildAt(it)).filter(String::isNotEmpty) } }

    /**
     * select() on the tab fires the TabLayout's selection listeners as a user tap would. The !!
     * fails the test at once if the index is past the last tab.
     */
    private fun OrderActivity.tab(id: Int, index: Int) = findViewById<TabLayout>(id).getTabAt(index)!!.select()

    /** Taps the button [text] on the row of goods [goods]. */
    private fun OrderActivity.tap(goods: String, text: String) {
        val rv = list()
        // first throws when no laid-out row shows the goods, so a missing order fails here instead
        // of tapping another row.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { goods in texts(it) }
        // A row's action buttons are tv_left and tv_right, and only the one whose text equals the
        // asked label is clicked.
        listOf(R.id.tv_left, R.id.tv_right).map { row.findViewById<TextView>(it) }.first { it.text == text }.performClick()
    }

    /**
     * This gives an empty list when no dialog has been shown, so `in dialogTexts()` is false
     * instead of throwing. It reads the latest dialog whether or not that dialog is still showing.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    @Test
    fun ordersByStatusAndKind() {
        val screen = orders()
        // The seeded login has three orders. The assertions below fix their list order as pending
        // shipment, done, then pending receipt.
        idle { screen.rows().size == 3 }
        // Row texts run date, status, goods, spec, quantity, item count, paid amount, then the
        // buttons. So index 2 is the goods name that later lookups use.
        assertEquals(listOf("2024-05-20", "待发货", "不锈钢保温杯", "500ml", "x1", "共1件", "实付金额:800(积分)", "提醒发货"), screen.rows()[0])
        assertEquals(listOf("2024-04-10", "已完成", "每日坚果礼盒", "500g", "x2", "共2件", "实付金额:600(兑换券)", "申请售后"), screen.rows()[1])
        assertEquals(listOf("2024-05-02", "待收货", "无线蓝牙耳机", "白色", "x1", "共1件", "实付金额:3000(积分)", "查看物流", "确认收货"), screen.rows()[2])
        // Status tab 2 keeps only the pending-receipt order, and tab 0 brings all three back
        // before the kind filter is tried.
        screen.tab(R.id.tab_layout, 2)
        idle { screen.rows().size == 1 }
        assertEquals("无线蓝牙耳机", screen.rows()[0][2])
        screen.tab(R.id.tab_layout, 0)
        idle { screen.rows().size == 3 }
        // Tab 3 of the second TabLayout, tl_product_type, filters by goods kind and leaves only
        // the nut gift box order.
        screen.tab(R.id.tl_product_type, 3)
        idle { screen.rows().size == 1 }
        assertEquals("每日坚果礼盒", screen.rows()[0][2])
    }

    @Test
    fun ordersPageByTwenty() {
        // The second seeded account has 22 orders. The first page holds 20, and loading more from
        // the refresh layout adds the last 2.
        val screen = orders("13700137002")
        idle { screen.list().adapter?.itemCount == 20 }
        loadMore(screen.findViewById(R.id.srl))
        idle { screen.list().adapter?.itemCount == 22 }
    }

    @Test
    fun searchByGoodsNameAndTabClearsIt() {
        val screen = orders()
        idle { screen.rows().size == 3 }
        val search = screen.findViewById<EditText>(R.id.et_search)
        // The search runs from the keyboard's search action, which is sent right after the text is
        // set.
        search.setText("耳机")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle { screen.rows().size == 1 }
        assertEquals("无线蓝牙耳机", screen.rows()[0][2])
        // Switching to status tab 1 must empty the search box at once, and this is checked before
        // any wait. The reload then shows only the pending-shipment cup, so the earbuds filter no
        // longer applies.
        screen.tab(R.id.tab_layout, 1)
        assertEquals("", search.text.toString())
        idle { screen.rows().size == 1 && screen.rows()[0][2] == "不锈钢保温杯" }
    }

    @Test
    fun remindShipping() {
        val screen = orders()
        idle { screen.rows().size == 3 }
        // The reminder reply comes in a dialog, not a toast, so the dialog's texts are searched.
        screen.tap("不锈钢保温杯", "提醒发货")
        assertTrue("已提醒商家发货！" in dialogTexts())
    }

    @Test
    fun confirmReceiptMovesOrderToDoneAndStaleConfirmIsRefused() {
        val screen = orders()
        // A second OrderActivity opened before the confirm keeps the old list. Its still-shown
        // confirm button sends a confirmation that the server must refuse.
        val stale = start(OrderActivity::class.java)
        idle { screen.rows().size == 3 && stale.rows().size == 3 }
        screen.tap("无线蓝牙耳机", "确认收货")
        idle { "确认成功！" in dialogTexts() }
        // After a successful confirm the screen jumps to tab 3, where both done orders show.
        assertEquals(3, screen.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        idle { screen.rows().size == 2 && screen.rows().all { "已完成" in it } }
        stale.tap("无线蓝牙耳机", "确认收货")
        // The stale screen's refusal arrives as a toast that carries the server's message.
        idle { toast() == "确认失败：订单当前不能确认收货" }
        // Two receipts in a row get the same reply, and each one is answered. Each list is waited for, so no
        // earlier tab's reply lands over the next.
        closeScreens()
        // The second account has at least two pending-receipt orders, so the loop can confirm two
        // in a row.
        val other = orders("13700137002")
        idle { other.list().adapter?.itemCount == 20 }
        repeat(2) {
            // The previous success dialog is dismissed first, so the isShowing check below can
            // only pass for the new reply.
            ShadowDialog.getLatestDialog()?.dismiss()
            other.tab(R.id.tab_layout, 2)
            idle { other.rows().isNotEmpty() && other.rows().all { "待收货" in it } }
            // The goods name comes from the first row at run time, because this account's pending
            // orders are not named in the test.
            other.tap(other.rows()[0][2], "确认收货")
            idle { ShadowDialog.getLatestDialog()?.isShowing == true && "确认成功！" in dialogTexts() }
            assertEquals(3, other.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
            idle { other.rows().isNotEmpty() && other.rows().all { "已完成" in it } }
        }
    }

    @Test
    fun trackParcel() {
        val screen = orders()
        idle { screen.rows().size == 3 }
        screen.tap("无线蓝牙耳机", "查看物流")
        // Waiting for the carrier text makes sure the tracking data has loaded before its views
        // are read.
        val track = next() as LogisticsActivity
        idle { track.shows("顺丰速运") }
        val number = track.findViewById<View>(R.id.tv_delivery_phone)
        assertTrue(texts(number) == listOf("SF1400201"))
        // Tapping the tracking number copies it. Both the toast and the clipboard's first item are
        // checked, so a toast without a real copy fails.
        number.performClick()
        assertEquals("复制成功！", toast())
        val clip = track.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SF1400201", clip.primaryClip!!.getItemAt(0).text)
        val rv = track.findViewById<RecyclerView>(R.id.rv_list)
        // Three tracking entries are laid out. The first and last are checked, each as a time cell
        // with a line break, followed by the status line.
        assertEquals(3, rv.childCount)
        assertEquals(listOf("05-03\n09:00:00", "【南京市】商家已发货，快递已揽收"), texts(rv.getChildAt(0)).filter(String::isNotEmpty))
        assertEquals(listOf("05-05\n01:00:00", "快件已到达【南京市】，派送员正在派送"), texts(rv.getChildAt(2)).filter(String::isNotEmpty))
    }

    /** Opens after-sales for the done order 202 (每日坚果礼盒 500g x2). */
    private fun afterSales(): AfterSalesActivity {
        val screen = orders()
        idle { screen.rows().size == 3 }
        screen.tap("每日坚果礼盒", "申请售后")
        return next() as AfterSalesActivity
    }

    @Test
    fun afterSalesShowsGoodsAndOpensExchangeAndService() {
        val screen = afterSales()
        // Here spec and quantity are expected as one text, while the order list shows them as
        // separate texts.
        assertTrue(screen.shows("每日坚果礼盒") && screen.shows("500g x2") && screen.shows("实付金额:600(兑换券)"))
        screen.findViewById<View>(R.id.ll_kefu).performClick()
        // ll_kefu must open a CallServiceDialog that is showing. The dialog is dismissed before
        // the exchange entry is tapped.
        assertTrue(ShadowDialog.getLatestDialog() is CallServiceDialog && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        screen.findViewById<View>(R.id.ll_translate_goods).performClick()
        assertTrue(next() is ExchangeGoodsActivity)
    }

    /** Stands in for the system gallery's media provider: a picture's _data is the file the test made. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query yields exactly one row, whose _data is the cache file named by the URI's
         * last segment. The projection, selection and sort arguments are ignored.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(File(context!!.cacheDir, uri.lastPathSegment!!).path)) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Taps the picture box and answers the gallery with a new picture of [width] x [height]. */
    private fun pickPicture(screen: ExchangeGoodsActivity, width: Int, height: Int): File {
        // nanoTime in the name keeps the two pictures of one test in separate files.
        val file = File(screen.cacheDir, "photo${System.nanoTime()}.jpg")
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Each pixel mixes its coordinates into a varied colour, which gives the JPEG real
        // content. That way the 1600 x 1200 picture is large enough for compression to shrink.
        for (x in 0 until width) for (y in 0 until height) img.setRGB(x, y, x * 7919 + y * 104729 xor (x * y))
        ImageIO.write(img, "jpg", file)
        // PictureSelector drops a tap within 600 ms of the last one by the system clock, which starts near 0 here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.ll_select_pic).performClick()
        idle()
        // The click must have started an ACTION_PICK request. Its intent is handed back with the
        // result so the activity can match it.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val uri = Uri.parse("content://gallery/${file.name}")
        // The resolver streams the test file for this URI, while the Gallery provider answers path
        // queries for the same name.
        shadowOf(screen.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The picked picture counts as taken once the image view has a drawable.
        idle { screen.findViewById<ImageView>(R.id.iv_pic).drawable != null }
        return file
    }

    /** Opens the exchange form from after-sales and fills reason and phone, each checked in turn on submit. */
    private fun exchange(sales: AfterSalesActivity): ExchangeGoodsActivity {
        sales.findViewById<View>(R.id.ll_translate_goods).performClick()
        val screen = next() as ExchangeGoodsActivity
        val submit = screen.findViewById<View>(R.id.tv_submit)
        // Each pass submits while the field is still empty, expects that field's message, then
        // fills it. So the reason is refused before the phone.
        for ((field, message) in listOf(R.id.et_reason to "请输入申请说明~", R.id.et_phone to "请输入联系电话~")) {
            submit.performClick()
            assertEquals(message, toast())
            screen.findViewById<EditText>(field).setText(if (field == R.id.et_reason) "包装破损" else "13800138000")
            // This keeps the next submit tap more than 500 ms after this one.
            Thread.sleep(510)
        }
        // With both texts filled, the missing picture is the last refusal before a real submit.
        submit.performClick()
        assertEquals("请上传图片~", toast())
        Thread.sleep(510)
        return screen
    }

    @Test
    fun exchangeUploadsCompressedPictureAndSecondApplicationIsRefused() {
        // The provider is registered under the authority gallery, which pickPicture's content URIs
        // use. The media permission is granted before any picture is picked.
        Robolectric.buildContentProvider(Gallery::class.java).create("gallery")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val sales = afterSales()
        var screen = exchange(sales)
        val photo = pickPicture(screen, 1600, 1200)
        // The compressed file must be smaller than the original 1600 x 1200 picture. The !! fails
        // if no picture was kept.
        assertTrue(File(screen.localMedia!!.compressPath).length() < photo.length())
        screen.findViewById<View>(R.id.tv_submit).performClick()
        idle { screen.isFinishing }
        assertEquals("申请成功！", toast())
        // The same done order is applied for again from the still-open after-sales screen, and the
        // server refuses it with code 201.
        screen = exchange(sales)
        pickPicture(screen, 40, 30)
        screen.findViewById<View>(R.id.tv_submit).performClick()
        idle { toast() == "申请失败！201,该商品已申请售后" }
        // Counting toasts before the retry lets the second refusal be told apart from the first,
        // whose text is the same.
        val shown = ShadowToast.shownToastCount()
        Thread.sleep(510)
        screen.findViewById<View>(R.id.tv_submit).performClick()
        idle { ShadowToast.shownToastCount() > shown && toast() == "申请失败！201,该商品已申请售后" }
        // Neither refusal closes the form.
        assertTrue(!screen.isFinishing)
    }
}
