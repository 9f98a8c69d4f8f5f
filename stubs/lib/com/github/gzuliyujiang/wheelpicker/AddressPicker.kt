// Small stand-in for the AndroidPicker wheel picker (com.github.gzuliyujiang.wheelpicker), written
// for this project from the calls in ui/address/AddressEditActivity.kt. Only the members the app
// calls exist here.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.WheelView
import org.json.JSONArray

/**
 * Bottom dialog with a "取消" / title / "确定" bar above three linked wheels
 * (province -> city -> county) read from the classpath resource /regions.json:
 * [{"code","name","cities":[{"code","name","counties":[{"code","name"}]}]}].
 * "确定" closes the dialog and reports the selected entities.
 */
class AddressPicker(activity: Activity) : Dialog(activity) {

    /**
     * The provinces are read synchronously from the classpath resource /regions.json while the
     * dialog is being built, so a missing resource makes the constructor throw; the library
     * instead loads its own bundled address data from its assets.
     */
    val wheelLayout = LinkageWheelLayout(activity, loadProvinces())
    val firstWheelView: WheelView get() = wheelLayout.firstWheelView
    val secondWheelView: WheelView get() = wheelLayout.secondWheelView
    val thirdWheelView: WheelView get() = wheelLayout.thirdWheelView
    val titleView = TextView(activity)

    private var addressMode = 0
    private var listener: OnAddressPickedListener? = null

    init {
        val density = activity.resources.displayMetrics.density
        val pad = (12 * density).toInt()
        val cancelView = TextView(activity)
        cancelView.text = "取消"
        cancelView.setPadding(pad, pad, pad, pad)
        cancelView.setOnClickListener { dismiss() }
        val okView = TextView(activity)
        okView.text = "确定"
        okView.setPadding(pad, pad, pad, pad)
        okView.setOnClickListener {
            dismiss()
            val county = if (addressMode == 0) wheelLayout.thirdSelected else null
            listener?.onAddressPicked(wheelLayout.firstSelected, wheelLayout.secondSelected, county)
        }
        titleView.gravity = Gravity.CENTER
        titleView.setSingleLine()
        val topBar = LinearLayout(activity)
        topBar.orientation = LinearLayout.HORIZONTAL
        topBar.gravity = Gravity.CENTER_VERTICAL
        topBar.addView(cancelView)
        topBar.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        topBar.addView(okView)
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.addView(topBar)
        root.addView(wheelLayout)
        setContentView(root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** 0: province, city and county; any other value: province and city only. */
    fun setAddressMode(addressMode: Int) {
        this.addressMode = addressMode
        // Every mode other than 0 keeps the province and city wheels here, whereas in the library
        // mode 2 shows city and county and hides the province wheel instead.
        thirdWheelView.visibility = if (addressMode == 0) View.VISIBLE else View.GONE
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.listener = listener
    }

    override fun show() {
        super.show()
        // Lets the linkage listener fill the title for the initial selection.
        wheelLayout.notifySelected()
    }

    private fun loadProvinces(): List<ProvinceEntity> {
        val text = AddressPicker::class.java.getResourceAsStream("/regions.json")!!
            .bufferedReader(Charsets.UTF_8).use { it.readText() }
        val provinces = JSONArray(text)
        return (0 until provinces.length()).map { i ->
            val p = provinces.getJSONObject(i)
            val cities = p.getJSONArray("cities")
            ProvinceEntity(p.getString("code"), p.getString("name"), (0 until cities.length()).map { j ->
                val c = cities.getJSONObject(j)
                val counties = c.getJSONArray("counties")
                CityEntity(c.getString("code"), c.getString("name"), (0 until counties.length()).map { k ->
                    val d = counties.getJSONObject(k)
                    CountyEntity(d.getString("code"), d.getString("name"))
                })
            })
        }
    }
}
