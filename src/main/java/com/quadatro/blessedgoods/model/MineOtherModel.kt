/*
 * A ViewModel that sends profile edits, avatar uploads, account-log page requests and
 * collected-goods requests to MineOtherRepository, and exposes the results to the UI. Each public
 * method launches a coroutine in viewModelScope, waits for the repository call and stores the
 * returned ApiResponse in a private mutable holder. The UI reads only the read-only view of that
 * holder. Every holder starts with an empty ApiResponse(). Name and header-path changes share one
 * holder, so observers cannot tell which request produced a given value.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.CollectListBean
import com.quadatro.blessedgoods.bean.CollectListData
import com.quadatro.blessedgoods.bean.InComeListData
import com.quadatro.blessedgoods.bean.LogoUploadBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.MineOtherRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MineOtherModel : ViewModel() {


    /**
     * The repository is built on first use and then reused for every request.
     */
    private val repository: MineOtherRepository by lazy {
        MineOtherRepository()
    }

    private val _userDataState: MutableStateFlow<ApiResponse<Any>> = MutableStateFlow(ApiResponse())
    val userDataState: StateFlow<ApiResponse<Any>> = _userDataState.asStateFlow()


    private val _img: MutableStateFlow<ApiResponse<LogoUploadBean>> = MutableStateFlow(ApiResponse())
    val imgData: StateFlow<ApiResponse<LogoUploadBean>> = _img.asStateFlow()

    fun changeUserHeader(imgPath: String) {
        viewModelScope.launch {
            _userDataState.value = repository.changeUserHeader(imgPath)
        }
    }

    /**
     * This overload uploads the file itself and publishes the result to imgData instead of
     * userDataState.
     */
    fun changeUserHeader(file: File) {
        viewModelScope.launch {
            _img.value = repository.imgUploadLogo(file)
        }
    }


    fun changeUserName(name: String) {
        viewModelScope.launch {
            _userDataState.value = repository.changeUserName(name)
        }
    }


    private val _accountLog: MutableStateFlow<ApiResponse<InComeListData>> = MutableStateFlow(ApiResponse())
    val accountLog: StateFlow<ApiResponse<InComeListData>> = _accountLog.asStateFlow()


    /**
     * This is the page counter for getAccountLog, kept between calls.
     */
    private var curPage = 1
    /**
     * The page changes before the request launches. For example, a refresh requests page 1, and
     * the next two loads request pages 2 and 3.
     */
    fun getAccountLog(type: Int, month: String, isRefresh: Boolean) {

        if (isRefresh) {
            curPage = 1
        } else {
            curPage += 1
        }

        viewModelScope.launch {
            _accountLog.value = repository.getAccountLog(type, month, curPage)
        }
    }

    //收藏列表
    private val _collectGoods: MutableStateFlow<ApiResponse<CollectListData>> =
        MutableStateFlow(ApiResponse())
    val collectGoods: StateFlow<ApiResponse<CollectListData>> = _collectGoods.asStateFlow()

    fun loadCollectGoods() {
        viewModelScope.launch {
            _collectGoods.value = repository.getCollectGoods()
        }
    }

    //删除收藏
    private val _delCollection: MutableLiveData<ApiResponse<Any>> = MutableLiveData(ApiResponse())
    /**
     * This holder is LiveData, unlike the others. Its value is set from viewModelScope, which runs
     * on the main thread.
     */
    val delCollection: LiveData<ApiResponse<Any>>
        get() = _delCollection


    fun delCollection(goods:List<CollectListBean>){
        viewModelScope.launch {
            _delCollection.value = repository.handleCollectGoods(goods)
        }
    }


    //收藏结果
    private val _saveData: MutableStateFlow<ApiResponse<Any>> = MutableStateFlow(ApiResponse())
    val saveData: StateFlow<ApiResponse<Any>> = _saveData.asStateFlow()

    /**
     * This uses the same repository call as delCollection but publishes the result to a separate
     * holder.
     */
    fun saveData(goods:List<CollectListBean>){
        viewModelScope.launch {
            _saveData.value = repository.handleCollectGoods(goods)
        }
    }


}
