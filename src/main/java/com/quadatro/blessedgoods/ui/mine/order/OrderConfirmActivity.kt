/*
 * Shows an order confirmation page for points or voucher goods and submits the order. The
 * companion helpers start it with either a JSON-encoded cart selection (isCart 1) or a single item
 * and quantity (isCart 2). onCreate rebuilds the goods and cart-id lists from those extras and
 * asks OrderConfirmModel for confirmation details. The observers set up in observe() pass each
 * result to setPageData, which fills the page and records can_create and addressNowId. Quantity
 * changes and a newly picked address both change that shared state and request the details again
 * with the same five arguments. Confirm checks the state, shows a bottom sheet whose right button
 * submits the order, and the result observer closes the sheet.
 */
package com.quadatro.blessedgoods.ui.mine.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.OrderGoodsListAdapter
import com.quadatro.blessedgoods.bean.ConfirmPageData
import com.quadatro.blessedgoods.bean.OrderCartData
import com.quadatro.blessedgoods.bean.OrderCartGoods
import com.quadatro.blessedgoods.databinding.ActivityOrderConfirmBinding
import com.quadatro.blessedgoods.databinding.DialogConfirmTipsBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.OrderConfirmModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import com.quadatro.blessedgoods.widgets.BottomSheet

/**
 * Implements OnLimitClickListener so the three views wired in onCreate send their clicks, through
 * OnLimitClickHelper, to onClick.
 */
class OrderConfirmActivity : AppCompatActivity(), OnLimitClickListener {
    private lateinit var mBinding: ActivityOrderConfirmBinding
    private val viewModel: OrderConfirmModel by viewModels()
    /**
     * Holds the last response given to setPageData; onClick reads its address for the confirmation
     * sheet, so it stays null until a load succeeds.
     */
    private var confirmPageData: ConfirmPageData? = null
    var cartType = 1 //1：积分 2：兑换券
    var isCart = 1 //1:购物车 2：立即下单
    /**
     * Copied from every loaded response; the value 2 blocks confirming in onClick, and the
     * starting 1 does not block it.
     */
    var can_create = 1 //是否为可下单状态
    var ids = mutableListOf<Int>() //购物车id
    var goods = mutableListOf<OrderCartGoods>() //下单的商品列表
    var bottomSheet: BottomSheet? = null //确认
    /**
     * Empty at start, so the first detail request sends no address; setPageData and the
     * address-picker result overwrite it, and an empty value stops the confirm step.
     */
    var addressNowId = "" //当前选择的地址id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityOrderConfirmBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        mBinding.tvChangeAddress.setOnClickListener(OnLimitClickHelper(this))
        mBinding.tvConfirm.setOnClickListener(OnLimitClickHelper(this, 2500))
        // Observers are registered before the first detail request below is sent.
        observe()

        cartType = intent.getIntExtra("cartType", 1) //1：积分 2：兑换券
        isCart = intent.getIntExtra("isCart", 1) //1：购物车 2：立即下单

        // Any isCart value other than 1 takes the single-item branch.
        if (isCart == 1) {
            //购物车立即下单
            val cartDataString = intent.getStringExtra("orderCartData")
            // The extra is the Gson JSON written by confirmOrderForCart; each goods entry becomes
            // an OrderCartGoods of item_id and num, and every cart id is copied into ids.
            val orderCartData = Gson().fromJson(cartDataString, OrderCartData::class.java)
            for (item in orderCartData.goods) {
                val orderCartGoods = OrderCartGoods(item.item_id, item.num)
                goods.add(orderCartGoods)
            }

            for (cartId in orderCartData.cartIds) {
                ids.add(cartId)
            }
        } else {
            //立即下单
            val goodsId = intent.getStringExtra("goodsId").toString()
            // The quantity defaults to 1 when the extra is absent; in this branch goods holds just
            // this one item.
            val num = intent.getIntExtra("goodsNum", 1)
            val orderCartGoods = OrderCartGoods(goodsId, num)
            goods.add(orderCartGoods)

        }

        viewModel.getConfirmDetail(cartType, goods, ids, isCart, addressNowId)
    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {
            // parseData unpacks each detail response: success redraws the page, while an error is
            // only logged.
            viewModel.getOrderData.observe(this@OrderConfirmActivity) {
                it.parseData {
                    setOnSuccess {
                        setPageData(it!!)
                    }
                    setOnError {
                        Log.e("TAG", it.message.toString())
                    }
                }

            }
        }

        lifecycleScope.launchWhenCreated {
            // Handles the order submission result, and each outcome dismisses the confirmation
            // sheet before acting.
            viewModel.orderCartGoods.observe(this@OrderConfirmActivity) {
                it.parseData {
                    setOnSuccess {
                        bottomSheet?.dismiss()
                        orderSuccess()
                    }
                    setOnFailed { _, msg ->
                        bottomSheet?.dismiss()
                        Toast.makeText(this@OrderConfirmActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                    setOnError { e ->
                        bottomSheet?.dismiss()
                        Toast.makeText(this@OrderConfirmActivity, "下单失败！${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    /**
     * Opens the order list and finishes this screen, so going back does not return to the
     * submitted confirmation.
     */
    fun orderSuccess() {
        Toast.makeText(this, "下单成功", Toast.LENGTH_SHORT).show()
        val intent = Intent(this, OrderActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Redraws the whole page from one response and refreshes the can_create and addressNowId that
     * onClick checks.
     */
    private fun setPageData(data: ConfirmPageData) {
        confirmPageData = data

        if (data.address != null) {
            mBinding.tvUserName.text = data.address?.contact
            mBinding.tvUserPhone.text = data.address?.telephone
            mBinding.tvTopAddress.text = data.address?.address
            // The response's address becomes the current one, so later reloads and the submitted
            // order use it.
            addressNowId = data.address?.id.toString()
            val addressStr =
                data.address?.province.toString() + " " + data.address?.city + " " + data.address?.district
            mBinding.tvUserAddress.text = addressStr
            mBinding.tvUserAddressDetail.text = data.address?.address
            mBinding.tvChangeAddress.text = "切换收货地址"
        } else {
            mBinding.tvUserAddress.text = "请先选择收货地址"
            mBinding.tvChangeAddress.text = "选择收货地址"
        }

        can_create = data.can_create

        // Cleared first so a notice from an earlier response does not stay; can_create 2 then
        // overwrites any surcharge text.
        mBinding.tvErrorTips.text = ""
        // For example, can_create 1 with shipping_price 10 shows the far-region notice with an
        // extra 10 积分.
        if (data.can_create == 1 && data.shipping_price > 0) {
            mBinding.tvErrorTips.text =
                "注：系统识别您的收货地址为较远地区，此单会加收" + data.shipping_price + "积分，敬请谅解！"
        }

        if (data.can_create == 2) {
            mBinding.tvErrorTips.text = "注：系统识别您的收货地址为较远地区，本单无法配送，敬请谅解！"
        }

        // For example, total_goods_price 300 with cartType 2 reads 300兑换券.
        mBinding.tvAllPrice.text =
            data.total_goods_price.toString() + if (cartType == 1) "积分" else "兑换券"

        mBinding.rvGoodsList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Every listed item is marked selected and given the current cartType before the adapter
        // is built.
        for (item in data.goods_lists) {
            item.selected = 1
        }
        for (item in data.goods_lists) {
            item.type = cartType
        }

        // A new adapter is created for every response and replaces the previous one.
        val adapter = OrderGoodsListAdapter(data.goods_lists)
        adapter.setOnChangeCartItemStateListener {
        }

        adapter.setOnChangeSubNumListener {
            //减少数量后重新获取确认页数据
            goods[it.position].num -= 1
            // The new total and notices come from the reloaded response, not from local
            // arithmetic.
            viewModel.getConfirmDetail(cartType, goods, ids, isCart, addressNowId)
        }

        adapter.setOnChangeAddNumListener {
            //增加数量后重新获取确认页数据
            goods[it.position].num += 1
            viewModel.getConfirmDetail(cartType, goods, ids, isCart, addressNowId)
        }

        mBinding.rvGoodsList.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_change_address -> {
                // 打开地址管理
                val intent = Intent(this, AddressHomeActivity::class.java)
                launcherContractActivity.launch(intent)
            }
            R.id.tv_confirm -> {
                // 下单功能
                if (can_create == 2) {
                    Toast.makeText(this, "您所选择的地址暂不支持发货", Toast.LENGTH_SHORT).show()
                    return
                }

                if (TextUtils.isEmpty(addressNowId)) {
                    Toast.makeText(this, "请先添加收货地址", Toast.LENGTH_SHORT).show()
                    return
                }

                val bottomSheetBinding = DialogConfirmTipsBinding.inflate(layoutInflater)
                bottomSheet = BottomSheet.BottomSheetBuilder(this).setContentView(
                    bottomSheetBinding.root
                ).build()
                bottomSheet!!.show()

                // Joins province, city, district and street with spaces to show the shipping
                // address in the sheet.
                val address =
                    confirmPageData?.address?.province + " " + confirmPageData?.address?.city + " " + confirmPageData?.address?.district + " " + confirmPageData?.address?.address
                bottomSheetBinding.tvAddress.text = address
                bottomSheetBinding.tvLeft.setOnClickListener {
                    // Cancel only closes the sheet and sends nothing.
                    bottomSheet!!.dismiss()
                }

                bottomSheetBinding.tvRight.setOnClickListener {
                    // The outcome arrives through the orderCartGoods observer in observe(), which
                    // dismisses this sheet. Until then a second tap sends no second order.
                    it.isEnabled = false
                    viewModel.orderCartGoods(cartType, goods, ids, isCart, addressNowId)
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any sheet still open so it does not outlive the activity.
        bottomSheet?.cancel()
    }

    // 注册地址选择页面启动器
    val launcherContractActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 此处是跳转的result回调方法
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Only an OK result carrying data gets here; its id extra replaces the current
                // address, and the reload brings shipping cost and can_create for the new address.
                addressNowId = data?.getStringExtra("id").toString()
                viewModel.getConfirmDetail(cartType, goods, ids, isCart, addressNowId)
            }
        }

    /**
     * Entry points for this screen; the extras they set are the ones onCreate reads.
     */
    companion object {
        /**
         * Direct purchase sets isCart to 2 and passes one spec id with its quantity.
         */
        fun confirmOrderForGoods(
            context: Context, cartType: Int, specId: String, goodsNum: Int
        ) {
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra("isCart", 2) //1：购物车 2：立即下单
            intent.putExtra("cartType", cartType) //1：积分 2：兑换券
            intent.putExtra("goodsId", specId)
            intent.putExtra("goodsNum", goodsNum)
            context.startActivity(intent)
        }

        /**
         * Cart purchase passes the selection as JSON, which Gson decodes back into OrderCartData
         * in onCreate.
         */
        fun confirmOrderForCart(context: Context, cartType: Int, orderCartData: OrderCartData) {
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra("isCart", 1) //1：购物车 2：立即下单
            intent.putExtra("cartType", cartType) //1：积分 2：兑换券
            intent.putExtra("orderCartData", Gson().toJson(orderCartData))
            context.startActivity(intent)
        }
    }
}
