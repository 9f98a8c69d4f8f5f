/*
 * Holds the main screen's member info and four category banner results, fetched from two
 * repositories in coroutines launched in GlobalScope. loadMemberInfo fills a LiveData.
 * getCateBanner sends each response, by its type code, into one of four StateFlows, each starting
 * from an empty ApiResponse.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadatro.blessedgoods.bean.BannerData
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.CatePageRepository
import com.quadatro.blessedgoods.net.repository.MainRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel: ViewModel() {

    /**
     * Both repositories are built lazily, on the first call that needs them, not when the
     * ViewModel is constructed.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }
    private val catePageRepository by lazy { CatePageRepository() }

    private var _memberInfo = MutableLiveData<ApiResponse<UserInfo>>()

    val memberInfo = _memberInfo

    private val _bannerData = MutableStateFlow(ApiResponse<BannerData>())
    val bannerData: StateFlow<ApiResponse<BannerData>> = _bannerData.asStateFlow()

    private val _boxsData = MutableStateFlow(ApiResponse<BannerData>())
    val boxsData: StateFlow<ApiResponse<BannerData>> = _boxsData.asStateFlow()

    private val _jifenData = MutableStateFlow(ApiResponse<BannerData>())
    val jifenData: StateFlow<ApiResponse<BannerData>> = _jifenData.asStateFlow()

    private val _changeData = MutableStateFlow(ApiResponse<BannerData>())
    val changeData: StateFlow<ApiResponse<BannerData>> = _changeData.asStateFlow()

    fun loadMemberInfo() {
        GlobalScope.launch {
            // postValue is required because GlobalScope.launch with no dispatcher runs on
            // Dispatchers.Default, off the main thread; postValue hands the result to the main
            // thread.
            _memberInfo.postValue(mainRepository.getMemberInfo())
        }
    }

    /**
     * 类型 1盲盒 2熔炼 3积分商城 4兑换商城
     */
    fun getCateBanner(type:Int){
        GlobalScope.launch {
            // Each code fetches into its own flow: type 3 requests and writes only jifenData. Any
            // other value matches no branch, so no request is made and no flow changes. A response
            // equal to the current value emits nothing, because StateFlow drops equal values.
            when(type){
                1->_bannerData.value = catePageRepository.getCateBanner(type)
                2->_boxsData.value = catePageRepository.getCateBanner(type)
                3->_jifenData.value = catePageRepository.getCateBanner(type)
                4->_changeData.value = catePageRepository.getCateBanner(type)
            }
        }
    }

}
