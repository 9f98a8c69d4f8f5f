/*
 * Shows the after-sales entry for one order passed in through the "orderBean" extra by start.
 * initData fills in the first goods item's picture, name and spec, plus the paid amount tagged
 * with an order-type label. initView then routes the back, exchange and customer-service clicks
 * through OnLimitClickHelper to onClick. The exchange click passes the first item's item_id and
 * the order id to ExchangeGoodsActivity.
 */
package com.quadatro.blessedgoods.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.OrderBean
import com.quadatro.blessedgoods.databinding.ActivityAfterSalesBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.widgets.CallServiceDialog

class AfterSalesActivity : BaseActivity(), OnLimitClickListener {
    private lateinit var binding: ActivityAfterSalesBinding
    /**
     * Set in initData and read again in onClick, so initData must run before any click.
     */
    private var orderBean: OrderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAfterSalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        orderBean = intent.getSerializableExtra("orderBean") as OrderBean
        orderBean ?: return

        var hasGoods = orderBean!!.order_goods.isNullOrEmpty().not()
        if (hasGoods) {
            // Only the first goods item is displayed, even when the order holds several.
            var goods = orderBean!!.order_goods!![0]
            Glide.with(this).load(goods.image).apply {
                into(binding.ivGoodsPic)
            }
            binding.tvGoodsName.text = goods.goods_name
            // For a spec value of "Red" and a quantity of 2, this shows "Red x2".
            binding.tvGoodsSpec.text = goods.spec_value + " x" + goods.goods_num
        }

        var orderType = ""
        // Type 0 and type 1 get their own labels, and every other value falls to the third label.
        // An amount of 99.00 with type 1 is shown as the prefix, then 99.00, then the type-1 label
        // in parentheses.
        when(orderBean!!.order_type) {
            0 -> {
                orderType = "(普通)"
            }
            1 -> {
                orderType = "(积分)"
            }
            else -> {
                orderType = "(兑换券)"
            }
        }
        binding.tvPayed.text = "实付金额:${orderBean!!.order_amount}$orderType"
    }

    private fun initView() {
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.llTranslateGoods.setOnClickListener(OnLimitClickHelper(this))
        binding.llKefu.setOnClickListener(OnLimitClickHelper(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.ll_translate_goods -> {   // 换货
                // Stops here when there are no goods, so the [0] index below always has an
                // element.
                if (orderBean?.order_goods.isNullOrEmpty()) {
                    return
                }
                var itemId = orderBean!!.order_goods!![0].item_id!!
                ExchangeGoodsActivity.start(this, itemId, orderBean!!.id.toString())
            }
            R.id.ll_kefu -> {   // 联系客服
                CallServiceDialog(this).show()
            }
        }
    }

    companion object {
        fun start(context: Context, orderBean: OrderBean) {
            val intent = Intent(context, AfterSalesActivity::class.java)
            // The key must match the one initData reads the order back with.
            intent.putExtra("orderBean", orderBean)
            context.startActivity(intent)
        }
    }
}
