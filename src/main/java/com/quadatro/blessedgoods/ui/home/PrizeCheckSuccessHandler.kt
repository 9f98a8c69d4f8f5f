/*
 * Handles a prize-check result. A settled prize is stored and its last result is shown. An
 * unsettled or null result opens the draw dialog, except on the first check, which only clears
 * isFirstCheck.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.PrizeBean

class PrizeCheckSuccessHandler(private val activity: DrawBoxActivity) :
    (PrizeBean?) -> Unit {
    override fun invoke(bean: PrizeBean?) {
        bean?.run {
            // Any is_settlement value other than 1 goes to the unsettled branch.
            if (is_settlement == 1) {
                // 已结算，展示上一次的抽取结果
                activity.isFirstCheck = false
                // This is stored first so that showLastTimePrizeResult and AddressSuccessHandler
                // can read curPrizeBean.
                activity.curPrizeBean = this
                activity.showLastTimePrizeResult()
            } else {
                // 未结算
                if (activity.isFirstCheck) {
                    activity.isFirstCheck = false
                    // 进入页面时的首次检查，不弹出抽取框
                } else {
                    activity.showDrawDialog()
                }
            }
        } ?: run {
            // 无奖品数据，按未结算处理
            if (activity.isFirstCheck) {
                // A null bean follows the same first-check rule as an unsettled prize.
                activity.isFirstCheck = false
            } else {
                activity.showDrawDialog()
            }
        }
    
    }
}
