/*
 * Loads a paged order list, either by status and category or by a name search, into one StateFlow.
 * The last type, category, page and search name are kept so that refresh and loadMore can repeat
 * whichever query ran last. Requests always ask for 20 items per page. Each reply replaces the
 * whole value, so the collector must append the pages itself.
 */
package com.quadatro.blessedgoods.model

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadatro.blessedgoods.bean.CommonListBean
import com.quadatro.blessedgoods.bean.OrderBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.OrderRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrderModel : ViewModel() {
    private val repository by lazy { OrderRepository() }

    /**
     * An empty curType means no list has been requested yet; refresh and loadMore do nothing until
     * it is set.
     */
    private var curType = ""
    private var curPage = 1
    private var curCategoryType = 0
    private var searchName = ""

    private val _orderList = MutableStateFlow(ApiResponse<CommonListBean<OrderBean>>())

    /**
     * 订单列表
     */
    val orderList: StateFlow<ApiResponse<CommonListBean<OrderBean>>> = _orderList.asStateFlow()

    /**
     * 获取订单列表
     * @param type String 订单（色板）的状态
     * @param categoryType Int 订单（色板）的分类
     * @param isRefresh Boolean 是否是刷新。true：刷新（page=1），false：上滑加载更多（page+1）
     */
    fun getOrderList(type: String, categoryType: Int, isRefresh: Boolean) {
        // Clearing the name makes later refresh or loadMore calls use the plain listing instead of
        // the search.
        searchName = ""
        // Only a change of type resets the page; categoryType is not compared. For example, with
        // curType "1" on page 3, calling ("1", false) gives page 4, while calling ("2", false)
        // gives page 1.
        if (type == curType) {
            if (isRefresh) {
                curPage = 1
            } else {
                curPage++
            }
        } else {
            curPage = 1
        }

        curType = type
        curCategoryType = categoryType
        viewModelScope.launch {
            // Plain listing and name search write to the same _orderList, so whichever reply
            // arrives last is what the collector sees.
            _orderList.value = repository.getOrderList(type, categoryType, curPage, 20)
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        if (!TextUtils.isEmpty(curType)) {
            if (TextUtils.isEmpty(searchName)) {
                getOrderList(curType, curCategoryType, true)
            } else {
                getOrdersByName(curType, curCategoryType, searchName, true)
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        if (!TextUtils.isEmpty(curType)) {
            if (TextUtils.isEmpty(searchName)) {
                getOrderList(curType, curCategoryType, false)
            } else {
                getOrdersByName(curType, curCategoryType, searchName, false)
            }
        }
    }

    /**
     * 按品牌名称，系列名搜索
     * @param name String
     * @param isRefresh Boolean 是否是刷新。true：刷新（page=1），false：上滑加载更多（page+1）
     */
    fun getOrdersByName(
        type: String,
        categoryType: Int,
        name: String,
        isRefresh: Boolean = true
    ) {
        // Page rule as in getOrderList. Switching from plain listing to a search with the same
        // type and isRefresh false therefore continues the page count.
        if (type == curType) {
            if (isRefresh) {
                curPage = 1
            } else {
                curPage++
            }
        } else {
            curPage = 1
        }
        curType = type
        curCategoryType = categoryType
        // Stored so that refresh and loadMore repeat this search; an empty name sends them back to
        // the plain listing.
        searchName = name
        viewModelScope.launch {
            _orderList.value =
                repository.listsByGoods(type, categoryType, name, curPage, 20)
        }
    }

    // LiveData, unlike StateFlow, also delivers a reply equal to the last one, so every confirm is answered.
    private val _orderConfirm = MutableLiveData(ApiResponse<Any>())

    /**
     * 确认订单
     */
    val orderConfirm: LiveData<ApiResponse<Any>> = _orderConfirm

    /**
     * 确认订单
     */
    fun orderConfirm(goodsId: String) {
        viewModelScope.launch {
            // Each reply is posted even when it equals the previous one.
            _orderConfirm.value = repository.orderConfirm(goodsId)
        }
    }
}
