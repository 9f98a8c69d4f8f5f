/*
 * Sets only a success callback for banner responses, so no callback is set here for failure or
 * error outcomes.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.BannerData
import com.quadatro.blessedgoods.net.entity.ResultBuilder

class BannerResultHandler(private val activity: DrawBoxActivity) :
    (ResultBuilder<BannerData>) -> Unit {
    override fun invoke(builder: ResultBuilder<BannerData>) {
        builder.onSuccess = BoxGoodsListSetter(activity)
    }
}
