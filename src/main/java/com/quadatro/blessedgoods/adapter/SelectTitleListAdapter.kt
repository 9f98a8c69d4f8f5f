/*
 * Shows a single-choice row of title chips, where the chosen item gets a filled highlight and the
 * rest a plain look. Choice state lives in each item's isSelect flag. A tap clears the flag on
 * every item, sets it on the tapped one and redraws the whole list before the registered callback
 * runs.
 */
package com.quadatro.blessedgoods.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.SelectTitleListData

class SelectTitleListAdapter(private val list: List<SelectTitleListData>) :
    RecyclerView.Adapter<SelectTitleListAdapter.CateTitleListHolder>() {

    private var mListener: ((SelectTitleListData) -> Unit)? = null

    fun setOnTitleClickListener(listener: (SelectTitleListData) -> Unit) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateTitleListHolder {
        return CateTitleListHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_select, parent, false)
        )
    }

    /**
     * The click handler uses the position captured at bind time.
     */
    override fun onBindViewHolder(holder: CateTitleListHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener {
            // Every flag is cleared before the tapped one is set, which keeps at most one item
            // selected; tapping the selected chip again leaves it selected.
            for (data in list) {
                data.isSelect = false
            }
            list[position].isSelect = true
            // A full refresh rebinds all rows, so the chip that was highlighted before also loses
            // its highlight.
            notifyDataSetChanged()
            mListener?.invoke(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class CateTitleListHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val tvName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_name) }
        fun bind(item: SelectTitleListData) {
            tvName.text = item.name
            // Selected chips get white text on one drawable and the rest get dark text on another,
            // so every bind sets both color and background.
            if (item.isSelect) {
                tvName.setTextColor(Color.parseColor("#ffffff"))
                tvName.background = ContextCompat.getDrawable(tvName.context, R.drawable.rect_ff3333_6)
            } else {
                tvName.setTextColor(Color.parseColor("#333333"))
                tvName.background =
                    ContextCompat.getDrawable(tvName.context, R.drawable.rect_f7f7f7_3)
            }
        }
    }
}
