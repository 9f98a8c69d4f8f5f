/*
 * Logs in with an account and password and loads member information, publishing each ApiResponse
 * through LiveData.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.LoginBean
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.AgentRepository
import com.quadatro.blessedgoods.net.repository.MainRepository
import kotlinx.coroutines.launch

class SwitchAccountModel : ViewModel() {
    private val repository by lazy { AgentRepository() }
    private val mainRepository by lazy { MainRepository() }

    /**
     * Starts with an empty ApiResponse so observers get a non-null value before any login.
     */
    private val _uiState = MutableLiveData<ApiResponse<LoginBean>>(ApiResponse())
    val uiState: LiveData<ApiResponse<LoginBean>>
        get() = _uiState

    private val _memberInfo = MutableLiveData<ApiResponse<UserInfo>>()
    /**
     * Exposes the MutableLiveData itself, so callers can also write to it.
     */
    val memberInfo = _memberInfo

    /**
     * A suspend function, so it must be called from a coroutine; assigning value requires that
     * coroutine to be on the main thread.
     */
    suspend fun login(account: String, pwd: String) {
        _uiState.value = repository.fetchLogin(account, pwd)
    }

    fun loadMemberInfo() {
        viewModelScope.launch {
            // postValue delivers on the main thread later, so rapid repeated calls may leave only
            // the last value observed.
            _memberInfo.postValue(mainRepository.getMemberInfo())
        }
    }
}
