/*
 * Sets the sell success and failure callbacks; no error callback is set for sell responses.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.net.entity.ResultBuilder

class SellResultHandler(private val activity: DrawBoxActivity) : (ResultBuilder<Any>) -> Unit {
    override fun invoke(builder: ResultBuilder<Any>) {
        builder.onSuccess = SellSuccessHandler(activity)
        builder.onFailed = SellFailureHandler(activity)
    }
}
