/*
 * Holds the results of the draw-box screen's network calls for the UI. Each public method launches
 * a coroutine in viewModelScope, awaits one repository call and stores the returned ApiResponse in
 * its own private holder, which is exposed read-only. The calls are independent, so they need no
 * set order, and a repeated call overwrites the previous result. The coroutines end when the
 * ViewModel is cleared.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.bean.BannerData
import com.quadatro.blessedgoods.bean.HomeBean
import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.CatePageRepository
import com.quadatro.blessedgoods.net.repository.MainRepository
import com.quadatro.blessedgoods.net.repository.ShopCartPageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DrawBoxModel : ViewModel() {
    /**
     * The repositories are built lazily on first use, so a screen that calls only some loads never
     * creates the others.
     */
    private val mainRepository by lazy { MainRepository() }
    private val shopCartPageRepository by lazy { ShopCartPageRepository() }
    private val catePageRepository by lazy { CatePageRepository() }

    /** 首页数据 */
    private val _indexData = MutableStateFlow(ApiResponse<HomeBean>())
    /**
     * A StateFlow needs a starting value, so collectors first receive an empty ApiResponse before
     * any load and must tell it apart from a real reply.
     */
    val indexData: StateFlow<ApiResponse<HomeBean>> = _indexData.asStateFlow()

    /** 商品数据 */
    private val _boxsData = MutableStateFlow(ApiResponse<BannerData>())
    val boxsData: StateFlow<ApiResponse<BannerData>> = _boxsData.asStateFlow()

    /** 会员信息 */
    private val _memberInfo = MutableStateFlow(ApiResponse<UserInfo>())
    val memberInfo: StateFlow<ApiResponse<UserInfo>> = _memberInfo.asStateFlow()

    /**
     * Unlike the StateFlows, this LiveData has no value until setPrize completes, so observers get
     * nothing beforehand.
     */
    private val _prizeData = MutableLiveData<ApiResponse<PrizeBean>>()
    val prizeData: LiveData<ApiResponse<PrizeBean>> = _prizeData

    private val _checkPrize = MutableLiveData<ApiResponse<PrizeBean>>()
    val checkPrize: LiveData<ApiResponse<PrizeBean>> = _checkPrize

    private val _sellPrizeData = MutableStateFlow(ApiResponse<Any>())
    val sellPrizeData: StateFlow<ApiResponse<Any>> = _sellPrizeData.asStateFlow()

    private val _defaultAddress = MutableLiveData<ApiResponse<AddressListBean>>()
    val defaultAddress: LiveData<ApiResponse<AddressListBean>> = _defaultAddress

    private val _deliverBox = MutableLiveData<ApiResponse<Any>>()
    val deliverBox: LiveData<ApiResponse<Any>> = _deliverBox

    /** 获取首页数据 */
    fun loadIndexData() {
        // viewModelScope runs on the main dispatcher, so both StateFlow and LiveData values can be
        // set directly here.
        viewModelScope.launch {
            _indexData.value = mainRepository.getIndex()
        }
    }

    /** 获取会员信息 */
    fun loadMemberInfo() {
        viewModelScope.launch {
            _memberInfo.value = mainRepository.getMemberInfo()
        }
    }

    /** 抽奖 */
    fun setPrize(type: Int) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so if calls overlap, the one that finishes last
            // sets the stored value.
            _prizeData.value = mainRepository.setPrize(type)
        }
    }

    /** 查询抽奖结果 */
    fun checkPrize() {
        viewModelScope.launch {
            _checkPrize.value = mainRepository.getPrize()
        }
    }

    /** 出售奖品 */
    fun sellPrize(prizeId: String) {
        viewModelScope.launch {
            _sellPrizeData.value = mainRepository.sellPrize(prizeId)
        }
    }

    /** 获取默认地址 */
    fun loadDefaultAddress() {
        viewModelScope.launch {
            _defaultAddress.value = shopCartPageRepository.getDefaultAddress()
        }
    }

    /** 送货 */
    fun deliverGoods(
        prizeId: Int,
        consignee: String,
        provinceId: String,
        cityID: String,
        districtId: String,
        address: String,
        mobile: String
    ) {
        viewModelScope.launch {
            // The arguments are forwarded in the same order the parameters are declared.
            _deliverBox.value = mainRepository.deliverGoods(
                prizeId, consignee, provinceId, cityID, districtId, address, mobile
            )
        }
    }

    /** 获取盒子列表
     * 和Banner同一接口
     */
    fun getBoxList() {
        viewModelScope.launch {
            // The result is typed BannerData because the box list comes from the banner request,
            // called with the fixed argument 5.
            _boxsData.value = catePageRepository.getCateBanner(5)
        }
    }
}
