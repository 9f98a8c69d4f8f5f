/*
 * Shows a list of BannerBean goods in a RecyclerView, each row with an image loaded through Glide,
 * a title and a price string whose prefix or suffix depends on the goods type. setData replaces
 * the list and refreshes the whole view. A single click callback registered with
 * setOnGoodsClickListener receives the tapped bean. The showText flag, fixed at construction,
 * decides whether name and price are shown at all.
 */
package com.quadatro.blessedgoods.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.BannerBean

class GoodsAdapter(val showText: Boolean = true) : RecyclerView.Adapter<GoodsAdapter.GoodsHolder>() {

    private val mData = ArrayList<BannerBean>()

    /**
     * Stays null until setOnGoodsClickListener is called, and while it is null, row clicks do
     * nothing.
     */
    private var mListener: ((BannerBean) -> Unit)? = null

    fun setData(list: List<BannerBean>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnGoodsClickListener(listener: (BannerBean) -> Unit) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        return GoodsHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_goods, parent, false))
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        holder.bind(mData[position])
        holder.itemView.setOnClickListener { mListener?.invoke(mData[position]) }
        // Visibility is set on every bind in both branches because holders are reused across rows.
        if (showText) {
            holder.tvName.visibility = View.VISIBLE
            holder.tvPrice.visibility = View.VISIBLE
        } else {
            holder.tvName.visibility = View.GONE
            holder.tvPrice.visibility = View.GONE
        }
    }

    override fun getItemCount() = mData.size

    class GoodsHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each view is looked up on first access and then cached by the lazy delegate for the
         * holder's lifetime.
         */
        val ivPic: AppCompatImageView by lazy { view.findViewById(R.id.iv_goods_pic) }
        val tvName: AppCompatTextView by lazy { view.findViewById(R.id.tv_goods_name) }
        val tvPrice: AppCompatTextView by lazy { view.findViewById(R.id.tv_goods_price) }

        fun bind(goods: BannerBean) {
            // An empty or null litpic skips the Glide load and clears what a recycled row showed.
            if (!TextUtils.isEmpty(goods.litpic)) {
                Glide.with(itemView).load(goods.litpic).into(ivPic)
            } else {
                Glide.with(itemView).clear(ivPic)
            }
            tvName.text = goods.title
            val priceHead: String
            val priceTail: String
            // Type "1" or "2" prefixes a yuan sign, and "3" or "4" append a points or voucher
            // suffix, so type "3" with info "500" shows "500积分"; any other type shows info alone.
            when (goods.type) {
                "1", "2" -> {
                    priceHead = "¥"
                    priceTail = ""
                }
                "3" -> {
                    priceHead = ""
                    priceTail = "积分"
                }
                "4" -> {
                    priceHead = ""
                    priceTail = "兑换券"
                }
                else -> {
                    priceHead = ""
                    priceTail = ""
                }
            }
            tvPrice.text = "$priceHead${goods.info}$priceTail"
        }
    }
}
