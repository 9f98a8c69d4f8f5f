/*
 * Sets the prize-check success and failure callbacks on the builder, and both are bound to the
 * same activity.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.net.entity.ResultBuilder

class PrizeCheckResultHandler(private val activity: DrawBoxActivity) :
    (ResultBuilder<PrizeBean>) -> Unit {
    override fun invoke(builder: ResultBuilder<PrizeBean>) {
        builder.onSuccess = PrizeCheckSuccessHandler(activity)
        builder.onFailed = PrizeCheckFailureHandler(activity)
    }
}
