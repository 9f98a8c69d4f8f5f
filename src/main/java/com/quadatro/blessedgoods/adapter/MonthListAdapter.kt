/*
 * Shows a fixed list of MouthListData rows, setting each row's tv_date text to its name_dis, and
 * passes a tapped row's item to an optional callback. The adapter inflates the adapter_mounth
 * layout into holders, and the holder fills in the text.
 */
package com.quadatro.blessedgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.MouthListData

class MonthListAdapter(private val list: List<MouthListData>) :
    RecyclerView.Adapter<MonthListAdapter.CateTitleListHolder>() {
    private var mListener: ((item: MouthListData) -> Unit)? = null

    fun setOnItemClickListener(listener: (item: MouthListData) -> Unit) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateTitleListHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_mounth, parent, false)
        return CateTitleListHolder(view)
    }

    override fun onBindViewHolder(holder: CateTitleListHolder, position: Int) {
        holder.bind(list[position])
        // The click lambda keeps the list item for the position it was bound at and reads
        // mListener only when tapped, so a listener set after binding still receives taps; with no
        // listener a tap does nothing.
        holder.itemView.setOnClickListener { mListener?.let { it(list[position]) } }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class CateTitleListHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The view is looked up on the first bind and then reused for the life of the holder.
         */
        private val tvName: AppCompatTextView by lazy { item.findViewById(R.id.tv_date) }
        fun bind(item: MouthListData) {
            tvName.text = item.name_dis
        }
    }
}
