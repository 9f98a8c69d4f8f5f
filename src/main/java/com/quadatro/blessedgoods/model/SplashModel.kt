/*
 * Runs a single checkXiaomi request on viewModelScope each time checkXiaomi() is called and
 * publishes the repository's ApiResponse through the read-only checkXiaomi LiveData for observers.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.XiaomiBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.CommonRepository
import kotlinx.coroutines.launch

class SplashModel : ViewModel() {

    private val repository by lazy { CommonRepository() }

    private val _checkXiaomi = MutableLiveData<ApiResponse<XiaomiBean>>()
    val checkXiaomi: LiveData<ApiResponse<XiaomiBean>> = _checkXiaomi

    fun checkXiaomi() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here; each call replaces the previous response.
            _checkXiaomi.value = repository.checkXiaomi()
        }
    }
}
