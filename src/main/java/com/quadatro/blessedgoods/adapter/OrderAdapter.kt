/*
 * Renders OrderBean rows as order cards through view binding. Each card shows the first goods
 * item, the paid amount with a unit chosen by order_type, a status label, and action buttons
 * chosen by order_status. setData replaces the rows and addData appends to them, and both redraw
 * the whole list. Every bind reattaches all click handlers, which route to an OnOrderItemListener;
 * when it is null, taps do nothing.
 */
package com.quadatro.blessedgoods.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.bean.OrderBean
import com.quadatro.blessedgoods.databinding.AdapterOrderBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.interfaces.OnOrderItemListener

class OrderAdapter() : RecyclerView.Adapter<OrderAdapter.OrderHolder>() {
    private var mListener: OnOrderItemListener? = null
    /**
     * The adapter owns this list. setData and addData copy elements into it, so later changes to
     * the caller's list are not seen.
     */
    private val mData = mutableListOf<OrderBean>()

    fun setData(list: List<OrderBean>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<OrderBean>) {
        mData.addAll(list)
        // Appending still redraws every row, not only the new range.
        notifyDataSetChanged()
    }

    fun setOnOrderItemListener(listener: OnOrderItemListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        return OrderHolder(
            AdapterOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        // The listener is passed by value here, so a listener set after a row is bound only
        // reaches rows bound later.
        holder.bind(mData[position], mListener)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class OrderHolder(val binding: AdapterOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(orderBean: OrderBean, listener: OnOrderItemListener? = null) {

            binding.apply {
                root.setOnClickListener { listener?.onOrderClick(orderBean) }
                // Only the first ten characters are shown. A value of ten or fewer characters
                // leaves tvDate as it was.
                if (!TextUtils.isEmpty(orderBean.create_time) && orderBean.create_time.length > 10) {
                    tvDate.text = orderBean.create_time.substring(0, 10)
                }
                orderBean.order_goods?.let { goodsList ->
                    if (!goodsList.isNullOrEmpty()) {
                        // Only the first goods item is shown, and tvNum and tvTotalNum both use
                        // its goods_num. A null or empty goods list leaves the image, name, spec
                        // and cost views unchanged.
                        val good = goodsList.get(0)
                        Glide.with(binding.root).load(good.image).into(ivGoodsPic)
                        tvGoodsName.text = good.goods_name
                        tvGoodsSpec.text = good.spec_value
                        tvNum.text = "x${good.goods_num}"
                        tvTotalNum.text = "共${good.goods_num}件"
                        // order_type 1 appends a points unit and 2 appends a voucher unit. Any
                        // other value, including null, appends nothing.
                        val priceUnit = when (orderBean.order_type) {
                            1 -> {
                                "(积分)"
                            }
                            2 -> {
                                "(兑换券)"
                            }
                            else -> {
                                ""
                            }
                        }
                        // For example, order_amount 100 with order_type 1 gives "实付金额:100(积分)".
                        tvCost.text = "实付金额:" + orderBean.order_amount + priceUnit
                    }
                }
                tvOrderStatus.text = getOrderStatusByCode(orderBean.order_status)
                // Status 1 shows only the remind button, 2 shows track and confirm, and 3 shows
                // after-sale. Every other status, including 0 and null, hides both buttons. Each
                // visible button's listener is replaced on every bind.
                when (orderBean.order_status) {
                    1 -> {
                        tvLeft.visibility = View.GONE
                        tvRight.visibility = View.VISIBLE
                        tvRight.text = "提醒发货"
                        // remindSendGoods receives no order, so the callee cannot tell which order
                        // was tapped.
                        tvRight.setOnClickListener { listener?.remindSendGoods() }
                    }
                    2 -> {
                        tvLeft.visibility = View.VISIBLE
                        tvRight.visibility = View.VISIBLE
                        tvLeft.text = "查看物流"
                        tvRight.text = "确认收货"
                        tvLeft.setOnClickListener { listener?.checkMail(orderBean) }
                        // confirmReceive is wrapped in OnLimitClickHelper with 2000, while
                        // checkMail is called directly.
                        tvRight.setOnClickListener(OnLimitClickHelper(object : OnLimitClickListener {
                            override fun onClick(v: View?) {
                                listener?.confirmReceive(orderBean)
                            }
                        }, 2000))
                    }
                    3 -> {
                        tvLeft.visibility = View.GONE
                        tvRight.visibility = View.VISIBLE
                        tvRight.text = "申请售后"
                        // After-sale uses the same wrapper, but with 1000 instead of 2000.
                        tvRight.setOnClickListener(OnLimitClickHelper(object : OnLimitClickListener {
                            override fun onClick(v: View?) {
                                listener?.afterSaleService(orderBean)
                            }
                        }, 1000))
                    }
                    else -> {
                        tvLeft.visibility = View.GONE
                        tvRight.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Codes 0 to 3 map to pending payment, pending shipment, pending receipt and completed.
         * Null or any other code shows the closed label.
         */
        private fun getOrderStatusByCode(status: Int?): String =
            when (status) {
                0 -> "待付款"
                1 -> "待发货"
                2 -> "待收货"
                3 -> "已完成"
                else -> "已关闭"
            }
    }

}
