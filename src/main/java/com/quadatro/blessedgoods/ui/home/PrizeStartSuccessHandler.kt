/*
 * On a successful draw start, stores the returned prize as curPrizeBean before calling
 * startBoxRun; a null bean does nothing.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.PrizeBean

class PrizeStartSuccessHandler(private val activity: DrawBoxActivity) :
    (PrizeBean?) -> Unit {
    override fun invoke(bean: PrizeBean?) {
        bean?.run {
            activity.curPrizeBean = this
            activity.startBoxRun()
        }
    }
}
