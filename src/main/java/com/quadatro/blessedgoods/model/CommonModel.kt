/*
 * Checks the app version through a lazily created repository and publishes the result to a
 * LiveData seeded with a default ApiResponse.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadatro.blessedgoods.bean.VersionBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.CommonRepository

import kotlinx.coroutines.launch

class CommonModel : ViewModel() {
    private val repository by lazy { CommonRepository() }

    private val _checkVersion = MutableLiveData(ApiResponse<VersionBean>())
    val checkVersion: LiveData<ApiResponse<VersionBean>> = _checkVersion

    /**
     * 检测版本
     */
    fun checkVersion() {
        // The request runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _checkVersion.value = repository.checkVersion()
        }
    }
}
