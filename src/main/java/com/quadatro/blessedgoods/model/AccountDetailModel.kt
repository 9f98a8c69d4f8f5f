/*
 * Loads the account log page by page through MineOtherRepository and exposes the newest response
 * as a StateFlow whose first value is an empty ApiResponse. The model keeps the page number
 * itself, so callers only say whether to refresh.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.InComeListData
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.MineOtherRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AccountDetailModel:ViewModel() {

    private val repository : MineOtherRepository by lazy { MineOtherRepository() }

    private var curPage = 1

    private val _accountLog = MutableStateFlow(ApiResponse<InComeListData>())
    val accountLog: StateFlow<ApiResponse<InComeListData>> = _accountLog.asStateFlow()
    
    fun getAccountLog(type:Int,month:String,isRefresh:Boolean){
        // A refresh resets to page 1; any other call moves to the next page first, so a refresh
        // followed by two more calls requests pages 1, 2 and 3.
        if (isRefresh){
            curPage = 1
        }else{
            curPage++
        }
        viewModelScope.launch {
            _accountLog.value = repository.getAccountLog(type, month, curPage)
        }
    }
}
