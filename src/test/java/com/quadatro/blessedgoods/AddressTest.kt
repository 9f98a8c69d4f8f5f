/*
 * Exercises the address screens through the UI against the seeded server data: listing, choosing a
 * default, picking one as a result, adding, editing and deleting. Each test logs in with the
 * shared helpers and reaches the list from the main screen's fourth tab. The helpers here find
 * rows by their visible text and open the edit form from a row's edit icon. next() turns each
 * screen the app starts into a live activity, and back() resumes the list after the form finishes
 * so it reloads. The tests depend on the seeded data: two addresses, the first the default, for
 * the standard login, and none for 13700137002.
 */
package com.quadatro.blessedgoods

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.ui.address.AddressEditActivity
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Addresses (issue 9, jobs J1-J4). The seeded login has 张三 (default) and 李四; 13700137002 has none. */
class AddressTest : AppTest() {

    /** Logs in and opens the address list from the Mine tab. */
    private fun addresses(mobile: String = server.mobile): AddressHomeActivity {
        val main = login(mobile)
        // Tab index 3 is the fourth tab, the one holding the address entry; idle lets its fragment
        // show before the click.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        idle()
        main.findViewById<View>(R.id.ll_address_list).performClick()
        // The click only records a started intent; next() creates the address list from it.
        return next() as AddressHomeActivity
    }

    /** The row of [name] in the list, once shown. */
    private fun AddressHomeActivity.row(name: String): View {
        val rv = findViewById<RecyclerView>(R.id.rv_list)
        // The list is filled by a network reply from another thread, so this waits until a
        // laid-out row shows the name; a row never laid out would time out here.
        idle { (0 until rv.childCount).any { name in texts(rv.getChildAt(it)) } }
        // first() throws if the row is gone again between the wait and this lookup.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { name in texts(it) }
    }

    /**
     * The label must be visible, and texts() skips hidden views too, so a hidden label reads as
     * not default.
     */
    private fun View.isDefault() = findViewById<View>(R.id.tv_default_state).visibility == View.VISIBLE

    private fun AddressHomeActivity.edit(name: String): AddressEditActivity {
        row(name).findViewById<View>(R.id.img_edit).performClick()
        return next() as AddressEditActivity
    }

    /**
     * setText runs the form's text watchers the same way typing would.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun listShowsAddressesSetsDefaultAndReturnsTheTappedOne() {
        val screen = addresses()
        val first = screen.row("张三")
        assertTrue("13800138000" in texts(first) && "江苏省南京市玄武区中山路1号" in texts(first) && first.isDefault())
        assertTrue(!screen.row("李四").isDefault())
        // The wait below checks both flags, so the old default must lose its label as the new one
        // gains it.
        screen.row("李四").findViewById<View>(R.id.img_select).performClick()
        idle { screen.row("李四").isDefault() && !screen.row("张三").isDefault() }
        // Tapping a row body picks that address: the list finishes with RESULT_OK, an "id" extra
        // and the address as JSON text under DATA_PAGE.
        screen.row("张三").performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("101", shadowOf(screen).resultIntent.getStringExtra("id"))
        // Matching one JSON field as a substring keeps the check independent of key order.
        assertTrue("\"address\":\"中山路1号\"" in shadowOf(screen).resultIntent.getStringExtra("DATA_PAGE")!!)
    }

    @Test
    fun addChecksEachFieldAndTheFirstAddressBecomesDefault() {
        // This number has no seeded addresses, so the one added here is its first.
        val list = addresses("13700137002")
        list.findViewById<View>(R.id.btn_add).performClick()
        val form = next() as AddressEditActivity
        assertTrue(form.shows("添加新地址") && form.findViewById<View>(R.id.tv_delete).visibility == View.GONE)
        val save = form.findViewById<View>(R.id.btn_confirm)
        // Each pair is the toast a save tap must give, then the input that gets past it, so the
        // checks are met in this order; the 10-digit phone is refused as malformed and the
        // 11-digit one passes.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入收货人姓名" to { form.type(R.id.et_name, "王五") },
            "请输入收货手机号" to { form.type(R.id.et_phone, "1370013700") },
            "请输入正确的手机号" to { form.type(R.id.et_phone, "13700137002") },
            "请选择收货地址" to {
                form.findViewById<View>(R.id.tv_select).performClick()
                // The region picker is the latest dialog; wheel indices 1, 1 and 2 pick the
                // province, city and district shown below.
                val picker = ShadowDialog.getLatestDialog() as AddressPicker
                picker.firstWheelView.value = 1
                picker.secondWheelView.value = 1
                picker.thirdWheelView.value = 2
                val ok = ArrayList<View>()
                // The confirm button is found by its label in the dialog window, and single()
                // asserts there is exactly one.
                picker.window!!.decorView.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT)
                ok.single().performClick()
                // The form shows the region with spaces between parts, while list rows join region
                // and detail with none.
                assertEquals("江苏省 无锡市 滨湖区", texts(form.findViewById<TextView>(R.id.tv_select)).single())
            },
            "请输入收货详细地址" to { form.type(R.id.et_address, "湖滨路8号") })
        // The last step fills the detail field, so the tap after the loop passes every check.
        refusals(save, steps)
        save.performClick()
        idle { form.isFinishing }
        assertEquals("保存成功", toast())
        back(list)
        val row = list.row("王五")
        // The first address of a login is default without anyone setting it.
        assertTrue("江苏省无锡市滨湖区湖滨路8号" in texts(row) && row.isDefault())
    }

    @Test
    fun editFillsTheFormAndSavesTheChange() {
        val list = addresses()
        val form = list.edit("张三")
        // The form loads the address asynchronously; waiting on the name field means the other
        // fields are filled too.
        idle { form.findViewById<EditText>(R.id.et_name).text.toString() == "张三" }
        assertTrue(form.shows("修改地址") && form.shows("江苏省 南京市 玄武区"))
        assertEquals("13800138000", form.findViewById<EditText>(R.id.et_phone).text.toString())
        assertEquals("中山路1号", form.findViewById<EditText>(R.id.et_address).text.toString())
        form.type(R.id.et_address, "中山路2号")
        form.findViewById<View>(R.id.btn_confirm).performClick()
        idle { form.isFinishing }
        assertEquals("修改成功", toast())
        back(list)
        idle { "江苏省南京市玄武区中山路2号" in texts(list.row("张三")) }
        // Saving only a new detail keeps the address default.
        assertTrue(list.row("张三").isDefault())
    }

    @Test
    fun deleteFromTheEditScreenAndAgainIsRefused() {
        val list = addresses()
        val form = list.edit("李四")
        // Both forms are opened before either deletes, so the second holds an id that is gone by
        // the time it is used.
        val stale = list.edit("李四")
        form.findViewById<View>(R.id.tv_delete).performClick()
        idle { form.isFinishing }
        assertEquals("删除成功", toast())
        // The stale form's delete gets the server's refusal as a toast.
        stale.findViewById<View>(R.id.tv_delete).performClick()
        idle { toast() == "删除失败：地址不存在" }
        back(list)
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        // After back() the list reloads with only the default address left.
        idle { rv.childCount == 1 }
        assertTrue("张三" in texts(rv.getChildAt(0)))
    }
}
