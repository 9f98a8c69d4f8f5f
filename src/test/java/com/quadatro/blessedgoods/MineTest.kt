/*
 * Drives the Mine tab and the screens it opens against ShopServer: member data and
 * pull-to-refresh, entry buttons, customer service, friends, collections, the invite page and
 * poster, nickname and avatar edits, and the settings texts. Taps go through tap, which spaces
 * them out for the app's click guard and idles afterwards. api sends requests straight to the
 * server with the app's stored token, acting as another device changing data; the test then pulls
 * or reopens a screen to see the change. Native graphics make the pixels of shown bitmaps
 * readable, for the QR code and the avatar colour.
 */
package com.quadatro.blessedgoods

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.ui.mine.AccountDetailActivity
import com.quadatro.blessedgoods.ui.mine.FriendsActivity
import com.quadatro.blessedgoods.ui.mine.GoodsCollectionActivity
import com.quadatro.blessedgoods.ui.mine.ShareActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderActivity
import com.quadatro.blessedgoods.ui.mine.setting.SettingActivity
import com.quadatro.blessedgoods.ui.mine.setting.TextActivity
import com.quadatro.blessedgoods.ui.mine.setting.UserInfoActivity
import com.quadatro.blessedgoods.ui.mine.wallet.CashingActivity
import com.quadatro.blessedgoods.util.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Real graphics: the avatar test reads the colour of the picture that is shown. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the time of the last tap in ms. It is 0 in each new test instance, so the first tap
     * does not wait.
     */
    private var lastTap = 0L

    /** Taps as a user does: OnLimitClickHelper drops a tap that follows the last one within 500 ms. */
    private fun Activity.tap(id: Int) = tap(findViewById<View>(id))

    private fun tap(view: View) {
        // Waits until 510 ms after the last tap, 10 ms past the guard. A tap 200 ms after the last
        // sleeps 310 ms; a tap 600 ms after it does not sleep at all.
        Thread.sleep(maxOf(0L, lastTap + 510 - System.currentTimeMillis()))
        view.performClick()
        lastTap = System.currentTimeMillis()
        // Idling lets the app handle the tap before the test checks the result.
        idle()
    }

    /** Pulls [id] down (or up, for more) and lets its animations run. */
    private fun Activity.pull(id: Int, up: Boolean = false) {
        // autoRefresh and autoLoadMore return false when the layout does not start, and the assert
        // turns that into a failure.
        findViewById<SmartRefreshLayout>(id).run { assertTrue(if (up) autoLoadMore() else autoRefresh()) }
        // Two seconds cover the layout's animations and the reload they start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** What the user's session does meanwhile on another device. */
    private fun api(path: String, json: String, token: String? = SPUtils.getString("sp_token", "")): String {
        // Goes straight to server.baseUrl, not through the app, so the app sees the change only
        // when it reloads.
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // Sends the token as a header. The default reuses the app's saved session; passing a token
        // acts as that other user.
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write(json.toByteArray()) }
        // Reading the input stream sends the request; on an error status it throws and fails the
        // test.
        return c.inputStream.reader().readText()
    }

    /** Logs in and shows the Mine tab with the user's data. */
    private fun mine(): MainActivity {
        val main = login()
        // Tab 3 is Mine; once the user's nickname shows, the data has loaded.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        idle { main.shows("福小满") }
        return main
    }

    /** Whether the picture shown has the red of the one picked from the gallery at its centre. */
    private fun ImageView.showsRed() = (drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) == Color.RED } == true

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Whether each of the four wallet cards shows its whole amount on its one line. */
    private fun Activity.amountsFit() = listOf(R.id.tv_jifen, R.id.tv_coupon, R.id.tv_wallet_balance, R.id.tv_box_coupon).all {
        // A second line, or a line wider than the text area inside the paddings, would mean the
        // amount is wrapped or cut.
        findViewById<TextView>(it).run { layout.lineCount == 1 && layout.getLineWidth(0) <= width - totalPaddingLeft - totalPaddingRight }
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the given one, or
     * returns null. It finds the deny button of the permission dialog.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the texts of the rows laid out now, not of every adapter item, so rows scrolled off
     * screen are missing.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    @Test
    fun mineShowsTheMemberInfoAndPullingReloadsIt() {
        val main = mine()
        // Points, coupon, wallet and box coupons of the default user.
        assertEquals(listOf("20000", "3000", "¥5000.00", "2张"), listOf(R.id.tv_jifen, R.id.tv_coupon, R.id.tv_wallet_balance, R.id.tv_box_coupon).map { main.text(it) })
        assertTrue(main.amountsFit())
        // A name change made outside the app shows only after a pull.
        api("member/updateMember", """{"username":"满满"}""")
        main.pull(R.id.mine_srl)
        idle { main.text(R.id.tv_phone) == "满满" }
        // A second change shows that every pull reloads, not just the first.
        api("member/updateMember", """{"username":"小满"}""")
        main.pull(R.id.mine_srl)
        idle { main.text(R.id.tv_phone) == "小满" }
        closeScreens()
        // The second user is shown at a width of 360 dp, where its amounts must fit too.
        RuntimeEnvironment.setQualifiers("w360dp")
        val other = login("13700137002", "123456")
        other.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        // With no name set, the field shows the mobile with its middle digits masked.
        idle { other.text(R.id.tv_phone) == "137****7002" }
        assertEquals("¥1300.00", other.text(R.id.tv_wallet_balance))
        assertTrue(other.amountsFit())
    }

    @Test
    fun eachMineEntryOpensItsScreen() {
        val main = mine()
        val started = shadowOf(app)
        // Each row holds the view to tap, the screen it must start, and the type extra it must
        // carry; null means the type is not checked.
        for ((id, screen, type) in listOf(
            Triple(R.id.ll_account_manage, SettingActivity::class.java, null), Triple(R.id.ll_orders, OrderActivity::class.java, 0),
            Triple(R.id.tv_wallet_cash, CashingActivity::class.java, null), Triple(R.id.tv_jifen_detail, AccountDetailActivity::class.java, 1),
            Triple(R.id.tv_wallet_coupon_detail, AccountDetailActivity::class.java, 2), Triple(R.id.tv_box_coupon_detail, AccountDetailActivity::class.java, 4),
            Triple(R.id.ll_address_list, AddressHomeActivity::class.java, null), Triple(R.id.ll_friends, FriendsActivity::class.java, null),
            Triple(R.id.ll_colltcions, GoodsCollectionActivity::class.java, null), Triple(R.id.ll_invite, ShareActivity::class.java, null),
            Triple(R.id.iv_mine_activity, ShareActivity::class.java, null),
        )) {
            main.tap(id)
            val intent = started.nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // -1 stands for a missing extra, so an absent type fails as well.
            type?.let { assertEquals(it, intent.getIntExtra("type", -1)) }
        }
        // Customer service opens a dialog, not an activity.
        main.tap(R.id.ll_kefu)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun customerServiceCallsTheNumberOrCancels() {
        val main = mine()
        main.tap(R.id.ll_kefu)
        var dialog = ShadowDialog.getLatestDialog()
        // Cancel closes the dialog without starting anything.
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        main.tap(R.id.ll_kefu)
        dialog = ShadowDialog.getLatestDialog()
        // Confirm starts ACTION_DIAL with the service number, which fills in the number without
        // calling.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(dialog.isShowing)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:4000000000"), dial.data)
    }

    @Test
    fun friendsShowTheCountAndListAndLoadMoreAndRefresh() {
        login()
        val screen = start(FriendsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_friends)
        // The user has twelve friends, ten to a page.
        idle { list.childCount > 0 }
        assertEquals("12", screen.text(R.id.tv_friend_num))
        // Rows keep the server's order. Each shows mobile, status, time, name and today's draw
        // count.
        assertEquals(listOf("13900139001", "有效", "2023-07-12 14:05:00", "一幅", "今日抽取个数:0"), rows(list)[0])
        assertEquals(listOf("13700137002", "无效", "2023-08-20 20:40:00", "二福", "今日抽取个数:0"), rows(list)[1])
        assertEquals(10, list.adapter!!.itemCount)
        // Pulling up loads the last two.
        screen.pull(R.id.srl, up = true)
        idle { list.adapter!!.itemCount == 12 }
        // Logs in as the second friend through the API to get that user's own token.
        val friend = JsonParser.parseString(api("agent/loginin", """{"mobile":"13700137002","password":"123456"}""")).asJsonObject["data"].asJsonObject["token"].asString
        // The friend gets an address first, because a draw without a default address is turned
        // away, as DrawBoxTest shows for this user.
        api("member_address/add", """{"contact":"王五","telephone":"13700137002","province_id":"320000","city_id":"320100","address":"中山路2号"}""", friend)
        // One draw by the friend makes that friend's count for today 1.
        api("index/setPrize", """{"prize_type":2}""", friend)
        // Refresh returns to the first page, so there are 10 rows again.
        screen.pull(R.id.srl)
        idle { list.adapter!!.itemCount == 10 }
        idle { rows(list)[1].last() == "今日抽取个数:1" }
        // After the refresh there is no position 10, so scrolling to 11 cannot lay out a view for
        // it.
        list.scrollToPosition(11)
        idle()
        assertNull(list.layoutManager!!.findViewByPosition(10))
    }

    @Test
    fun collectionsListOpensGoodsAndDeletesTheSelectedOnes() {
        login()
        // Collects goods 1, 2 and 3 for the user through the API.
        api("collect/handleCollectGoods", """{"goods_id":[1,2,3],"is_collect":1,"type":1}""")
        // With no list loaded (here the session has lapsed), edit, select-all and delete leave the screen up.
        val token = SPUtils.getString("sp_token", "")!!
        // Keeps the real token, then stores one the server does not accept; the real one is put
        // back after.
        SPUtils.putString("sp_token", "lapsed")
        // The short sleep and idle let the failed load settle before the taps.
        start(GoodsCollectionActivity::class.java).apply { Thread.sleep(300); idle(); tap(R.id.tv_edit); tap(R.id.ll_all_select); tap(R.id.tv_cancel) }
        // Delete with nothing selected asks for a selection instead of closing the screen.
        assertEquals("请选择商品", toast())
        SPUtils.putString("sp_token", token)
        val screen = start(GoodsCollectionActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_goods)
        idle { list.childCount == 3 }
        // The three goods appear in the order 1, 2, 3.
        assertEquals(listOf("不锈钢保温杯", "智能手环", "无线蓝牙耳机"), rows(list).map { it[0] })
        // Outside edit mode, tapping row 1 opens the detail of goods 2.
        tap(list.getChildAt(1))
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("goodsId", -1))
        screen.tap(R.id.tv_edit)
        assertTrue(screen.findViewById<View>(R.id.tv_cancel).isShown)
        // tv_cancel deletes and tv_confirm leaves edit mode: each reads and looks as what it does.
        assertEquals(listOf("删除", "取消"), listOf(R.id.tv_cancel, R.id.tv_confirm).map { screen.text(it) })
        assertEquals(listOf(Color.WHITE, Color.parseColor("#666666")), listOf(R.id.tv_cancel, R.id.tv_confirm).map { screen.findViewById<TextView>(it).currentTextColor })
        // Delete with no selection gives the same prompt as before.
        screen.tap(R.id.tv_cancel)
        assertEquals("请选择商品", toast())
        // Selecting rows 0 and 2 and deleting leaves only goods 2.
        tap(list.getChildAt(0).findViewById(R.id.iv_select))
        tap(list.getChildAt(2).findViewById(R.id.iv_select))
        screen.tap(R.id.tv_cancel)
        idle { rows(list).map { it[0] } == listOf("智能手环") }
        // Select-all followed by delete empties the list.
        screen.tap(R.id.ll_all_select)
        screen.tap(R.id.tv_cancel)
        idle { list.adapter!!.itemCount == 0 }
        // tv_confirm leaves edit mode and hides the delete button.
        screen.tap(R.id.tv_confirm)
        assertFalse(screen.findViewById<View>(R.id.tv_cancel).isShown)
    }

    @Test
    fun shareShowsTheInviteLinkCodeAndQrAndCopiesTheLink() {
        mine()
        val screen = start(ShareActivity::class.java)
        // The link carries the invite code as its invoke parameter.
        val link = screen.text(R.id.tv_default_link)
        assertTrue(link.endsWith("?invoke=FX8K2Q"))
        assertEquals("邀请码：FX8K2Q", screen.text(R.id.tv_share_code))
        val qr = (screen.findViewById<ImageView>(R.id.iv_share_code).drawable as BitmapDrawable).bitmap
        // Copies the QR bitmap pixel by pixel and decodes it with ZXing. PURE_BARCODE tells the
        // reader the image holds only the code, and the decoded text must be the link itself.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))
        assertEquals(link, QRCodeReader().decode(source, mapOf(DecodeHintType.PURE_BARCODE to true)).text)
        // Copying shows a toast and puts the link into the clipboard's first item.
        screen.tap(R.id.tv_copy_link)
        assertEquals("复制成功！", toast())
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun thePosterIsSavedWithStoragePermissionAndRefusedWithout() {
        login()
        val screen = start(ShareActivity::class.java)
        // Storage writing is denied first.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The permission dialog names the permission's group, which a device knows and Robolectric does not.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = Manifest.permission_group.STORAGE; labelRes = android.R.string.untitled })
        // Save asks through the app's own dialog, which explains why the permission is needed.
        screen.tap(R.id.tv_save)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(texts(ask.window!!.decorView).contains("需要您同意以下权限才能正常保存海报"))
        // Tapping the deny button turns the save down with a toast.
        tap(withText(ask.window!!.decorView, "禁止")!!)
        assertEquals("需要外部存储权限才能正常使用", toast())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = ByteArrayOutputStream()
        // The bytes the app writes to row 1 under EXTERNAL_CONTENT_URI are captured in png.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), png)
        screen.tap(R.id.tv_save)
        assertEquals("海报保存成功！", toast())
        // The inserted row is marked as PNG, and the file starts with the PNG signature: 0x89
        // followed by the letters P, N, G.
        assertEquals("image/png", shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.Images.ImageColumns.MIME_TYPE))
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.toByteArray().copyOf(4))
    }

    @Test
    fun nicknameIsCheckedAndSavedAndShownOnMine() {
        val main = mine()
        val screen = start(UserInfoActivity::class.java)
        val name = screen.findViewById<EditText>(R.id.et_nickname)
        assertEquals("福小满", name.text.toString())
        // Saving the name unchanged closes the screen at once.
        screen.tap(R.id.tv_save)
        assertTrue(screen.isFinishing)
        val again = start(UserInfoActivity::class.java)
        // An empty name is refused with a prompt, and the screen stays open.
        again.findViewById<EditText>(R.id.et_nickname).setText("")
        again.tap(R.id.tv_save)
        assertEquals("请输入昵称", toast())
        again.findViewById<EditText>(R.id.et_nickname).setText("小满")
        // This save closes the screen only after its request answers, hence the idle.
        again.tap(R.id.tv_save)
        idle { again.isFinishing }
        assertEquals("保存成功", toast())
        // Back on main, Mine must show the new name.
        back(main)
        idle { main.text(R.id.tv_phone) == "小满" }
    }

    @Test
    fun theAvatarIsPickedUploadedShownAndSeenAfterARestart() {
        mine()
        val screen = start(UserInfoActivity::class.java)
        // A device has been up for a while: PictureSelector ignores a tap within 600 ms of boot (or of its last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        // The first tap asks for permissions instead of opening the gallery.
        screen.tap(R.id.civ_avatar)
        // The system refuses, without asking, a permission that the manifest does not declare.
        val asked = shadowOf(screen).lastRequestedPermission.requestedPermissions
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(asked.isNotEmpty() && declared.containsAll(asked.toList()))
        shadowOf(app).grantPermissions(*asked)
        // Once the permissions are granted, a second's wait passes the 600 ms guard, so the next
        // tap reaches the picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.tap(R.id.civ_avatar)
        // The gallery is started for a result with a pick intent.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = File(app.cacheDir, "avatar.png")
        // Writes a 64 by 48 PNG filled with red to the cache; the pick returns this file.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.RED; fillRect(0, 0, 64, 48) } }, "png", picture)
        // Delivers the pick with the file's path as its data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(picture.absolutePath)))
        // The stored user gains an upload path once the server has the picture.
        idle { SPUtils.getString("sp_user", "")!!.contains("upload/") }
        val uploaded = JsonParser.parseString(SPUtils.getString("sp_user", "")).asJsonObject["head_thumb"].asString
        // The uploaded file must match the picked one byte for byte.
        assertArrayEquals(picture.readBytes(), URL(uploaded).readBytes())
        idle { screen.findViewById<ImageView>(R.id.civ_avatar).showsRed() }
        // After all screens close and the user logs in again, Mine must show the stored avatar.
        closeScreens()
        val main = login()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        idle { main.findViewById<ImageView>(R.id.iv_avatar)?.showsRed() == true }
    }

    @Test
    fun aboutAgreementAndPrivacyOpenFromSettingsWithTheirTitles() {
        login()
        val settings = start(SettingActivity::class.java)
        // Each settings row opens a text page with its own title; only about-us shows the logo.
        for ((row, title, logo) in listOf(Triple(R.id.ll_about_us, "关于我们", View.VISIBLE),
                Triple(R.id.ll_user_agreement, "用户协议", View.GONE), Triple(R.id.ll_privacy_policy, "隐私政策", View.GONE))) {
            settings.tap(row)
            val page = next() as TextActivity
            assertEquals(title, page.text(R.id.tv_title))
            assertEquals(logo, page.findViewById<View>(R.id.iv_logo).visibility)
            // More than 20 characters shows that real text was loaded rather than an empty page.
            assertTrue(page.text(R.id.tv_text).length > 20)
        }
    }
}
