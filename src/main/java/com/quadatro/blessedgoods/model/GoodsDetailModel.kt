/*
 * Keeps the state of a goods detail screen: the goods detail and the cart list as StateFlows, and
 * the replies to add-to-cart and favorite add or remove as LiveData. Each public method launches a
 * coroutine in viewModelScope, awaits one MainRepository call and stores the reply in its own
 * holder, which the screen observes. Every holder starts with a default ApiResponse, so observers
 * see a value before any request answers.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.CarGoodsListData
import com.quadatro.blessedgoods.bean.GoodsDetail
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.MainRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GoodsDetailModel : ViewModel() {
    /**
     * Built on first use, so creating the ViewModel alone makes no repository.
     */
    private val repository: MainRepository by lazy { MainRepository() }

    private val _goodsData = MutableStateFlow(ApiResponse<GoodsDetail>())
    val goodsData = _goodsData.asStateFlow()

    // LiveData, unlike StateFlow, also delivers a reply equal to the last one, so every add is confirmed.
    private val _addCartGoods = MutableLiveData(ApiResponse<Any>())
    val addCartGoods: LiveData<ApiResponse<Any>> = _addCartGoods

    private val _delCollection = MutableLiveData(ApiResponse<Any>())
    val delCollection:LiveData<ApiResponse<Any>> = _delCollection

    private val _addCollection = MutableLiveData(ApiResponse<Any>())
    val addCollection:LiveData<ApiResponse<Any>> = _addCollection

    private val _cartListData = MutableStateFlow(ApiResponse<CarGoodsListData>())
    val cartListData = _cartListData.asStateFlow()

    /**
     * 获取商品详情
     */
    fun getGoodsDetail(goodsId:String){
        // viewModelScope runs on the main thread, which lets the reply be set directly and cancels
        // the request when the ViewModel is cleared.
        viewModelScope.launch {
            _goodsData.value = repository.getGoodsDetail(goodsId)
        }
    }

    /**
     * 添加购物车
     */
    fun addCartGoods(id: String,goods_num:Int,type:Int){
        viewModelScope.launch {
            _addCartGoods.value = repository.addCartGoods(id, goods_num, type)
        }
    }

    /**
     * 取消收藏
     */
    fun delCollection(goods_id:Int,goods_type:Int){
        viewModelScope.launch {
            _delCollection.value = repository.handleDelCollectGoods(goods_id, goods_type)
        }
    }

    /**
     * 添加收藏
     */
    fun addCollection(goods_id:Int,goods_type:Int){
        viewModelScope.launch {
            _addCollection.value = repository.handleAddCollectGoods(goods_id, goods_type)
        }
    }


    /**
     * 购物车列表
     */
    fun getCartListList(type:Int){
        viewModelScope.launch {
            // Calls are not serialized; if two overlap, whichever reply arrives last is kept.
            _cartListData.value = repository.getCartListList(type)
        }
    }

}
