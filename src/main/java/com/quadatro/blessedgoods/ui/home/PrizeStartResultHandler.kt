package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.net.entity.ResultBuilder

class PrizeStartResultHandler(private val activity: DrawBoxActivity) :
    (ResultBuilder<PrizeBean>) -> Unit {
    override fun invoke(builder: ResultBuilder<PrizeBean>) {
        builder.onSuccess = PrizeStartSuccessHandler(activity)
        // Only the start request has code-specific handling, in PrizeStartFailureHandler.
        builder.onFailed = PrizeStartFailureHandler(activity)
        // A request that never got an answer is told as a failure without a message.
        builder.onError = { PrizeStartFailureHandler(activity).invoke(null, null) }
    }
}
