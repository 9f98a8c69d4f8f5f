/*
 * Applies home data to the activity in three steps: it binds the bean, stores goods_list, and
 * passes prize_time to getDrawBoxTimeDistance.
 */
package com.quadatro.blessedgoods.ui.home

import com.quadatro.blessedgoods.bean.HomeBean

class HomeSuccessHandler(private val activity: DrawBoxActivity) :
    (HomeBean?) -> Unit {
    override fun invoke(bean: HomeBean?) {
        // If the bean is null, none of the three steps runs.
        bean?.run {
            activity.setData(this)
            activity.goodsList = goods_list
            activity.getDrawBoxTimeDistance(prize_time)
        }
    }
}
