/*
 * Holds a mutable list of goods for a category and shows each one with an image, name, sales count
 * and a price whose unit text depends on the goods type. setData replaces the contents and addData
 * appends to them. Both call notifyDataSetChanged, so every row rebinds. Row clicks and
 * add-to-cart clicks go to callbacks registered through the two setters; until a callback is set
 * it stays null and the click does nothing.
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
import com.quadatro.blessedgoods.bean.GoodsBean

class GoodsForCateAdapter : RecyclerView.Adapter<GoodsForCateAdapter.GoodsHolder>() {

    private val mList = mutableListOf<GoodsBean>()
    private var mListener: ((GoodsBean) -> Unit)? = null
    private var mAddCartListener: ((GoodsBean) -> Unit)? = null

    fun setData(list: List<GoodsBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<GoodsBean>?) {
        // A null or empty list leaves the contents unchanged and skips the refresh.
        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setOnGoodsClickListener(listener: (GoodsBean) -> Unit) {
        mListener = listener
    }

    fun setOnAddCartClickListener(listener: (GoodsBean) -> Unit) {
        mAddCartListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_cate_goods, parent, false)
        return GoodsHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        holder.bind(mList[position])
        // Both handlers look up mList by the position captured when the row was bound.
        holder.itemView.setOnClickListener { mListener?.invoke(mList[position]) }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_add_car).setOnClickListener { mAddCartListener?.invoke(mList[position]) }
    }

    override fun getItemCount(): Int = mList.size


    class GoodsHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val ivPic by lazy { item.findViewById<AppCompatImageView>(R.id.iv_goods_pic) }
        private val tvName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_goods_name) }
        private val tvPrice by lazy { item.findViewById<AppCompatTextView>(R.id.tv_goods_price) }
        private val tvSaleNum by lazy { item.findViewById<AppCompatTextView>(R.id.tv_sale_num) }

        fun bind(goods: GoodsBean) {
            Glide.with(itemView).load(goods.image).into(ivPic)
            tvName.text = goods.name
            tvSaleNum.text = "已售:" + goods.sales_sum
            // A type of 1 appends 积分 to the price, and every other type appends 兑换券. For example,
            // price 100 with type 2 shows 100兑换券.
            val priceUnit = if (goods.type == 1) "积分" else "兑换券"
            tvPrice.text = goods.price + priceUnit
        }
    }
}
