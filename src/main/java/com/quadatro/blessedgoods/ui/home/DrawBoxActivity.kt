/*
 * Runs a blind-box draw screen: it shows the box goods banner, the user's prize counts, a cooldown
 * before the next draw, and the dialogs that follow a draw. The view model is asked for data in
 * initData, and observe routes each result stream to a collector or handler that is handed this
 * activity and calls back into its internal methods. A tap on the draw button checks for an
 * earlier prize, then opens a payment sheet, then starts the box animation through the view model.
 * While the animation runs, back navigation is blocked. When it stops, the result dialog leads to
 * shipping (with an address picker and a second confirmation) or to the other dialog paths.
 */
package com.quadatro.blessedgoods.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.GoodsAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.bean.BannerBean
import com.quadatro.blessedgoods.bean.HomeBean
import com.quadatro.blessedgoods.bean.HomeGoods
import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.bean.SimpleTipBean
import com.quadatro.blessedgoods.bean.TipDialogBean
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.databinding.ActivityDrawBoxBinding
import com.quadatro.blessedgoods.databinding.DialogDrawBoxConfirmBinding
import com.quadatro.blessedgoods.databinding.DialogSecondConfirmSendPrizeBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.interfaces.onPrizeDialogListener
import com.quadatro.blessedgoods.model.DrawBoxModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.util.DateUtils
import com.quadatro.blessedgoods.widgets.BottomSheet
import com.quadatro.blessedgoods.widgets.DrawResultDialog
import com.quadatro.blessedgoods.widgets.HandleLastDrawDialog
import com.quadatro.blessedgoods.widgets.SendPrizeDialog
import com.quadatro.blessedgoods.widgets.SimpleTipsDialog
import com.quadatro.blessedgoods.widgets.TipsDialog
import kotlinx.coroutines.flow.collect
import java.math.BigDecimal
import java.util.Date

/**
 * Implements OnLimitClickListener so the back, history and draw views route their clicks through
 * OnLimitClickHelper into onClick; the draw button is given 1200 as its second argument.
 */
class DrawBoxActivity : BaseActivity(), OnLimitClickListener {
    internal lateinit var binding: ActivityDrawBoxBinding
    internal val viewModel by viewModels<DrawBoxModel>()

    /**
     * False only between startBoxRun and the box stop listener; dispatchKeyEvent swallows the back
     * key while it is false.
     */
    private var backEnabled = true

    /**
     * Goods used to price the draw sheet; showDrawDialog returns without showing anything while
     * this is null or empty.
     */
    internal var goodsList: List<HomeGoods>? = null
    /**
     * showDrawDialog also returns early while this is null, since the sheet's balance and coupon
     * figures come from it.
     */
    internal var mUserInfo: UserInfo? = null
    internal var isFirstCheck = true
    private var mGoodsAdapter: GoodsAdapter? = null
    /**
     * Must be set before the box animation stops, because the stop listener does nothing without
     * it and showDrawResultDialog dereferences it with !!.
     */
    internal var curPrizeBean: PrizeBean? = null//当前奖品
    /**
     * Kept so that the address picker's result can update the dialog that is still open.
     */
    private var sendPrizeDialog: SendPrizeDialog? = null
    /**
     * Null until an address is picked here or supplied from outside this class; the shipping path
     * asks the user to add an address while it is null.
     */
    internal var curAddressBean: AddressListBean? = null//当前地址
    /**
     * Cooldown between draws in milliseconds: 3 × 60 × 1000 = 180000.
     */
    private val TIME_DISTANCE = 3 * 60 * 1000

    /**
     * Address picker result: cancelled or data-less returns are ignored, otherwise the "DATA_PAGE"
     * extra is parsed from JSON into the current address and the open send dialog shows the parts
     * joined without separators.
     */
    val launcherContractActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.data == null || result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        result.data?.run {
            curAddressBean = Gson().fromJson(
                getStringExtra("DATA_PAGE").toString(),
                AddressListBean::class.java
            )
            val mAddress =
                curAddressBean?.province + curAddressBean?.city + curAddressBean?.district + curAddressBean?.address
            sendPrizeDialog?.setAddress(mAddress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrawBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.tvDrawHistory.setOnClickListener(OnLimitClickHelper(this))
        binding.tvDrawBox.setOnClickListener(OnLimitClickHelper(this, 1200))
        // Runs when the box animation stops; nothing happens without a prize, and UI work waits
        // until the screen is at least STARTED, so a draw that ends in the background shows on return.
        binding.boxView.setOnStopListener {
            curPrizeBean?.let {
                lifecycleScope.launchWhenStarted {
                    enableBack()
                    // Refreshing index data also refreshes prize_time, which restarts the cooldown
                    // countdown and re-enables the draw button when it ends; member info is
                    // refreshed too, so the next draw sheet shows what this draw spent.
                    viewModel.loadIndexData()
                    viewModel.loadMemberInfo()
                    showDrawResultDialog()
                    binding.boxView.reset()
                }
            }
        }
        // The placeholder banner below fills the horizontal list until getBoxList delivers the
        // real items.
        binding.rvBoxProduct.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        setBoxGoodsList(listOf(BannerBean(0,"","","","","","",1)))
        initData()
        observe()
    }

    /**
     * Each call starts a load whose result arrives through the streams subscribed in observe, so
     * the order of these calls does not fix the order in which results arrive.
     */
    private fun initData() {
        viewModel.getBoxList()
        viewModel.loadIndexData()
        viewModel.loadMemberInfo()
        viewModel.checkPrize()
    }

    /**
     * Each stream gets its own coroutine because collect suspends until its flow ends, and a
     * second collect in the same block would never start.
     */
    private fun observe() {
        lifecycleScope.launchWhenCreated {
            viewModel.boxsData.collect(BannerFlowCollector(this@DrawBoxActivity))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.indexData.collect(HomeFlowCollector(this@DrawBoxActivity))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.memberInfo.collect(UserInfoFlowCollector(this@DrawBoxActivity))
        }

        lifecycleScope.launchWhenCreated {
            viewModel.checkPrize.observe(this@DrawBoxActivity) {
                it.parseData(PrizeCheckResultHandler(this@DrawBoxActivity))
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.prizeData.observe(this@DrawBoxActivity) {
                it.parseData(PrizeStartResultHandler(this@DrawBoxActivity))
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.sellPrizeData.collect(SellFlowCollector(this@DrawBoxActivity))
        }

        //默认地址
        lifecycleScope.launchWhenCreated {
            viewModel.defaultAddress.observe(this@DrawBoxActivity) {
                it.parseData(AddressListResultHandler(this@DrawBoxActivity))
            }
        }

        //配送
        lifecycleScope.launchWhenCreated {
            viewModel.deliverBox.observe(this@DrawBoxActivity) { response ->
                response.parseData(SendResultHandler(this@DrawBoxActivity, response))
            }
        }

    }

    /**
     * banner
     */
    internal fun setBoxGoodsList(datas: List<BannerBean>) {
        // The adapter and its click handler are created once; later calls only replace the data.
        if (mGoodsAdapter == null) {
            mGoodsAdapter = GoodsAdapter(false)
            mGoodsAdapter?.setOnGoodsClickListener {
                //商品跳转
                if (it.is_jump == 2) {
                    var mId = -1
                    try {
                        mId = it.url.toInt()
                    } catch (e: Exception) {

                    }
                    GoodsDetailActivity.startGoodsDetail(this@DrawBoxActivity, mId)
                }
            }
            mGoodsAdapter!!.setData(datas)
            binding.rvBoxProduct.adapter = mGoodsAdapter
        } else {
            mGoodsAdapter?.setData(datas)
        }
    }


    /**
     * 设置抽盒时间
     */
    internal fun getDrawBoxTimeDistance(lastDate: String?) {//3分钟
        if (TextUtils.isEmpty(lastDate)) {
            binding.tvDrawBox.isEnabled = true
            binding.tvCountDown.text = "0"
            return
        }
        val lastTimeStamp = DateUtils.time2Stamp(lastDate)
        val curTimeStamp = Date().time
        val distance = curTimeStamp - lastTimeStamp
        if (distance >= TIME_DISTANCE) {
            binding.tvDrawBox.isEnabled = true
            binding.tvCountDown.text = "0"
        } else {
            binding.tvDrawBox.isEnabled = false
            DateUtils.countDown(((TIME_DISTANCE - distance) / 1000).toInt(), lifecycleScope, {
                binding.tvCountDown.text = (it).toString()
            }) {
                binding.tvCountDown.text = "0"
                binding.tvDrawBox.isEnabled = true
            }
        }
    }

    /**
     * Null counts show as 0, and a negative box_number is clamped to 0.
     */
    internal fun setData(homeBean: HomeBean) {
        binding.tvCollectionNum.text = (homeBean.count_prize ?: 0).toString()
        binding.tvLastBoxNum.text =
            (if (homeBean.box_number < 0) 0 else homeBean.box_number).toString()
        binding.tvTodayNum.text = (homeBean.today_prize ?: 0).toString()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_draw_history -> {
                startActivity(Intent(this, DrawHistoryActivity::class.java))
            }
            R.id.tv_draw_box -> {
                // Remaining seconds are read from the countdown text. For example, "45" shows a
                // tip asking the user to wait 45 s, and "0" or empty lets the draw go ahead.
                val second = binding.tvCountDown.text.toString()
                if (!TextUtils.isEmpty(second) && second.toInt() > 0) {
                    showSingleBtnTip(
                        SimpleTipBean(
                            "提示", "您需要再等待" + second + "s后可再次抽取盲盒！", "确定"
                        )
                    )
                    return
                }
                // A draw starts by checking for an unhandled prize first; any result but a settled
                // prize (is_settlement 1) opens the draw dialog, via the checkPrize observer.
                viewModel.checkPrize()

            }
        }
    }

    /**
     * 上次抽中处理
     */
    internal fun showLastTimePrizeResult() {
        // Needs curPrizeBean to be non-null; the dialog gets the prize type and image plus a
        // listener that holds both the dialog and this activity.
        HandleLastDrawDialog(
            this, R.style.DrawResultDialog
        ).apply {
            show(this@DrawBoxActivity.curPrizeBean!!.type,
                this@DrawBoxActivity.curPrizeBean!!.goods_image,
                HandleLastDrawListener(this, this@DrawBoxActivity))
        }
    }

    /**
     * 抽奖提示框
     */
    internal fun showDrawDialog() {
        if (goodsList == null || goodsList!!.isEmpty() || mUserInfo == null) return
        // The price shown is that of one randomly chosen goods item, so it can differ between
        // openings of the sheet.
        val randomGoodsInfo = goodsList!![(goodsList!!.indices).random()]
        val userInfo = mUserInfo!!
        val drawBoxBinding = DialogDrawBoxConfirmBinding.inflate(layoutInflater)
        drawBoxBinding.tvPrice.text = "￥" + randomGoodsInfo.goods_price
        drawBoxBinding.tvBalance.text = "￥" + userInfo.money
        drawBoxBinding.tvCouponNum.text = userInfo.prize_coupon.toString()
        val couponLast: String//剩余盲盒券
        var moneyLast = ""//剩余余额
        var couponCost = ""//本次消耗
        val money = userInfo.money
        var prizeType = 0
        // Payment choice: a coupon is preferred (type 1), then a balance of at least 1200 (type
        // 2); with neither, the confirm button is disabled and the type stays 0. For example, 0
        // coupons and money "1500.5" gives type 2 and a remaining balance of 1500.5 − 1200 =
        // 300.5, computed with BigDecimal to avoid floating-point text.
        if (userInfo.prize_coupon > 0) {//优先使用奖券
            prizeType = 1
            couponLast = "盲盒券(${userInfo.prize_coupon - 1})"
            moneyLast = "余额：￥${userInfo.money}"
            couponCost = "盲盒券(-1)"
        } else if (!TextUtils.isEmpty(money) && money!!.toDouble() >= 1200.0) {
            prizeType = 2
            couponLast = "盲盒券(${userInfo.prize_coupon})"
            moneyLast = "余额：￥" + BigDecimal(money).subtract(BigDecimal(1200))
            couponCost = "余额(-1200)"
        } else {
            couponLast = "盲盒券(${userInfo.prize_coupon})"
            moneyLast = "余额：￥${userInfo.money}"
            couponCost = "0"
            drawBoxBinding.tvGoDraw.isEnabled = false
            prizeType = 0
        }
        drawBoxBinding.tvCouponCost.text = couponCost
        drawBoxBinding.tvCouponLast.text = couponLast
        drawBoxBinding.tvMoneyLast.text = moneyLast
        val sheet = BottomSheet.BottomSheetBuilder(this).setContentView(drawBoxBinding.root).build()
        sheet.show()
        drawBoxBinding.tvGoDraw.setOnClickListener {
            sheet.dismiss()
            // The main draw button stays disabled from here until something re-enables it, such as
            // the countdown that setData-related refreshes can restart.
            binding.tvDrawBox.isEnabled = false
            if (prizeType > 0) {//开始抽盒
                viewModel.setPrize(prizeType)
            }
        }
    }


    /**
     * Starts the animation whose end fires the stop listener set in onCreate. Back and history are
     * locked until then.
     */
    internal fun startBoxRun() {
        binding.boxView.startCycle()
        disableBack()
    }

    private fun disableBack() {
        binding.ivBack.isEnabled = false
        backEnabled = false
        binding.tvDrawHistory.isEnabled = false
    }

    private fun enableBack() {
        binding.ivBack.isEnabled = true
        backEnabled = true
        binding.tvDrawHistory.isEnabled = true
    }

    /**
     * Only the back key is consumed while locked; every other key event passes through.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (!backEnabled) {
            if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * 抽盒结果
     */
    private fun showDrawResultDialog() {
        // A new dialog is built on each call. Both the send dialog's left button and the second
        // confirmation's left button come back here, so declining shipping returns to this result.
        DrawResultDialog(
            this, R.style.DrawResultDialog
        ).apply {
            show(curPrizeBean!!, DrawResultDialogListener(this, this@DrawBoxActivity))
        }
    }


    /**
     * 发送奖励
     */
    internal fun showSendPrizeDialog(prizeBean: PrizeBean) {
        // A fresh dialog replaces the stored one each time, and the address picker result then
        // goes to the newest one.
        sendPrizeDialog = SendPrizeDialog(
            this, R.style.DrawResultDialog
        )
        // No address shows as empty text.
        val mAddress = curAddressBean?.run { province + city + district + address }
        sendPrizeDialog?.show(
            prizeBean.type,
            mAddress,
            object : OnTipDialogListener {
                override fun onLeft() {
                    sendPrizeDialog?.dismiss()
                    showDrawResultDialog()
                }
                override fun onRight() {
                    sendPrizeDialog?.dismiss()
                    // Without an address the user is sent to add one; with one, a second
                    // confirmation sheet is shown before anything is sent.
                    if (curAddressBean == null) showNeedAddAddress() else showSendPrizeDialogSecond()
                }
            }
        ) {
            val intent = Intent(this@DrawBoxActivity, AddressHomeActivity::class.java)
            launcherContractActivity.launch(intent)
        }
    }

    /**
     * 发货确认弹窗
     */
    private fun showSendPrizeDialogSecond() {
        val secondBinding = DialogSecondConfirmSendPrizeBinding.inflate(layoutInflater)
        val sheet = BottomSheet.BottomSheetBuilder(this).setContentView(secondBinding.root).build()
        sheet.show()
        // Same address fields as the send dialog, but separated by spaces for readability.
        secondBinding.tvAddress.text = StringBuilder()
            .append(curAddressBean?.province).append(' ')
            .append(curAddressBean?.city).append(' ')
            .append(curAddressBean?.district).append(' ')
            .append(curAddressBean?.address)
            .toString()
        secondBinding.tvLeft.setOnClickListener {
            sheet.dismiss()
            showDrawResultDialog()
        }
        secondBinding.tvRight.setOnClickListener {
            sheet.dismiss()
            //执行发货操作
            curPrizeBean?.let { curPrizeBean ->
                 curAddressBean?.let {curAddressBean  ->
                     viewModel.deliverGoods(curPrizeBean.id,curAddressBean.contact,curAddressBean.province_id,curAddressBean.city_id,curAddressBean.district_id,curAddressBean.address,curAddressBean.telephone)
                 }
            }
        }
    }

    /**
     * 寄售成功回调
     */
    internal fun showSellPrizeSuccessDialog() {
        // The left and right button texts continue drawing or go to the personal center; their
        // handling lives in SellPrizeSuccessListener, which receives both the dialog and this
        // activity.
        TipsDialog(
            this, R.style.DrawResultDialog
        ).apply {
            show(TipDialogBean("寄售成功", "您已成功寄售普通款盲盒，相应奖励已发放！",
                "恭喜您！您已抽中普通款盲盒，您已选择为立即寄售，相应奖励已发放至我的钱包，请立即前往查看！",
                "继续抽盲盒","前往个人中心"), SellPrizeSuccessListener(this, this@DrawBoxActivity))
        }
    }
    /**
     * 发货成功回调
     */
    internal fun showSendSuccessDialog(content: String?) {
        SimpleTipsDialog(
            this, R.style.DrawResultDialog
        ).apply {
            // Shows the server-supplied text when there is some, else a fixed message pointing to
            // the order list.
            show("发货成功", content ?: "操作成功，请在我的-全部订单中查看发货信息", "确定") {
                dismiss()
            }
        }
    }

    /**
     * 只有左侧的单按钮弹窗
     */
     internal fun showSingleBtnTip(simpleTipBean: SimpleTipBean){
         // Single-button tip; the button only dismisses it.
         SimpleTipsDialog(
             this, R.style.DrawResultDialog
         ).apply {
             show(simpleTipBean.title, simpleTipBean.content, simpleTipBean.leftMsg) {
                 dismiss()
             }
         }
    }

    internal fun showNeedAddAddress(){
        SimpleTipsDialog(
            this, R.style.DrawResultDialog
        ).apply {
            show("提示", "请添加默认收货地址", "确定") {
                dismiss()
                // Plain startActivity is used here, so an address picked from this path does not
                // come back through launcherContractActivity.
                startActivity(Intent(this@DrawBoxActivity, AddressHomeActivity::class.java))
            }
        }
    }

}
