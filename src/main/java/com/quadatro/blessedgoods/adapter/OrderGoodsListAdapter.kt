/*
 * Shows a list of order goods rows, each with name, spec, price with a unit suffix, quantity,
 * image and a selection icon, and forwards row taps, selection toggles and quantity steps to
 * callbacks registered by the caller. onBindViewHolder first calls the holder's bind to fill the
 * views from the data item, then attaches click handlers that re-read list[position] each time
 * they fire. The quantity and selection handlers update only the on-screen text or icon. They
 * leave goods_num and selected on the item unchanged, so the registered callbacks must update the
 * data.
 */
package com.quadatro.blessedgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.OrderConfirmGoodsData

/**
 * The list is held as given and never copied, so changes made through it by callbacks are seen on
 * the next bind.
 */
class OrderGoodsListAdapter(private val list: List<OrderConfirmGoodsData>) :
    RecyclerView.Adapter<OrderGoodsListAdapter.CarGoodsListHolder>() {

    /**
     * Each callback slot holds at most one listener; a later setter call replaces the earlier one,
     * and a null slot makes the matching tap do nothing.
     */
    private var mListener: ((OrderConfirmGoodsData) -> Unit)? = null

    fun setOnItemClickListener(listener: (OrderConfirmGoodsData) -> Unit) {
        mListener = listener
    }


    private var mDelItemListener: ((OrderConfirmGoodsData) -> Unit)? = null

    fun setOnDelItemListener(listener: (OrderConfirmGoodsData) -> Unit) {
        mDelItemListener = listener
    }

    private var mChangeCartItemStateListener: ((OrderConfirmGoodsData) -> Unit)? = null

    fun setOnChangeCartItemStateListener(listener: (OrderConfirmGoodsData) -> Unit) {
        mChangeCartItemStateListener = listener
    }


    private var mChangeSubNumListener: ((OrderConfirmGoodsData) -> Unit)? = null

    fun setOnChangeSubNumListener(listener: (OrderConfirmGoodsData) -> Unit) {
        mChangeSubNumListener = listener
    }


    private var mChangeAddNumListener: ((OrderConfirmGoodsData) -> Unit)? = null

    fun setOnChangeAddNumListener(listener: (OrderConfirmGoodsData) -> Unit) {
        mChangeAddNumListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarGoodsListHolder {
        return CarGoodsListHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_shop_car_list, parent, false)
        )
    }

    /**
     * The handlers capture the position passed to this bind, so they stay tied to that index until
     * the row is bound again.
     */
    override fun onBindViewHolder(holder: CarGoodsListHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener {
            mListener?.invoke(list[position])
        }

        // The icon is chosen from the item's current flag, which is the opposite of it: selected 1
        // shows icon_select_no, anything else shows icon_select.
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.frameLayout).setOnClickListener {
            mChangeCartItemStateListener?.invoke(list[position])
            if (list[position].selected == 1)
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.icon_select_no)
            else
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_select).setImageResource(R.mipmap.icon_select)
        }

        // A decrement is allowed only above 1, so the quantity cannot drop below 1 here; with
        // goods_num 3 the text shows 2 while goods_num itself stays 3.
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_edit_subtract).setOnClickListener {
            if (list[position].goods_num > 1) {
                // Storing the adapter index on the item lets the callback know which row sent the
                // change.
                list[position].position = position
                mChangeSubNumListener?.invoke(list[position])
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit_buy_number)
                    .text = (list[position].goods_num - 1).toString()

            }
        }

        // An increment is allowed only while goods_num is below stock; with stock 5 and goods_num
        // 5 the tap is ignored, and with goods_num 4 the text shows 5.
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_edit_add).setOnClickListener {
            if (list[position].goods_num < list[position].stock) {
                list[position].position = position
                mChangeAddNumListener?.invoke(list[position])
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit_buy_number)
                    .text = (list[position].goods_num + 1).toString()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each view is looked up lazily on first access and then reused for every later bind of this
     * holder.
     */
    class CarGoodsListHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val tvName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_name) }
        private val tvScale by lazy { item.findViewById<AppCompatTextView>(R.id.tv_scale) }
        private val tvPriceValue by lazy { item.findViewById<AppCompatTextView>(R.id.tv_price_value) }
        private val tvBuyNumber by lazy { item.findViewById<AppCompatTextView>(R.id.tv_edit_buy_number) }
        private val ivMain by lazy { item.findViewById<AppCompatImageView>(R.id.iv_photo) }
        private val frameLayout by lazy { item.findViewById<LinearLayoutCompat>(R.id.frameLayout) }
        private val ivSelect by lazy { item.findViewById<AppCompatImageView>(R.id.iv_select) }
        fun bind(item: OrderConfirmGoodsData) {
            tvName.text = item.goods_name
            tvScale.text = item.spec_value_str
            // Type 1 gets one unit suffix and every other type gets the other.
            val priceUnit = if (item.type == 1) "积分" else "兑换券"
            tvPriceValue.text = item.sub_price + priceUnit
            tvBuyNumber.text = item.goods_num.toString()
            if (item.selected == 1) {
                ivSelect.setImageResource(R.mipmap.icon_select)
            } else {
                ivSelect.setImageResource(R.mipmap.icon_select_no)
            }
            // The selection area is hidden on every bind.
            frameLayout.visibility = View.INVISIBLE
            Glide.with(itemView).load(item.image).into(ivMain)
        }
    }
}
