/*
 * Renders cart items as rows of R.layout.adapter_shop_car_list and turns taps on each row into
 * callbacks that carry that row's CartGoodsListBean. Callers register up to five optional lambdas
 * through the setters, and an unset one makes its gesture do nothing beyond the local view change.
 * bind draws a bean's current state. onBindViewHolder wires the row, photo, label, selection and
 * quantity controls. Those handlers update the visible icon or count at once but never modify the
 * bean themselves, leaving that to the listener.
 */
package com.quadatro.blessedgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.CartGoodsListBean

/**
 * The list is read by position on every bind and click; the adapter never changes it or calls
 * notify, so refreshing after data changes rests with the caller.
 */
class CartListAdapter(private val list: List<CartGoodsListBean>) :
    RecyclerView.Adapter<CartListAdapter.CarGoodsListHolder>() {

    /**
     * Fired on a tap anywhere on the row.
     */
    private var mListener: ((CartGoodsListBean) -> Unit)? = null
    /**
     * Shared by three gestures: a long press on the photo, a tap on the order_state label, and
     * subtract when goods_num is 1 or less.
     */
    private var mDelItemListener: ((CartGoodsListBean) -> Unit)? = null
    /**
     * Fired when the selection area is tapped, before the check icon is switched.
     */
    private var mChangeCartItemStateListener: ((CartGoodsListBean) -> Unit)? = null
    private var mChangeSubNumListener: ((CartGoodsListBean) -> Unit)? = null
    private var mChangeAddNumListener: ((CartGoodsListBean) -> Unit)? = null

    /**
     * Views are looked up once per holder on first use and reused across rebinds.
     */
    class CarGoodsListHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val tvName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_name) }
        private val tvScale by lazy { item.findViewById<AppCompatTextView>(R.id.tv_scale) }
        private val tvPriceValue by lazy { item.findViewById<AppCompatTextView>(R.id.tv_price_value) }
        private val tvBuyNumber by lazy { item.findViewById<AppCompatTextView>(R.id.tv_edit_buy_number) }
        private val orderState by lazy { item.findViewById<AppCompatTextView>(R.id.order_state) }
        private val ivMain by lazy { item.findViewById<AppCompatImageView>(R.id.iv_photo) }
        private val llNum by lazy { item.findViewById<LinearLayout>(R.id.ll_num) }
        private val ivSelect by lazy { item.findViewById<AppCompatImageView>(R.id.iv_select) }

        fun bind(item: CartGoodsListBean) {
            tvName.text = item.name
            tvScale.text = item.spec_value_str
            // The unit suffix depends on type: 1 picks the first label and any other value the
            // second; it is shown only for goods whose g_status is 1.
            val priceUnit = if (item.type == 1) {
                "积分"
            } else {
                "兑换券"
            }
            tvBuyNumber.text = item.goods_num.toString()
            if (item.selected == 1) {
                ivSelect.setImageResource(R.mipmap.icon_select)
            } else {
                ivSelect.setImageResource(R.mipmap.icon_select_no)
            }
            // A g_status of 1 shows the price with its unit and the quantity controls; any other
            // value hides the controls, shows the order_state label (which deletes on tap) and
            // replaces the price with fixed text.
            if (item.g_status == 1) {
                orderState.visibility = View.GONE
                llNum.visibility = View.VISIBLE
                tvPriceValue.text = item.price + priceUnit
            } else {
                orderState.visibility = View.VISIBLE
                llNum.visibility = View.GONE
                tvPriceValue.text = "已下架"

            }
            // Glide ties the image request to the row view, so loading follows that view's
            // lifecycle.
            Glide.with(itemView).load(item.img).into(ivMain)
        }

    }

    fun setOnItemClickListener(listener: (CartGoodsListBean) -> Unit) {
        this.mListener = listener
    }

    fun setOnDelItemListener(listener: (CartGoodsListBean) -> Unit) {
        this.mDelItemListener = listener
    }

    fun setOnChangeCartItemStateListener(listener: (CartGoodsListBean) -> Unit) {
        this.mChangeCartItemStateListener = listener
    }

    fun setOnChangeSubNumListener(listener: (CartGoodsListBean) -> Unit) {
        this.mChangeSubNumListener = listener
    }

    fun setOnChangeAddNumListener(listener: (CartGoodsListBean) -> Unit) {
        this.mChangeAddNumListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarGoodsListHolder {
        return CarGoodsListHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_shop_car_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CarGoodsListHolder, position: Int) {
        holder.bind(list[position])
        // Handlers are reassigned on each bind, so a recycled view gets fresh closures; each
        // closure uses the position captured at bind time.
        holder.itemView.setOnClickListener {
            mListener?.invoke(list[position])
        }

        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_photo)
            .setOnLongClickListener {
                mDelItemListener?.invoke(list[position])
                true
            }
        holder.itemView.findViewById<AppCompatTextView>(R.id.order_state).setOnClickListener {
            mDelItemListener?.invoke(list[position])
        }
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.frameLayout).setOnClickListener {
            mChangeCartItemStateListener?.invoke(list[position])
            // selected is read after the listener returns; a value of 1 switches the icon to
            // unselected and any other value to selected.
            if (list[position].selected == 1) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_select)
                    .setImageResource(R.mipmap.icon_select_no)
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_select)
                    .setImageResource(R.mipmap.icon_select)
            }
        }

        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_edit_subtract)
            .setOnClickListener {
                // Quantity never goes below 1 here: with goods_num 3 the listener fires and the
                // text shows 2, while with goods_num 1 the delete listener fires instead.
                if (list[position].goods_num > 1) {
                    mChangeSubNumListener?.invoke(list[position])
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit_buy_number)
                        .text = (list[position].goods_num - 1).toString()
                }else{
                    mDelItemListener?.invoke(list[position])
                }
            }
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_edit_add)
            .setOnClickListener {
                // Adding is allowed only while stock exceeds goods_num: stock 5 and goods_num 4
                // shows 5, whereas stock 5 and goods_num 5 shows a short toast and fires no
                // callback.
                if (list[position].stock > list[position].goods_num) {
                    mChangeAddNumListener?.invoke(list[position])
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit_buy_number)
                        .text = (list[position].goods_num + 1).toString()
                } else {
                    Toast.makeText(holder.itemView.context, "该商品库存不足", Toast.LENGTH_SHORT).show()
                }
            }

    }

    override fun getItemCount() = list.size
}
