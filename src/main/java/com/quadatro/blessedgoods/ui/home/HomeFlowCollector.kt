/*
 * Takes each home API response emitted by a flow and passes it to parseData, which uses a
 * HomeResultHandler to choose callbacks.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.HomeBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.entity.parseData

import kotlinx.coroutines.flow.FlowCollector

class HomeFlowCollector(private val activity: DrawBoxActivity) :

    FlowCollector<ApiResponse<HomeBean>> {
    override suspend fun emit(value: ApiResponse<HomeBean>) {
        // A handler is created for every response, and each one refers to the same activity.
        parseData(
            value,
            HomeResultHandler(activity)
        )
    }
}
