/*
 * Shows a list of collected goods with their name, price and an image loaded by Glide, plus a
 * selection icon that appears only when the bean's isShow flag is set. The list is fixed when the
 * adapter is built. onBindViewHolder fills each holder through bind and wires two callbacks that
 * the caller registers beforehand. A row click first asks for a full rebind and then reports the
 * bean. An icon click reports the bean and then flips the icon locally.
 */
package com.quadatro.blessedgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.CollectListBean

class GoodsCollectionAdapter(private val list: List<CollectListBean>) : RecyclerView.Adapter<GoodsCollectionAdapter.CateTitleListHolder>() {

    private var mListener : ((CollectListBean) -> Unit) ?= null
    fun setOnTitleClickListener(listener: (CollectListBean) -> Unit) {
        this.mListener = listener
    }

    private var mChangeCartItemStateListener : ((CollectListBean) -> Unit) ?= null
    fun setOnChangeCartItemStateListener(listener: (CollectListBean) -> Unit) {
        this.mChangeCartItemStateListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateTitleListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_goods_collection, parent, false)
        return CateTitleListHolder(view)
    }

    override fun onBindViewHolder(holder: CateTitleListHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener {
            // This asks for a rebind of every row, which happens on the next layout pass, so any
            // bean changes the callback makes afterwards still get drawn.
            notifyDataSetChanged()
            mListener?.invoke(list[position])
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_select).setOnClickListener {
            mChangeCartItemStateListener?.invoke(list[position])
            //本地控制
            if (list[position].selected == 1) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.icon_select_no)
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.icon_select)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    class CateTitleListHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val tvGoodsName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_goods_name) }

        private val tvPrice by lazy { item.findViewById<AppCompatTextView>(R.id.tv_price) }

        private val ivSelect by lazy { item.findViewById<AppCompatImageView>(R.id.iv_select) }

        private val ivMain by lazy { item.findViewById<AppCompatImageView>(R.id.iv_goods_pic) }

        fun bind(item: CollectListBean) {
            tvGoodsName.text = item.name
            tvPrice.text = item.price
            Glide.with(itemView).load(item.image).into(ivMain)
            // An isShow of 1 shows the icon. Any other value sets it to GONE, so it takes no space
            // in the row.
            if (item.isShow == 1) {
                //显示
                ivSelect.visibility = View.VISIBLE
                if (item.selected == 1) {
                    ivSelect.setImageResource(R.mipmap.icon_select)
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_select_no)
                }
            } else {
                ivSelect.visibility = View.GONE
            }
        }
    }
}
