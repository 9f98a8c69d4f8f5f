/*
 * Shows a list of PrizeBean draw records in a RecyclerView, one row per record with a shortened
 * timestamp, what was spent and the prize tier. Callers fill the backing list with setData or
 * addData, and each row is inflated from adapter_draw_history with its three TextViews looked up
 * lazily by the holder.
 */
package com.quadatro.blessedgoods.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.PrizeBean

class DrawHistoryAdapter : RecyclerView.Adapter<DrawHistoryAdapter.DrawHistoryHolder>() {

    private val mData: ArrayList<PrizeBean> = ArrayList()

    /**
     * Replaces the list contents without notifying the RecyclerView, so the caller has to trigger
     * a refresh afterwards.
     */
    fun setData(list: List<PrizeBean>) {
        mData.clear()
        mData.addAll(list)
    }

    fun addData(list: List<PrizeBean>) {
        mData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawHistoryHolder {
        return DrawHistoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_draw_history, parent, false))
    }

    override fun onBindViewHolder(holder: DrawHistoryHolder, position: Int) {
        // Drops the first five characters and turns dashes into slashes, so a "YYYY-MM-DD hh:mm"
        // value becomes "MM/DD hh:mm"; a string shorter than five characters throws.
        holder.tvDate.text = mData[position].create_time.substring(5).replace("-", "/")
        holder.tvCost.text = if (mData[position].consumption_type == 1) {
            "盲盒券-1"
        } else {
            "余额(元)-1200"
        }
        // A type outside 1 to 3 sets neither text nor colour, so a recycled holder keeps the
        // previous row's values.
        when (mData[position].type) {
            1 -> {
                holder.tvType.text = "抽中普通款"
                holder.tvType.setTextColor(Color.parseColor("#ff3333"))
            }
            2 -> {
                holder.tvType.text = "抽中收藏款"
                holder.tvType.setTextColor(Color.parseColor("#00ff66"))
            }
            3 -> {
                holder.tvType.text = "抽中大礼包"
                holder.tvType.setTextColor(Color.parseColor("#FFCC00"))
            }
        }
    }

    override fun getItemCount() = mData.size

    class DrawHistoryHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tvDate: TextView by lazy { item.findViewById(R.id.tv_date) }
        val tvCost: TextView by lazy { item.findViewById(R.id.tv_cost) }
        val tvType: TextView by lazy { item.findViewById(R.id.tv_draw_type) }
    }
}
