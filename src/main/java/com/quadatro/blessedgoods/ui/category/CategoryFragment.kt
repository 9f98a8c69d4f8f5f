/*
 * Shows a category screen with two top tabs, a horizontal strip of subcategory titles, a banner,
 * and a two-column goods grid that pages with load-more. A tab change goes through clickTitle,
 * which stores selectType and calls initData to ask CatePageModel for titles and the banner. The
 * collectors in observe receive the results. setCateListData picks the children of the first or
 * second top-level entry according to selectType, marks the first one selected, and requests its
 * goods. Goods page 1 builds a new adapter and later pages append to it. ShareModel's
 * categoryIndexData lets other parts of the activity switch tabs, and both view models are
 * activity-scoped, so their state is shared with the host activity.
 */
package com.quadatro.blessedgoods.ui.category

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.CateTitleListAdapter
import com.quadatro.blessedgoods.adapter.GoodsForCateAdapter
import com.quadatro.blessedgoods.base.BaseFragment
import com.quadatro.blessedgoods.bean.BannerBean
import com.quadatro.blessedgoods.bean.CateTitleListData
import com.quadatro.blessedgoods.bean.GoodsBean
import com.quadatro.blessedgoods.databinding.FragmentCategoryBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.CatePageModel
import com.quadatro.blessedgoods.model.ShareModel
import com.quadatro.blessedgoods.net.entity.parseData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @desc 分类
 */

class CategoryFragment : BaseFragment(), OnLimitClickListener {
    companion object {
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentCategoryBinding

    /**
     * Stays null until the first goods page arrives and is replaced on every page 1, so addData on
     * later pages targets the adapter built for the current subcategory.
     */
    var mAdapter: GoodsForCateAdapter? = null

    /**
     * The getter builds a provider on each access, but the activity scope returns the same
     * instance every time.
     */
    private val shareModel: ShareModel get() = ViewModelProvider(requireActivity())[ShareModel::class.java]

    private val viewModel: CatePageModel get() = ViewModelProvider(requireActivity())[CatePageModel::class.java]

    // 1左侧标签 2右侧标签
    private var selectType = 1

    // 当前选中的id
    private var nowSelectCID = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
        initData()
    }

    private fun initView() {
        binding.llTopLeft.setOnClickListener(
            OnLimitClickHelper(
                this@CategoryFragment
            )
        )
        binding.llTopRight.setOnClickListener(
            OnLimitClickHelper(
                this@CategoryFragment
            )
        )
        // Applies the tab styling and starts loading for the current tab, which is 1 by default.
        clickTitle(selectType)
        binding.rvTitle.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvGoods.layoutManager = GridLayoutManager(requireContext(), 2)
        // Only load-more is offered. finishLoadMore closes the footer immediately, and whether
        // more pages exist is decided later by the goods collector.
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnLoadMoreListener {
            viewModel.loadMore()
            binding.srl.finishLoadMore()
        }
    }

    private fun initData() {
        viewModel.getCateTitle()
        // The banner is always requested with 1, whichever tab is active.
        viewModel.getCateBanner(1)
    }

    /**
     * Each collector is bound to the view lifecycle, so it stops when the view is destroyed. Only
     * the success branch of parseData is handled here.
     */
    private fun observe() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cateListData.collect {
                it.parseData {
                    onSuccess {
                        // The !! throws if a success result carries no data.
                        setCateListData(it!!)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bannerData.collect {
                it.parseData {
                    onSuccess {
                        setBanner(it!!.list!!)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.goodsListData.collect {
                it.parseData {
                    onSuccess {
                        it?.apply {
                            // Page 1 replaces the grid and any other page appends. For example,
                            // page 1 with 10 items shows 10, and page 2 with 10 more shows 20.
                            when (page_no) {
                                1 -> {
                                    setGoodsList(it.list!!)
                                }
                                else -> {
                                    mAdapter?.addData(it.list!!)
                                }
                            }
                            // Only more == 1 keeps load-more enabled; any other value turns it
                            // off.
                            binding.srl.setEnableLoadMore(more == 1)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addCartState.collect {
                it.parseData {
                    onSuccess {
                        Toast.makeText(context, "已添加", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Index 0 selects the left tab and any other value selects the right one. Either way
        // clickTitle reloads titles and the banner.
        lifecycleScope.launch {
            shareModel.categoryIndexData.observe(viewLifecycleOwner, Observer {
                when (it) {
                    0 -> {
                        clickTitle(1)
                    }
                    else -> {
                        clickTitle(2)
                    }
                }
            })
        }
    }

    /**
     * Each banner item is loaded by Glide with 30-pixel rounded corners. The lifecycle observer
     * ties the banner to this fragment's lifecycle.
     */
    private fun setBanner(list: List<BannerBean>) {
        binding.viewBanner
            .setAdapter(object : BannerImageAdapter<BannerBean?>(list) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerBean?,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(holder.itemView)
                        .load(data?.litpic)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                        .into(holder.imageView)
                }
            })
            .addBannerLifecycleObserver(this) //添加生命周期观察者
            .setIndicator(CircleIndicator(context));
    }

    /**
     * Needs at least two top-level entries: index 0 feeds the left tab and index 1 feeds the
     * right. Each chosen list must have at least one child, because element 0 is read. With fewer
     * than two entries the title strip is left unchanged.
     */
    private fun setCateListData(datas: List<CateTitleListData>) {
        if (datas.size <= 1) return
        val leftTitles = datas[0].sons
        val rightTitles = datas[1].sons

        when (selectType) {
            1 -> {
                leftTitles[0].isSelect = true
                binding.rvTitle.adapter = CateTitleListAdapter(leftTitles).apply {
                    // A title tap fixes the tab argument to 1 in this branch, matching selectType
                    // here. The right-tab branch passes 2.
                    setOnTitleClickListener {
                        nowSelectCID = it.id
                        viewModel.getGoodsList(1, nowSelectCID)
                    }
                }
                // Tracks the first child as current and loads its goods immediately, so the grid
                // is filled without a tap.
                nowSelectCID = leftTitles[0].id
                viewModel.getGoodsList(selectType, nowSelectCID)
            }
            else -> {
                rightTitles[0].isSelect = true
                binding.rvTitle.adapter = CateTitleListAdapter(rightTitles).apply {
                    setOnTitleClickListener {
                        nowSelectCID = it.id
                        viewModel.getGoodsList(2, it.id)
                    }
                }
                nowSelectCID = rightTitles[0].id
                viewModel.getGoodsList(selectType, nowSelectCID)
            }
        }
    }


    /**
     * Both the item tap and the add-to-cart tap open the detail screen for the item's id.
     */
    private fun setGoodsList(datas: List<GoodsBean>) {
        mAdapter = GoodsForCateAdapter().apply {
            setData(datas)
        }
        mAdapter?.setOnGoodsClickListener {
            GoodsDetailActivity.startGoodsDetail(
                requireContext(), it.id
            )
        }
        mAdapter?.setOnAddCartClickListener {
            GoodsDetailActivity.startGoodsDetail(
                requireContext(), it.id
            )
        }
        binding.rvGoods.adapter = mAdapter
    }

    /**
     * Maps the two top containers to tabs: the left one is 1 and the right one is 2.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_top_left -> {
                clickTitle(1)
            }
            R.id.ll_top_right -> {
                clickTitle(2)
            }
        }
    }

    /**
     * Type 1 selects the left tab and any other value selects the right. selectType is set before
     * initData so that setCateListData reads the correct tab when the titles arrive. The active
     * title turns red, the other turns gray, and only the active tab's underline stays visible.
     */
    private fun clickTitle(type: Int) {
        when (type) {
            1 -> {
                selectType = 1
                initData()
                binding.titleLeft.setTextColor(Color.parseColor("#ff3333"))
                binding.titleRight.setTextColor(Color.parseColor("#333333"))
                binding.lineLeft.visibility = View.VISIBLE
                binding.lineRight.visibility = View.GONE
            }
            else -> {
                selectType = 2
                initData()
                binding.titleRight.setTextColor(Color.parseColor("#ff3333"))
                binding.titleLeft.setTextColor(Color.parseColor("#333333"))
                binding.lineRight.visibility = View.VISIBLE
                binding.lineLeft.visibility = View.GONE
            }
        }
    }
}
