/*
 * Publishes a login reply from AgentRepository through uiState, which holds a default ApiResponse
 * until the first attempt.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadatro.blessedgoods.bean.LoginBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.AgentRepository

class LoginViewModel : ViewModel() {
    private val repository by lazy { AgentRepository() }

    private val _uiState = MutableLiveData(ApiResponse<LoginBean>())
    val uiState: LiveData<ApiResponse<LoginBean>> = _uiState

    /**
     * Runs in the caller's coroutine, which must be on the main thread since the value is set
     * directly.
     */
    suspend fun login(account:String,pwd:String) {
        _uiState.value = repository.fetchLogin(account, pwd)
    }
}
