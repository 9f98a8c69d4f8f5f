/*
 * Sets the home success and failure callbacks, and both act on the same activity the handler was
 * given.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.HomeBean
import com.quadatro.blessedgoods.net.entity.ResultBuilder

class HomeResultHandler(private val activity: DrawBoxActivity) :
    (ResultBuilder<HomeBean>) -> Unit {
    override fun invoke(builder: ResultBuilder<HomeBean>) {
        builder.onSuccess = HomeSuccessHandler(activity)
        builder.onFailed = HomeFailureHandler(activity)
    }
}
