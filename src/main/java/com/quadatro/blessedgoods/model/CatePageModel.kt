/*
 * Loads category tabs, banners and a paged goods list, each into its own StateFlow seeded with a
 * default ApiResponse. getGoodsList stores the type and category and resets or advances the page
 * counter, and loadMore reuses those stored values to ask for the next page. Each result replaces
 * its flow's value, so a new page replaces the previous one rather than being appended.
 */
package com.quadatro.blessedgoods.model

import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.quadatro.blessedgoods.bean.BannerData
import com.quadatro.blessedgoods.bean.CateTitleListData
import com.quadatro.blessedgoods.bean.GoodsData
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.CatePageRepository

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Function：分类数据model
 */
class CatePageModel : ViewModel() {
    private val catePageRepository by lazy { CatePageRepository() }

    private val _goodsListData = MutableStateFlow(ApiResponse<GoodsData>())
    val goodsListData = _goodsListData.asStateFlow()

    private val _addCartState = MutableStateFlow(ApiResponse<Any>())
    val addCartState = _addCartState.asStateFlow()

    private val _bannerData = MutableStateFlow(ApiResponse<BannerData>())
    val bannerData = _bannerData.asStateFlow()

    private val _cateListData = MutableStateFlow(ApiResponse<List<CateTitleListData>>())
    val cateListData = _cateListData.asStateFlow()

    /**
     * The query from the last getGoodsList call: type 0 and an empty category mean no list has
     * been requested yet.
     */
    private var mType = 0
    private var curPage = 1
    private var mCategoryId = ""

    /**
     * 获取页签
     */
    fun getCateTitle() {
        viewModelScope.launch {
            _cateListData.value = catePageRepository.getCateTitleList()
        }
    }

    /**
     * 获取轮播图
     */
    fun getCateBanner(type: Int) {
        viewModelScope.launch {
            _bannerData.value = catePageRepository.getCateBanner(type)
        }
    }

    /**
     * 获取商品列表
     * @param category_id 分类id
     * @param isRefresh 是否刷新页
     */
    fun getGoodsList(type: Int, category_id: String, isRefresh: Boolean = true) {
        mType = type
        mCategoryId = category_id
        // Example: a refresh sets the page to 1, and two loadMore calls after it request pages 2
        // and then 3.
        if (isRefresh) {
            curPage = 1
        } else {
            curPage ++
        }
        viewModelScope.launch {
            _goodsListData.value = catePageRepository.getGoodsList(type, category_id, pageNo = curPage)
        }
    }

    /**
     * 加载更多
     */
    fun loadMore(){
        // Does nothing until getGoodsList has stored a positive type and a non-empty category.
        if (mType > 0 && !TextUtils.isEmpty(mCategoryId)){
            getGoodsList(mType, mCategoryId, false)
        }
    }
}
