/*
 * Builds the home screen: it inflates the layout, sends six header taps to this fragment's
 * onClick, asks the activity-scoped MainViewModel for four banner categories, and collects four
 * flows that fill a banner carousel and three horizontal goods lists. Views and layout managers
 * are set up first, then the requests go out, then collection starts on the view lifecycle. A
 * Constant.checkXiaomiValue of 1 changes three things: category 2 is not requested, the product
 * section is hidden, and banner ids 18 and 29 are dropped. The two exchange links change tabs
 * through the shared ShareModel instead of opening a screen.
 */
package com.quadatro.blessedgoods.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.GoodsAdapter
import com.quadatro.blessedgoods.base.BaseFragment
import com.quadatro.blessedgoods.bean.BannerBean
import com.quadatro.blessedgoods.databinding.FragmentHomeBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.MainViewModel
import com.quadatro.blessedgoods.model.ShareModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.ui.mine.ShareActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderActivity
import com.quadatro.blessedgoods.util.Constant
import com.quadatro.blessedgoods.widgets.CallServiceDialog

import kotlinx.coroutines.launch

/**
 * 首页
 */
class HomeFragment : BaseFragment(), OnLimitClickListener {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Each read builds a new ViewModelProvider, but with the activity as owner it returns the same
     * MainViewModel instance; requireActivity() throws if the fragment is not attached.
     */
    private val viewModel: MainViewModel get() = ViewModelProvider(requireActivity())[MainViewModel::class.java]
    /**
     * Scoped to the activity like viewModel, so other code holding this activity's ShareModel sees
     * the switchCategory calls made in onClick.
     */
    private val shareModel: ShareModel get() = ViewModelProvider(requireActivity())[ShareModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any access before this line throws
        // UninitializedPropertyAccessException.
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the layout managers exist before any collector in observe
        // installs an adapter.
        initView()
        initData()
        observe()
    }

    private fun initView() {
        binding.apply {
            // Every clickable view gets its own OnLimitClickHelper wrapping this fragment, so all
            // six taps end up in onClick, which chooses the action by view id.
            llAllOrders.setOnClickListener(OnLimitClickHelper(this@HomeFragment))
            llInvite.setOnClickListener(OnLimitClickHelper(this@HomeFragment))
            llKefu.setOnClickListener(OnLimitClickHelper(this@HomeFragment))
            tvHomeGetBox.setOnClickListener(OnLimitClickHelper(this@HomeFragment))
            tvExchangeJifen.setOnClickListener(OnLimitClickHelper(this@HomeFragment))
            tvExchangeGoods.setOnClickListener(OnLimitClickHelper(this@HomeFragment))

            rvHomeBox.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvHomeJifen.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvHomeGoods.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun initData() {
        viewModel.getCateBanner(1)
        // Categories 1, 3 and 4 are always requested; category 2 is requested, and clHomeProduct
        // shown, only when checkXiaomiValue is not 1.
        if (Constant.checkXiaomiValue != 1) {
            viewModel.getCateBanner(2)
            binding.clHomeProduct.isVisible = true
        } else {
            binding.clHomeProduct.isVisible = false
        }
        viewModel.getCateBanner(3)
        viewModel.getCateBanner(4)
    }

    private fun observe() {
        // Collecting on viewLifecycleOwner's scope cancels these loops when the view is destroyed,
        // so they never write to an old binding; a recreated view starts new collectors.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bannerData.collect {
                // Only the success branch is handled. A failure, null data, null list or empty
                // list leaves whatever the banner already shows.
                it.parseData {
                    onSuccess { data ->
                        data?.list?.let { list ->
                            if (list.isNotEmpty()) {
                                setBanner(list)
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.boxsData.collect {
                it.parseData {
                    onSuccess { data ->
                        data?.list?.let { list ->
                            if(list.isNotEmpty()){
                                setBoxGoodsList(list)
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.jifenData.collect {
                it.parseData {
                    onSuccess { data ->
                        data?.list?.let {list ->
                            if(list.isNotEmpty()){
                                setJiFenGoods(list)
                            }
                        }

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.changeData.collect {
                it.parseData {
                    onSuccess { data ->
                        data?.list?.let {list->
                            if(list.isNotEmpty()){
                                setExchangeGoods(list)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Unless checkXiaomiValue is 1, the list is shown exactly as received.
     */
    fun setBanner(list: List<BannerBean>) {
        // If the mode check below is skipped, the received list is passed to the adapter as is.
        var filterList = list

        // hide banners 18 and 29 for the Xiaomi check mode
        if (Constant.checkXiaomiValue == 1) {
            // Example: ids [5, 18, 29, 30] become [5, 30]. If only 18 and 29 arrived, the banner
            // gets an empty list.
            filterList = list.filter {
                it.id != 18 && it.id != 29
            }.toMutableList()
        }

        // Each emission installs a new adapter. addBannerLifecycleObserver ties the banner to this
        // fragment's lifecycle.
        binding.homeBanner
            .setAdapter(object : BannerImageAdapter<BannerBean>(filterList) {

                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerBean?,
                    position: Int,
                    size: Int
                ) {
                    // Glide.with(itemView) ties the image request to that item view, and litpic is
                    // loaded as the image source.
                    Glide.with(holder.itemView)
                        .load(data?.litpic)
                        .into(holder.imageView)
                }
            })
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
    }

    fun setBoxGoodsList(datas: List<BannerBean>) {
        // A new adapter and click listener are made for every non-empty emission, replacing the
        // previous list.
        val adapter = GoodsAdapter(false)

        adapter.setOnGoodsClickListener {
            // Only is_jump == 2 opens goods detail; taps on other items do nothing.
            if(it.is_jump == 2){
                // The url field holds the goods id. "105" gives 105, while a non-numeric value
                // such as "abc" throws, is swallowed, and leaves -1, which is still passed on.
                var goodId = -1
                try {
                    goodId = it.url.toInt()
                }catch (e: java.lang.Exception){

                }

                // requireContext() throws if the fragment has been detached by the time the tap is
                // handled.
                GoodsDetailActivity.startGoodsDetail(requireContext(), goodId)
            }
        }
        adapter.setData(datas)

        // Swapping in a new adapter rebuilds the row and discards its earlier item views.
        binding.rvHomeBox.setAdapter(adapter)
    }

    fun setJiFenGoods(datas: List<BannerBean>) {
        val adapter = GoodsAdapter(false)
        adapter.setOnGoodsClickListener {
            // Same rule as the box list: only is_jump == 2 navigates, and a non-numeric url
            // passes -1.
            if(it.is_jump == 2){
                var goodId = -1
                try {
                    goodId = it.url.toInt()
                }catch (e: java.lang.Exception){

                }

                GoodsDetailActivity.startGoodsDetail(requireContext(), goodId)
            }
        }
        adapter.setData(datas)
        // Same pattern as rvHomeBox: each emission replaces the adapter for the jifen row.
        binding.rvHomeJifen.setAdapter(adapter)
    }

    fun setExchangeGoods(datas: List<BannerBean>) {
        val adapter = GoodsAdapter(false)
        adapter.setOnGoodsClickListener {
            // Same rule as the box list: only is_jump == 2 navigates, and a non-numeric url
            // passes -1.
            if(it.is_jump == 2){
                var goodId = -1
                try {
                    goodId = it.url.toInt()
                }catch (e: java.lang.Exception){

                }

                GoodsDetailActivity.startGoodsDetail(requireContext(), goodId)
            }
        }
        adapter.setData(datas)
        // Same pattern as the other rows, here for rvHomeGoods.
        binding.rvHomeGoods.setAdapter(adapter)
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed falls through to the empty else branch.
        when (v?.id) {
            R.id.ll_all_orders -> {
                startActivity(Intent(requireContext(), OrderActivity::class.java))
            }

            R.id.ll_invite -> {
                startActivity(Intent(requireContext(), ShareActivity::class.java))
            }

            R.id.ll_kefu -> {
                // A new dialog is created on every tap.
                CallServiceDialog(requireContext()).show()
            }

            R.id.tv_home_get_box -> {
                startActivity(Intent(requireContext(), DrawBoxActivity::class.java))
            }

            R.id.tv_exchange_jifen -> {
                // Passes index 0 to ShareModel; the exchange-goods link below passes 1, and
                // whatever reads ShareModel acts on the index.
                shareModel.switchCategory(0)
            }

            R.id.tv_exchange_goods -> {
                shareModel.switchCategory(1)
            }

            else -> {}
        }

    }

    companion object {
        private const val TAG = "HomeFragment"
        /**
         * Takes no arguments and puts nothing in a Bundle, so all content comes from MainViewModel
         * once the view is created.
         */
        fun newInstance() = HomeFragment()
    }


}
