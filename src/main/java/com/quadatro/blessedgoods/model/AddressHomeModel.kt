/*
 * Loads the address list and sets a default address through a lazily created repository,
 * publishing each result for observers. List results go to a StateFlow and default-address results
 * to a LiveData. Both start from a default-constructed ApiResponse, which observers receive before
 * any request finishes.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.AddressRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddressHomeModel : ViewModel() {
    private val repository by lazy { AddressRepository() }

    private val _listDataState = MutableStateFlow(ApiResponse<List<AddressListBean>>())
    val listDataState: StateFlow<ApiResponse<List<AddressListBean>>> = _listDataState.asStateFlow()

    private val _checkSelectState = MutableLiveData(ApiResponse<Any>())
    val checkSelectState: LiveData<ApiResponse<Any>> = _checkSelectState

    /**
     * 查询地址列表
     */
    fun getAddressList() {
        viewModelScope.launch {
            // The result replaces the whole value, and StateFlow skips emitting a value equal to
            // the current one.
            _listDataState.value = repository.getAddressList()
        }
    }

    /**
     * 设置默认地址
     */
    fun setSelectState(id: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which LiveData's value setter requires.
            _checkSelectState.value = repository.setDefaultAddress(id)
        }
    }
}
