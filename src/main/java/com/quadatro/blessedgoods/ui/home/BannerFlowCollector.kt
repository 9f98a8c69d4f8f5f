/*
 * Takes each banner API response emitted by a flow and hands it to parseData, along with a
 * BannerResultHandler that sets which callbacks run.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.BannerData
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.entity.parseData

import kotlinx.coroutines.flow.FlowCollector

class BannerFlowCollector(private val activity: DrawBoxActivity) :

    FlowCollector<ApiResponse<BannerData>> {
    override suspend fun emit(value: ApiResponse<BannerData>) {
        // A new handler is built for each emitted value, so nothing is kept between responses.
        parseData(
            value,
            BannerResultHandler(activity)
        )
    }
}
