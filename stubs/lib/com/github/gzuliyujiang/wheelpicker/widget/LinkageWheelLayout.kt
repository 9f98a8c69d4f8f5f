// Small stand-in for the AndroidPicker wheel picker (com.github.gzuliyujiang.wheelpicker), written
// for this project from the calls in ui/address/AddressEditActivity.kt. Only the members the app
// calls exist here.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

/**
 * Three linked wheels side by side: province, the province's cities, the city's counties.
 * Changing a wheel resets the wheels after it to their first item.
 */
class LinkageWheelLayout(context: Context, private val provinces: List<ProvinceEntity>) :
    LinearLayout(context) {

    val firstWheelView = WheelView(context)
    val secondWheelView = WheelView(context)
    val thirdWheelView = WheelView(context)

    private var listener: OnLinkageSelectedListener? = null

    init {
        orientation = HORIZONTAL
        for (wheel in listOf(firstWheelView, secondWheelView, thirdWheelView)) {
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        firstWheelView.setItems(provinces.map { it.name })
        fillCities()
        firstWheelView.onSelected = {
            fillCities()
            notifySelected()
        }
        secondWheelView.onSelected = {
            fillCounties()
            notifySelected()
        }
        thirdWheelView.onSelected = { notifySelected() }
    }

    fun setOnLinkageSelectedListener(listener: OnLinkageSelectedListener) {
        this.listener = listener
    }

    val firstSelected: ProvinceEntity?
        get() = provinces.getOrNull(firstWheelView.value)

    val secondSelected: CityEntity?
        get() = firstSelected?.cities?.getOrNull(secondWheelView.value)

    val thirdSelected: CountyEntity?
        get() = secondSelected?.counties?.getOrNull(thirdWheelView.value)

    fun notifySelected() {
        listener?.onLinkageSelected(firstSelected, secondSelected, thirdSelected)
    }

    private fun fillCities() {
        secondWheelView.setItems(firstSelected?.cities.orEmpty().map { it.name })
        fillCounties()
    }

    private fun fillCounties() {
        thirdWheelView.setItems(secondSelected?.counties.orEmpty().map { it.name })
    }
}
