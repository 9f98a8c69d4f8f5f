/*
 * Pages through the prize log via MainRepository and exposes each reply as a StateFlow that starts
 * with an empty ApiResponse.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.PrizeLogBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.MainRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DrawHistoryModel : ViewModel() {

    private val repository: MainRepository by lazy { MainRepository() }

    private var curPage: Int = 1

    private val _prizeLog = MutableStateFlow(ApiResponse<PrizeLogBean>())
    val prizeLog = _prizeLog.asStateFlow()

    /**
     * Refresh resets to page 1, otherwise the page grows before the request, so calls with true,
     * false, false fetch pages 1, 2, 3.
     */
    fun getPrizeLog(isRefresh: Boolean = true) {
        if (isRefresh) {
            curPage = 1
        } else {
            curPage++
        }
        viewModelScope.launch {
            _prizeLog.value = repository.getPrizeLog(curPage)
        }
    }

}
