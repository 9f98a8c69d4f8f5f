// Small stand-in for the AndroidPicker wheel picker (com.github.gzuliyujiang.wheelpicker), written
// for this project from the calls in ui/address/AddressEditActivity.kt. Only the members the app
// calls exist here.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

/**
 * One wheel: a NumberPicker showing item names. onSelected runs when the user scrolls it and
 * also when value is set from code (unlike a plain NumberPicker), so tests can drive it.
 */
class WheelView(context: Context) : NumberPicker(context) {
    var onSelected: (() -> Unit)? = null

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, _ -> onSelected?.invoke() }
    }

    override fun setValue(value: Int) {
        val old = getValue()
        super.setValue(value)
        if (old != getValue()) onSelected?.invoke()
    }

    /** The text shown for an item: the entity name, "" for none. */
    fun formatItem(item: Any?): String {
        return when (item) {
            null -> ""
            is ProvinceEntity -> item.name
            is CityEntity -> item.name
            is CountyEntity -> item.name
            else -> item.toString()
        }
    }

    /** Replaces the shown items (at least one entry) and selects the first. */
    fun setItems(names: List<String>) {
        val shown = if (names.isEmpty()) listOf("") else names
        // The old names must be cleared before the range shrinks below their count.
        displayedValues = null
        minValue = 0
        super.setValue(0)
        maxValue = shown.size - 1
        displayedValues = shown.toTypedArray()
    }
}
