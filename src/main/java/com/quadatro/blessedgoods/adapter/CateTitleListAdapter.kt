/*
 * Shows category titles as a single-selection list. Tapping a row clears isSelect on every bean,
 * marks the tapped one, redraws all rows and then passes that bean to the optional listener.
 */
package com.quadatro.blessedgoods.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.CateTitleListBean

class CateTitleListAdapter(private val list: List<CateTitleListBean>) :
    RecyclerView.Adapter<CateTitleListAdapter.CateTitleListHolder>() {

    private var mListener: ((CateTitleListBean) -> Unit)? = null

    class CateTitleListHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val tvName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_name) }

        fun bind(item: CateTitleListBean) {
            tvName.text = item.name
            // isSelect is compared with true, so null counts as unselected; the selected title
            // gets the first color and all others the second.
            if (item.isSelect == true) {
                tvName.setTextColor(Color.parseColor("#ff3333"))
            } else {
                tvName.setTextColor(Color.parseColor("#333333"))
            }
        }

    }

    fun setOnTitleClickListener(listener: (CateTitleListBean) -> Unit) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateTitleListHolder {
        return CateTitleListHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_cate_title, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CateTitleListHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener {
            list.forEach {
                it.isSelect = false
            }
            list[position].isSelect = true
            // A full refresh is needed because the previously selected row, wherever it sits, must
            // redraw its color.
            notifyDataSetChanged()
            // The listener runs after the beans and views are updated, so it sees the new
            // selection.
            mListener?.invoke(list[position])
        }
    }

    override fun getItemCount() = list.size
}
