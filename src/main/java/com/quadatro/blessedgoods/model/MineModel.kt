/*
 * Loads the current member's info through MainRepository in a GlobalScope coroutine and exposes
 * the result as LiveData.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.MainRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MineModel: ViewModel() {

    private val mainRepository: MainRepository by lazy { MainRepository() }

    private val _memberInfo = MutableLiveData<ApiResponse<UserInfo>>()

    val memberInfo = _memberInfo

    fun loadMemberInfo() {
        GlobalScope.launch {
            // Uses postValue rather than setValue, because this coroutine runs on
            // Dispatchers.Default, not the main thread.
            _memberInfo.postValue(mainRepository.getMemberInfo())
        }
    }


}
