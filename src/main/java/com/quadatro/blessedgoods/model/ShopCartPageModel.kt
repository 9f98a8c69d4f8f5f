/*
 * Cart-screen view model: each public method starts a coroutine in viewModelScope, awaits a
 * repository call and publishes the response in a matching holder that the UI observes. LiveData
 * holders are filled with postValue, while the default address goes into a StateFlow. Both
 * selection methods write to the same holder, so an observer cannot tell which call produced a
 * value.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.bean.CarGoodsListData
import com.quadatro.blessedgoods.bean.OrderCartGoods
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.ShopCartPageRepository

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShopCartPageModel : ViewModel() {
    /**
     * Built on first use, when the first request method runs.
     */
    private val shopCartPageRepository by lazy { ShopCartPageRepository() }

    /**
     * Starts with an empty ApiResponse, so an observer gets a value as soon as it subscribes,
     * before any request finishes.
     */
    private val _cartListData = MutableLiveData(ApiResponse<CarGoodsListData>())
    val cartListData: LiveData<ApiResponse<CarGoodsListData>>
        get() = _cartListData
    /**
     * Has no initial value, so observers receive nothing until the first selection response
     * arrives.
     */
    private val _selectedCartGoods = MutableLiveData<ApiResponse<Any>>()
    val selectedCartGoods: LiveData<ApiResponse<Any>>
        get() = _selectedCartGoods
    private val _changeCartNum = MutableLiveData(ApiResponse<Any>())
    val changeCartNum: LiveData<ApiResponse<Any>>
        get() = _changeCartNum
    private val _delCartData = MutableLiveData(ApiResponse<Any>())
    val delCartData: LiveData<ApiResponse<Any>>
        get() = _delCartData
    private val _orderCartGoods = MutableLiveData(ApiResponse<Any>())
    val orderCartGoods: LiveData<ApiResponse<Any>>
        get() = _orderCartGoods
    private val _defaultAddress = MutableStateFlow(ApiResponse<AddressListBean>())
    val defaultAddress = _defaultAddress.asStateFlow()

    fun loadDefaultAddress() {
        viewModelScope.launch {
            // Assigned directly on viewModelScope's main dispatcher, so collectors see the result
            // without the deferred delivery that postValue has.
            _defaultAddress.value = shopCartPageRepository.getDefaultAddress()
        }
    }

    fun getCartListList(type: Int) {
        viewModelScope.launch {
            // postValue delivers on a later main-thread pass. If several posts arrive before it
            // runs, only the last one is delivered.
            _cartListData.postValue(shopCartPageRepository.getCartListList(type))
        }
    }

    // The server expects the toggled state, so the current selection is inverted.
    fun selectedCartGoods(ids: List<Int?>, select: Int) {
        viewModelScope.launch {
            // Example: select 1 sends 0; select 0, or any other value such as 2, sends 1.
            _selectedCartGoods.postValue(shopCartPageRepository.selectedCartGoods(ids, if (select == 1) 0 else 1))
        }
    }

    /**
     * Passes select through unchanged, so the caller gives the target state itself.
     */
    fun selectedAllCartGoods(ids: List<Int?>, select: Int) {
        viewModelScope.launch {
            _selectedCartGoods.postValue(shopCartPageRepository.selectedCartGoods(ids, select))
        }
    }

    fun changeCartGoodsNum(id: Int, goods_num: Int) {
        viewModelScope.launch {
            // goods_num is forwarded without a range check.
            _changeCartNum.postValue(shopCartPageRepository.changeCartGoodsNum(id, goods_num))
        }
    }

    fun deleteCartGoods(id: Int) {
        viewModelScope.launch {
            _delCartData.postValue(shopCartPageRepository.deleteCartGoods(id))
        }
    }

    fun orderCartGoods(cartType: Int, goods: List<OrderCartGoods>, cart_id: List<Int>) {
        viewModelScope.launch {
        }
    }
}
