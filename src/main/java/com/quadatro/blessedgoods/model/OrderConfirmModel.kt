/*
 * Holds the results of the order confirmation page: the figures fetched for checkout and the reply
 * to submitting the order. Each public method launches a coroutine in viewModelScope, awaits the
 * matching repository call and puts its ApiResponse into a LiveData that the screen observes. Both
 * methods take the same arguments, so the screen can fetch the details first and then submit with
 * the same goods, cart ids and address.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadatro.blessedgoods.bean.CarGoodsListData
import com.quadatro.blessedgoods.bean.ConfirmPageData
import com.quadatro.blessedgoods.bean.OrderCartGoods
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.ShopCartPageRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrderConfirmModel : ViewModel() {
    /**
     * Built on first use and shared by both requests.
     */
    private val shopCartPageRepository by lazy { ShopCartPageRepository() }

    private val _cartListData = MutableLiveData<ApiResponse<CarGoodsListData>>(ApiResponse())

    /**
     * 色板"买这个同款"结算
     */
    val cartListData: LiveData<ApiResponse<CarGoodsListData>> = _cartListData

    private val _orderCartGoods = MutableLiveData<ApiResponse<Any>>(ApiResponse())

    /**
     * 提交订单
     */
    val orderCartGoods: LiveData<ApiResponse<Any>> = _orderCartGoods

    /**
     * Starting with an empty ApiResponse means an observer gets a value as soon as it subscribes,
     * before any request has run, so it must tell this value apart from a real reply.
     */
    private val _getOrderData = MutableLiveData<ApiResponse<ConfirmPageData>>(ApiResponse())

    /**
     * 订单列表页去结算
     */
    val getOrderData: LiveData<ApiResponse<ConfirmPageData>> = _getOrderData

    private val _defaultAddress = MutableStateFlow(ApiResponse<Any>())

    /**
     * 默认收货地址
     */
    val defaultAddress: StateFlow<ApiResponse<Any>> = _defaultAddress.asStateFlow()

    /**
     * 订单列表去结算获取数据
     */
    fun getConfirmDetail(
        cartType: Int,
        goods: List<OrderCartGoods>,
        cart_id: List<Int>,
        is_cart: Int,
        address_id: String
    ) {
        // Setting value directly is allowed because viewModelScope runs on the main thread. The
        // job is cancelled when the ViewModel is cleared, so a late reply is then dropped. If
        // calls overlap, the reply that arrives last wins.
        viewModelScope.launch {
            _getOrderData.value =
                shopCartPageRepository.getConfirmDetail(cartType, goods, cart_id, is_cart, address_id)
        }
    }

    /**
     * 提交订单
     */
    fun orderCartGoods(
        cartType: Int,
        goods: List<OrderCartGoods>,
        cart_id: List<Int>,
        is_cart: Int,
        address_id: String
    ) {
        // The reply lands in _orderCartGoods, not in _getOrderData, so submit and preview results
        // never overwrite each other.
        viewModelScope.launch {
            _orderCartGoods.value =
                shopCartPageRepository.orderCartGoods(cartType, goods, cart_id, is_cart, address_id)
        }
    }

}
