/*
 * Fetches the logistics traces of one order from OrderRepository and exposes the reply as a
 * StateFlow that starts with a default ApiResponse.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.TracesBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.OrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LogisticsModel : ViewModel() {
    private val repository: OrderRepository by lazy { OrderRepository() }

    /**
     * The payload type is nullable, so collectors must handle a reply without trace data.
     */
    private val _traceData = MutableStateFlow(ApiResponse<TracesBean?>())
    val traceData = _traceData.asStateFlow()

    /**
     * 查询订单物流
     */
    fun orderTraces(orderId:String){
        viewModelScope.launch {
            _traceData.value = repository.orderTrace(orderId)
        }
    }

}
