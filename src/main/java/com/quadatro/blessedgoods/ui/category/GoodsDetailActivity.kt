/*
 * Shows one goods item from an id passed in the launching intent, and lets the user collect it,
 * open the cart screen, add it to the cart or go to order confirmation. onCreate inflates the
 * binding, wires click handlers, reads the id and asks the view model for the detail, then
 * subscribes to four result streams. The detail result feeds setData, which stores the GoodsDetail
 * that every later action reads, so those actions do nothing or stop until it has loaded.
 * Collection state lives in is_collect_now and changes only when an add or remove collection
 * result succeeds or a detail arrives. The spec sheet keeps the chosen spec index, quantity and
 * that spec's stock in fields that its own buttons read when adding to the cart or confirming an
 * order.
 */
package com.quadatro.blessedgoods.ui.category

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.SelectTitleListAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.GoodsBanner
import com.quadatro.blessedgoods.bean.GoodsDetail
import com.quadatro.blessedgoods.bean.SelectTitleListData
import com.quadatro.blessedgoods.databinding.ActivityGoodsDetailBinding
import com.quadatro.blessedgoods.databinding.DialogSelectSpecBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.GoodsDetailModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderConfirmActivity
import com.quadatro.blessedgoods.widgets.BottomSheet
import kotlinx.coroutines.flow.collect

class GoodsDetailActivity : BaseActivity() , OnLimitClickListener {

    private val viewModel: GoodsDetailModel by viewModels()
    /**
     * Stays -1 until initData reads the intent extra, which also defaults to -1 when absent.
     */
    private var mGoodsId = -1
    var mGoodsDetail: GoodsDetail? = null
    /**
     * Stock of the spec currently picked in the sheet; it is the upper bound for the quantity plus
     * button.
     */
    var selectGoodsStock : Int ?= 1

    lateinit var binding: ActivityGoodsDetailBinding
    var bottomSheet: BottomSheet? = null
    /**
     * Index into goods_item for the spec picked in the sheet; showSpecDialog resets it to 0 each
     * time.
     */
    var selectSpecIndex = 0
    /**
     * Quantity chosen in the sheet, kept between 1 and selectGoodsStock by the minus and plus
     * buttons.
     */
    var selectSpecNumber = 1
    /**是否被收藏*/
    var is_collect_now = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and observe, since every handler and result
        // callback touches it.
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        observe()
    }

    private fun initView() {
        // Every clickable view is wrapped in OnLimitClickHelper and routed to this activity's
        // onClick, which branches on the view id.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.llCollect.setOnClickListener(OnLimitClickHelper(this))
        binding.llCart.setOnClickListener(OnLimitClickHelper(this))
        binding.llSelectSpec.setOnClickListener(OnLimitClickHelper(this))
        binding.llTabLeft.setOnClickListener(OnLimitClickHelper(this))
        binding.llTabRight.setOnClickListener(OnLimitClickHelper(this))
        binding.tvBuy.setOnClickListener(OnLimitClickHelper(this))
        binding.tvAddCart.setOnClickListener(OnLimitClickHelper(this))
        // Keeps the tab indicator in step with scrolling: a scrollY below 1500 marks the left tab,
        // anything else the right, so scrolling to 1600 switches to the right. Each branch returns
        // early when the indicator already shows its tab, so colors are not reset on every scroll
        // event.
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < 1500) {
                if (binding.vTabLeft.visibility == View.VISIBLE)
                    return@setOnScrollChangeListener
                binding.tvTabLeft.setTextColor(Color.parseColor("#ff3333"))
                binding.tvTabRight.setTextColor(Color.parseColor("#333333"))
                binding.vTabLeft.visibility = View.VISIBLE
                binding.vTabRight.visibility = View.GONE
            } else {
                if (binding.vTabLeft.visibility == View.GONE)
                    return@setOnScrollChangeListener
                binding.tvTabRight.setTextColor(Color.parseColor("#ff3333"))
                binding.tvTabLeft.setTextColor(Color.parseColor("#333333"))
                binding.vTabLeft.visibility = View.GONE
                binding.vTabRight.visibility = View.VISIBLE
            }
        }
    }

    private fun initData() {
        // startGoodsDetail in the companion object is the helper that puts this extra.
        mGoodsId = intent.getIntExtra("goodsId", -1)
        if (mGoodsId < 0) {
            Toast.makeText(this, "商品有误！", Toast.LENGTH_SHORT).show()
            finish()
        }
        viewModel.getGoodsDetail(mGoodsId.toString())
    }

    private fun observe() {
        //加载商品详情回执
        lifecycleScope.launchWhenCreated {
            // The detail arrives as a flow; only a success with a non-null detail reaches setData,
            // other results are not handled here.
            viewModel.goodsData.collect{ res->
                res.parseData {
                    setOnSuccess {
                        it?.let { detail -> setData(detail) }
                    }
                }
            }
        }
        //加入购物车回执
        lifecycleScope.launchWhenCreated {
            // This and the next two results are observed with the activity as lifecycle owner; a
            // successful add-to-cart shows a toast and changes no state.
            viewModel.addCartGoods.observe(this@GoodsDetailActivity) {
                it.parseData {
                    setOnSuccess {
                        Toast.makeText(this@GoodsDetailActivity, "加入成功", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        //添加收藏了
        lifecycleScope.launchWhenCreated {
            viewModel.addCollection.observe(this@GoodsDetailActivity){
                it.parseData {
                    setOnSuccess {
                        // Setting the flag to 1 makes the next tap on the collect button send a
                        // remove request instead of an add.
                        is_collect_now = 1
                        binding.ivCollect.setImageResource(R.mipmap.ic_mine_collection)
                        binding.tvCollection.text = "已收藏"
                        Toast.makeText(this@GoodsDetailActivity, "已收藏", Toast.LENGTH_SHORT).show()
                    }
                    setOnError {
                        // A failed add is only logged; the icon and flag stay as they were.
                        Log.e("TAG", it.message.toString())
                    }
                }
            }
        }
        //删除收藏
        lifecycleScope.launchWhenCreated {
            viewModel.delCollection.observe(this@GoodsDetailActivity){
                it.parseData {
                    setOnSuccess {
                        is_collect_now = 0
                        binding.ivCollect.setImageResource(R.mipmap.ic_mine_uncollection)
                        binding.tvCollection.text = "收藏"
                        Toast.makeText(this@GoodsDetailActivity, "已取消", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Runs for each successful detail result; it replaces mGoodsDetail and resyncs the collect
     * flag from is_collect, where 1 shows the collected icon and any other value the uncollected
     * one.
     */
    fun setData(goodsDetail: GoodsDetail) {
        mGoodsDetail = goodsDetail
        is_collect_now = goodsDetail.is_collect
        if(is_collect_now == 1){
            binding.ivCollect.setImageResource(R.mipmap.ic_mine_collection)
            binding.tvCollection.text = "已收藏"
        }else {
            binding.ivCollect.setImageResource(R.mipmap.ic_mine_uncollection)
            binding.tvCollection.text = "收藏"
        }
        binding.apply {
            // The price suffix depends on type: type 1 gets one label, every other type gets the
            // other.
            tvPrice.text = "${goodsDetail.price}${ if(goodsDetail.type == 1)"积分" else "兑换券" }"
            tvGoodsName.text = goodsDetail.name
            tvName.text = "商品名：${goodsDetail.name}"
            tvStore.text = "库存 ${goodsDetail.stock}"
            tvUpDate.text = "上架时间：${goodsDetail.update_time}"
            // The banner is set only when the image list is non-null and non-empty; otherwise it
            // is left untouched.
            goodsDetail.goods_image?.let {
                if (it.isNotEmpty())
                    setBanner(it)
            }
            if(!TextUtils.isEmpty(goodsDetail.content)){
                // Adds an inline style to each img tag so images scale down to the webview width;
                // the match is case-sensitive, so uppercase tags are not changed. Empty or null
                // content skips loading entirely.
                val styledContent  = goodsDetail.content.replace("<img", "<img style='max-width:100%;height:auto'", false)
                webview.loadDataWithBaseURL(null, styledContent, "text/html", "UTF-8", null)
            }
        }
    }

    private fun setBanner(list: List<GoodsBanner>) {
        // Each banner page loads its GoodsBanner uri through Glide into the holder's image view,
        // and the banner is registered with this activity's lifecycle.
        binding.banner.setAdapter(object : BannerImageAdapter<GoodsBanner>(list) {
            override fun onBindView(holder: BannerImageHolder, data: GoodsBanner?, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data?.uri).into(holder.imageView)
            }
        }).addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
    }

    /**
     * Index 0 highlights the left tab; any other index highlights the right. Inactive text here
     * uses Color.BLACK, while the scroll and tab handlers use a different hex color.
     */
    private fun switchTab(index: Int) {
        if (index == 0) {
            binding.tvTabLeft.setTextColor(Color.parseColor("#ff3333"))
            binding.tvTabRight.setTextColor(Color.BLACK)
            binding.vTabLeft.visibility = View.VISIBLE
            binding.vTabRight.visibility = View.GONE

        } else {

            binding.tvTabLeft.setTextColor(Color.BLACK)
            binding.tvTabRight.setTextColor(Color.parseColor("#ff3333"))
            binding.vTabLeft.visibility = View.GONE
            binding.vTabRight.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click does nothing.
        when (v?.id) {
            //返回
            R.id.iv_back -> {
                finish()
            }
            //选择商品规格
            R.id.ll_select_spec -> {
                showSpecDialog()
            }
            //收藏
            R.id.ll_collect -> {
                // Taps before the detail loads are ignored; the current flag picks remove or add,
                // and the icon only changes once the request result comes back.
                mGoodsDetail ?: return
                if(is_collect_now == 1) {
                    viewModel.delCollection(mGoodsDetail!!.id, mGoodsDetail!!.type)
                }else {
                    viewModel.addCollection(goods_id = mGoodsDetail!!.id, goods_type = mGoodsDetail!!.type)
                }
            }
            //购物车
            R.id.ll_cart -> {
                val intent = Intent(this, MainActivity::class.java)
                // MainActivity receives index 2 in its intent extras.
                intent.putExtra("index", 2)
                startActivity(intent)
            }
            //选项卡
            R.id.ll_tab_left -> {
                // Scrolls to the top and highlights the left tab at once; the scroll listener then
                // finds the left indicator visible and returns early.
                binding.nestedScrollView.smoothScrollTo(0, 0)
                binding.tvTabLeft.setTextColor(Color.parseColor("#ff3333"))
                binding.tvTabRight.setTextColor(Color.parseColor("#333333"))
                binding.vTabLeft.visibility = View.VISIBLE
                binding.vTabRight.visibility = View.GONE
            }
            R.id.ll_tab_right -> {
                // 1650 lies past the listener's 1500 threshold, so the scroll listener keeps the
                // right tab highlighted while the scroll runs.
                binding.nestedScrollView.smoothScrollTo(0, 1650)
                binding.tvTabRight.setTextColor(Color.parseColor("#ff3333"))
                binding.tvTabLeft.setTextColor(Color.parseColor("#333333"))
                binding.vTabLeft.visibility = View.GONE
                binding.vTabRight.visibility = View.VISIBLE
            }
            //立即购买和加入购物车
            R.id.tv_buy, R.id.tv_add_cart ->{
                // Both buttons only open the spec sheet; the real add or buy action comes from the
                // matching button inside the sheet.
                showSpecDialog()
            }
        }
    }

    /**
     * A new sheet is built on every call and the previous reference is replaced. Spec choice and
     * quantity are reset to the first spec and 1 each time. No sheet opens until the detail has
     * loaded with at least one spec.
     */
    private fun showSpecDialog(){
        val goodsItemList = mGoodsDetail?.goods_item
        if (goodsItemList.isNullOrEmpty()) return
        val specBinding = DialogSelectSpecBinding.inflate(layoutInflater)
        bottomSheet = BottomSheet.BottomSheetBuilder(this).setContentView(specBinding.root).build()
        bottomSheet!!.show()
        selectSpecIndex = 0
        selectSpecNumber = 1
        // One title per spec, with the first marked selected and position set to the index so a
        // click maps straight back into goods_item.
        val titleList: ArrayList<SelectTitleListData> = ArrayList()
        for (i in goodsItemList.indices) {
            titleList.add(
                SelectTitleListData(
                    goodsItemList[i].spec_value_str.toString(),
                    isSelect = i == 0, position = i
                )
            )
        }
        val titleListAdapter = SelectTitleListAdapter(titleList)
        // Picking a spec refreshes image, price and stock, and resets the quantity to 1 so it
        // cannot exceed the new spec's stock; a null stock throws at the non-null assertion.
        titleListAdapter.setOnTitleClickListener {
            selectSpecIndex = it.position
            val spec = mGoodsDetail!!.goods_item!![selectSpecIndex]
            Glide.with(binding.root).load(spec.image).into(specBinding.ivSpec)
            specBinding.tvSpecPrice.text = spec.price
            selectGoodsStock = spec.stock!!
            selectSpecNumber = 1
            specBinding.tvEditBuyNumber.text = selectSpecNumber.toString()
            specBinding.tvSpecNum.text = "剩余：${selectGoodsStock}件"
        }
        // Shows spec 0 when the sheet opens, since selectSpecIndex was just reset.
        val spec = goodsItemList[selectSpecIndex]
        Glide.with(binding.root).load(spec.image).into(specBinding.ivSpec)
        specBinding.tvSpecPrice.text = spec.price
        selectGoodsStock = spec.stock
        specBinding.tvSpecNum.text = "剩余：${selectGoodsStock}件"
        // Spec titles are laid out three per row.
        specBinding.rvList.layoutManager = GridLayoutManager(this@GoodsDetailActivity, 3)
        specBinding.rvList.adapter = titleListAdapter
        // The spec is read at tap time from selectSpecIndex, so the last title picked is the one
        // added; the success toast comes from the addCartGoods observer.
        specBinding.tvAddCart.setOnClickListener {
            bottomSheet!!.dismiss()
            val spec = mGoodsDetail!!.goods_item!![selectSpecIndex]
            viewModel.addCartGoods(id = spec.id!!, goods_num = selectSpecNumber, type = mGoodsDetail!!.type)
        }
        specBinding.tvBuy.setOnClickListener {
            bottomSheet!!.dismiss()
            // Passes the goods type, the chosen spec's id and the quantity on to order
            // confirmation.
            OrderConfirmActivity.confirmOrderForGoods(this@GoodsDetailActivity, mGoodsDetail!!.type,  mGoodsDetail!!.goods_item!![selectSpecIndex].id!!, selectSpecNumber)
        }
        specBinding.ivEditSubtract.setOnClickListener {
            // Quantity never goes below 1.
            if (selectSpecNumber > 1) {
                selectSpecNumber--
                specBinding.tvEditBuyNumber.text = selectSpecNumber.toString()
            }
        }
        specBinding.ivEditAdd.setOnClickListener {
            // Quantity is capped at the current spec's stock: with stock 3 taps go 1 to 2 to 3 and
            // then stop; with stock 1 or less it never rises.
            if (selectSpecNumber < selectGoodsStock!!) {
                selectSpecNumber++
                specBinding.tvEditBuyNumber.text = selectSpecNumber.toString()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any sheet still held, after the base class cleanup has run.
        bottomSheet?.cancel()
    }

    companion object{
        /**
         * Starts this activity with the goodsId extra that initData reads.
         */
        fun startGoodsDetail(context: Context, id: Int){
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("goodsId", id)
            context.startActivity(intent)
        }
    }
}
