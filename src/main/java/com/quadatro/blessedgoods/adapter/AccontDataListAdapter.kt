/*
 * Renders balance-change records as RecyclerView rows, each with a shortened date, a label and a
 * signed amount coloured by direction. setData replaces the rows and addData appends to them, and
 * both redraw the whole list with notifyDataSetChanged. The tapped record is passed to the lambda
 * given to setOnItemClickListener.
 */
package com.quadatro.blessedgoods.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.InComeListBean

class AccontDataListAdapter : RecyclerView.Adapter<AccontDataListAdapter.CateTitleListHolder>() {

    private val mData = mutableListOf<InComeListBean>()

    private var mListener: ((InComeListBean) -> Unit)? = null

    fun setOnItemClickListener(listener: ((InComeListBean) -> Unit)) {
        mListener = listener
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateTitleListHolder {
        return CateTitleListHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_income_list, parent, false)
        )
    }

     override fun onBindViewHolder(holder: CateTitleListHolder, position: Int) {
        holder.bind(mData[position])
        holder.itemView.setOnClickListener {
            // The lambda looks up the record by the position captured at bind time, not by the
            // holder's current adapter position.
            mListener?.invoke(mData[position])
        }
    }

     override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<InComeListBean>) {
        mData.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<InComeListBean>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    class CateTitleListHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val tvDate by lazy { item.findViewById<AppCompatTextView>(R.id.tv_date) }
        private val tvName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_name) }
        private val tvValue by lazy { item.findViewById<AppCompatTextView>(R.id.tv_value) }
        fun bind(item: InComeListBean) {
            var date = item.create_time
            // Shorten "yyyy-MM-dd..." to "MM/dd"
            if(!TextUtils.isEmpty(item.create_time) && item.create_time.length > 10){
                // Only strings longer than ten characters are cut: characters 5 to 9 of
                // "yyyy-MM-dd HH:mm" give "MM-dd", and the dashes then become slashes. An empty
                // value or one of exactly ten characters is shown unchanged.
                date = item.create_time.substring(5,10).replace("-","/")
            }
            tvDate.text= date
            var name = item.remark
            // Only this exact combination of codes swaps the remark for a fixed label; every other
            // record shows its remark as is.
            if(item.source_type == "2" && item.change_type == 1 && item.type == "3"){
                name = "提现失败退回"
            }
            tvName.text = name
            var symbol = "-"
            // change_type 1 gets green text and a "+" prefix, and any other value, 0 included,
            // gets red and "-". change_amount is appended as received.
            if(item.change_type == 1){
                tvValue.setTextColor(Color.parseColor("#008e25"))
                symbol = "+"
            }else{
                tvValue.setTextColor(Color.RED)
                symbol = "-"
            }
            tvValue.text = symbol+item.change_amount
        }
    }
}
