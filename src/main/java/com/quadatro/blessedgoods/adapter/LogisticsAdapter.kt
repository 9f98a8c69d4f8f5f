/*
 * Lists the trace entries of a shipment, one row per Trace, showing each entry's accept time over
 * two lines and its station text. The last row hides its bottom view, so the line ends at the
 * final entry.
 */
package com.quadatro.blessedgoods.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.bean.Trace
import com.quadatro.blessedgoods.databinding.AdapterLogisticsBinding

class LogisticsAdapter(val mData: List<Trace>) : RecyclerView.Adapter<LogisticsAdapter.LogisticsHolder>() {

    private val curIndex = mData.size - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogisticsHolder {
        val binding = AdapterLogisticsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogisticsHolder(binding)
    }

    override fun onBindViewHolder(holder: LogisticsHolder, position: Int) {
        // A time longer than five characters loses its first five characters, and each space
        // becomes a line break. For example, a 16-character value with one space becomes 11
        // characters over two lines. Shorter or empty values are only split at spaces.
        if (!TextUtils.isEmpty(mData[position].AcceptTime) && mData[position].AcceptTime.length > 5) {
            var dateStr = mData[position].AcceptTime.substring(5, mData[position].AcceptTime.length)
            dateStr = dateStr.replace(" ", "\n")
            holder.binding.tvDate.text = dateStr
        } else {
            holder.binding.tvDate.text = mData[position].AcceptTime.replace(" ", "\n")
        }
        holder.binding.tvStatus.text = mData[position].AcceptStation
        if (position == mData.size - 1) {
            holder.binding.viewBottom.visibility = View.GONE
        } else {
            holder.binding.viewBottom.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = mData.size


    class LogisticsHolder(val binding: AdapterLogisticsBinding) : RecyclerView.ViewHolder(binding.root)
}
