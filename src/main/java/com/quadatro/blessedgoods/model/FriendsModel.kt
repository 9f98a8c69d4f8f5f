/*
 * Loads a paged member list from MineOtherRepository into a StateFlow that the UI collects.
 * curPage is kept between calls and decides which page each request asks for. Each response
 * replaces the flow's value rather than adding to it.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadatro.blessedgoods.bean.FriendData
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.MineOtherRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FriendsModel : ViewModel() {
    private val repository by lazy {
        MineOtherRepository()
    }

    private var curPage = 1

    private val _friendData = MutableStateFlow(ApiResponse<FriendData>())
    val friendData: StateFlow<ApiResponse<FriendData>> = _friendData.asStateFlow()
    /**
     * The page changes before the request starts, whatever the request returns. For example, a
     * refresh followed by two loads asks for pages 1, 2 and 3.
     */
    fun getFriends(isRefresh:Boolean = true) {
        if (isRefresh) {
            curPage = 1
        } else {
            curPage++
        }
        viewModelScope.launch {
            _friendData.value = repository.getCountMember(curPage)
        }
    }

}
