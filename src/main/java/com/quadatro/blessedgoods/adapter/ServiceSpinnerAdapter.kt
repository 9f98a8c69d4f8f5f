/*
 * Adapts a list of strings for a Spinner, using one layout for the closed spinner and another for
 * its drop-down rows.
 */
package com.quadatro.blessedgoods.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.quadatro.blessedgoods.databinding.LayoutExpertSpinnerDefaultBinding
import com.quadatro.blessedgoods.databinding.LayoutExpertSpinnerDropDownBinding

/**
 * Spinner adapter of plain strings: the selected item shows the text with a down arrow, the
 * drop-down rows show the text only.
 */
class ServiceSpinnerAdapter(context: Context, private val items: List<String>) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    /**
     * A position outside 0 until items.size throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * Ids are positions, so for items ["a", "b"] the ids are 0 and 1.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView is rebound instead of reinflated; bind throws if it lacks the
        // spinner_title view.
        val binding = if (convertView == null) {
            LayoutExpertSpinnerDefaultBinding.inflate(inflater, parent, false)
        } else {
            LayoutExpertSpinnerDefaultBinding.bind(convertView)
        }
        binding.spinnerTitle.text = items[position]
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Same reuse as getView, but with the drop-down layout, so convertView here must come from
        // that layout.
        val binding = if (convertView == null) {
            LayoutExpertSpinnerDropDownBinding.inflate(inflater, parent, false)
        } else {
            LayoutExpertSpinnerDropDownBinding.bind(convertView)
        }
        binding.spinnerTitle.text = items[position]
        return binding.root
    }
}
