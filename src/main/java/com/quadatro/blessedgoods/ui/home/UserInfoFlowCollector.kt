/*
 * Takes each user-info API response emitted by a flow and passes it to parseData with a
 * UserInfoResultHandler to choose callbacks.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.entity.parseData

import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlowCollector(private val activity: DrawBoxActivity) :

    FlowCollector<ApiResponse<UserInfo>> {
    override suspend fun emit(value: ApiResponse<UserInfo>) {
        // A new result handler is built for each response that arrives.
        parseData(
            value,
            UserInfoResultHandler(activity),
        )
    }
}
