/*
 * Takes each sell API response emitted by a flow and passes it to parseData, using a
 * SellResultHandler to pick callbacks.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.entity.parseData

import kotlinx.coroutines.flow.FlowCollector

class SellFlowCollector(private val activity: DrawBoxActivity) :

    FlowCollector<ApiResponse<Any>> {
    override suspend fun emit(value: ApiResponse<Any>) {
        parseData(
            value,
            SellResultHandler(activity)
        )
    }
}
