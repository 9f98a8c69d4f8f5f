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
    private val shopCarPageRepository by lazy { ShopCartPageRepository() }

    private val _cartListData = MutableLiveData(ApiResponse<CarGoodsListData>())
    val cartListData: LiveData<ApiResponse<CarGoodsListData>>
        get() = _cartListData
    /**
     * This has no initial value, so observers get nothing until the first response. The other
     * LiveData fields deliver an empty ApiResponse as soon as they are observed.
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

    fun getDefaultAddress_2() {
        val _this = this
        viewModelScope.launch {
            // StateFlow.value may be set from any thread, so no postValue is needed here.
            _this._defaultAddress.value = shopCarPageRepository.getDefaultAddress()
        }
    }

    fun getCartListList(type: Int) {
        val _this = this
        viewModelScope.launch {
            // postValue delivers on a later main-thread pass. If several posts arrive before it
            // runs, only the last one is delivered.
            _this._cartListData.postValue(shopCarPageRepository.getCartListList(type))
        }
    }

    // The server expects the toggled state, so the current selection is inverted.
    fun selectedCartGoods(ids: List<Int?>, select: Int) {
        val _this = this
        viewModelScope.launch {
            // Any value other than 1 is sent as 1, so 0 and 2 both become 1.
            _this._selectedCartGoods.postValue(shopCarPageRepository.selectedCartGoods(ids, if (select == 1) 0 else 1))
        }
    }

    /**
     * Unlike selectedCartGoods, the select value is sent unchanged. Both post to the same
     * LiveData, so observers cannot tell which call produced a result.
     */
    fun selectedAllCartGoods(ids: List<Int?>, select: Int) {
        val _this = this
        viewModelScope.launch {
            _this._selectedCartGoods.postValue(shopCarPageRepository.selectedCartGoods(ids, select))
        }
    }

    fun changeCartGoodsNum(id: Int, goods_num: Int) {
        val _this = this
        viewModelScope.launch {
            _this._changeCartNum.postValue(shopCarPageRepository.changeCartGoodsNum(id, goods_num))
        }
    }

    fun deleteCartGoods(id: Int) {
        val _this = this
        viewModelScope.launch {
            _this._delCartData.postValue(shopCarPageRepository.deleteCartGoods(id))
        }
    }

    fun orderCartGoods(cartType: Int, goods: List<OrderCartGoods>, cart_id: List<Int>) {
        viewModelScope.launch {
        }
    }
}
