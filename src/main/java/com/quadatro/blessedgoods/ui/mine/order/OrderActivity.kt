/*
 * Shows the user's orders as a paged list filtered by two tab rows (order status and product
 * category) and a search box. Tab changes, the launch extra and searches pass a status string and
 * a category code to OrderModel, whose orderList flow is collected to replace or append rows in
 * OrderAdapter and to switch load-more on or off. Row actions come back through
 * OnOrderItemListener and open logistics, after-sales or goods screens, or send a receipt
 * confirmation whose result is observed separately.
 */
package com.quadatro.blessedgoods.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.OrderAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.OrderBean
import com.quadatro.blessedgoods.databinding.ActivityOrderBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.interfaces.OnOrderItemListener
import com.quadatro.blessedgoods.model.OrderModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.widgets.SimpleTipsDialog
import kotlinx.coroutines.flow.collect

class OrderActivity : BaseActivity(), OnOrderItemListener, OnLimitClickListener {

    lateinit var binding: ActivityOrderBinding
    private val viewModel by viewModels<OrderModel>()

    /**
     * Holds the category code produced by getCategoryType, not the tab position, so status-tab
     * changes can send it unchanged.
     */
    private var mCategoryType = 0

    /**
     * Kept so that a category-tab change reloads with the current status.
     */
    private var mOrderType = "all"

    /**
     * Created on the first setList call, so addList does nothing until a first page has arrived.
     */
    private var mAdapter: OrderAdapter? = null

    companion object {

        /**
         * The type is a status-tab index: for example, 2 selects the "receive" tab and initData
         * loads "receive". An index with no tab selects nothing, but initData still maps it to
         * "finish".
         */
        fun start(context: Context, type: Int = 0) {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Taps on the back button reach onClick below through OnLimitClickHelper.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))

        initView()
        initData()
        observe()

        // This runs after initView so that selecting the tab fires its listener and reloads. For
        // index 0 the tab is normally already selected, so only onTabReselected fires and does
        // nothing, which leaves the initData request to load the first page.
        val index = intent.getIntExtra("type",0)
        val tab = binding.tabLayout.getTabAt(index)
        tab?.select()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun initView() {
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(true)
        // The footer is finished right away instead of waiting for data; whether more pages exist
        // is decided later in observe from the response's more field.
        binding.srl.setOnLoadMoreListener {
            viewModel.loadMore()

            binding.srl.finishLoadMore()
        }

        // 商品分类tablayout
        binding.tlProductType.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Clearing the search box makes the reloaded list match the tab filters only.
                binding.etSearch.setText(null)
                mCategoryType = getCategoryType(tab?.position?:0)
                viewModel.getOrderList(mOrderType,mCategoryType,true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // 订单状态tablayout
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.etSearch.setText(null)
                mOrderType = getOrderTypeByIndex(tab?.position?:0)
                viewModel.getOrderList(mOrderType,mCategoryType,true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searches read both filters from the selected tab positions and map them the same
                // way the tab listeners do.
                val name =  binding.etSearch.text.toString().trim()
                if (!TextUtils.isEmpty(name)) {
                    val type = getOrderTypeByIndex(binding.tabLayout.selectedTabPosition)
                    val category = getCategoryType(binding.tlProductType.selectedTabPosition)
                    viewModel.getOrdersByName(type,category,name)
                }
                // The search action is consumed even for an empty query, which sends no request.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun initData() {
        val index = intent.getIntExtra("type",0)
        val orderType = getOrderTypeByIndex(index)
        // Always uses category 0, which is what the first category tab maps to.
        viewModel.getOrderList(orderType,0,true)
    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {
            viewModel.orderList.collect {
                it.parseData {
                    setOnSuccess {
                        // Null data or a null list leaves both the rows and the load-more state unchanged.
                        it ?: return@setOnSuccess
                        it.list?.let { list ->
                            if (it.page == 1) {
                                setList(list)
                            } else if ((it.page?:0) > 1) {
                                addList(list)
                            }

                            if ((it.more?:0) <= 0) {
                                binding.srl.setEnableLoadMore(false)
                            } else {
                                binding.srl.setEnableLoadMore(true)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // The LiveData observer is registered once, when this coroutine first runs.
            viewModel.orderConfirm.observe(this@OrderActivity) {
                it.parseData {
                    setOnSuccess {
                        showTipDialog("确认成功！")
                        // Tab 3 maps to "finish", so selecting it reloads the completed orders,
                        // where the confirmed order should appear.
                        binding.tabLayout.getTabAt(3)?.select()
                    }
                    setOnFailed { code, msg ->
                        Toast.makeText(this@OrderActivity, "确认失败：$msg", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Only the first call attaches the layout manager, the adapter and this activity as the item
     * listener.
     */
    fun setList(list: List<OrderBean>) {
        if (mAdapter == null) {
            mAdapter = OrderAdapter()
            mAdapter?.setOnOrderItemListener(this)
            binding.rvOrders.layoutManager = LinearLayoutManager(this)
            binding.rvOrders.adapter = mAdapter
            mAdapter?.setData(list)
        } else {
            mAdapter?.setData(list)
        }
    }

    fun addList(list: List<OrderBean>) {
        mAdapter?.addData(list)
    }

    override fun onOrderClick(orderBean: OrderBean) {
    }

    /**
     * Only shows a dialog; no request is sent from here.
     */
    override fun remindSendGoods() {
        showTipDialog("已提醒商家发货！")
    }

    override fun checkMail(orderBean: OrderBean) {
        // 查看物流
        LogisticsActivity.start(this,orderBean.id.toString())
    }

    override fun confirmReceive(orderBean: OrderBean) {
        // 确认收货
        viewModel.orderConfirm(orderBean.id.toString())
    }

    override fun afterSaleService(orderBean: OrderBean) {
        // 申请售后
        AfterSalesActivity.start(this,orderBean)
    }

    /**
     * Only the first goods item is checked. A g_status of 1 opens its detail page, with goods_id
     * defaulting to 0, and an empty list does nothing.
     */
    override fun reBuy(orderBean: OrderBean) {
        // 再次购买
        orderBean.order_goods?.apply {
            if (isNotEmpty()) {
                if (this[0].g_status == 1) {
                    GoodsDetailActivity.startGoodsDetail(this@OrderActivity,this[0].goods_id?:0)
                } else {
                    Toast.makeText(this@OrderActivity,"商品库存不足或已下架g",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun showTipDialog(content: String) {
        val simpleTipsDialog = SimpleTipsDialog(this,R.style.DrawResultDialog)
        // The dialog closes only through its confirm button callback.
        simpleTipsDialog.show("提示",content,"确定") {
            simpleTipsDialog.dismiss()
        }
    }

    // 商品分类标签位置转为分类类型
    private fun getCategoryType(index: Int): Int {
        // Maps category-tab positions to category codes: 0→0, 1→3, 2→1, and anything else →2. For
        // example, the third tab (position 2) sends 1.
        return when(index) {
            0 -> 0
            1 -> 3
            2 -> 1
            else -> 2
        }
    }

    private fun getOrderTypeByIndex(index: Int): String {
        // Any position above 2, including the tab 3 selected after a confirmation, maps to
        // "finish".
        return when(index) {
            0 -> "all" // 全部
            1 -> "delivery" // 待发货
            2 -> "receive" // 待收货
            else -> "finish" // 已完成
        }
    }
}
