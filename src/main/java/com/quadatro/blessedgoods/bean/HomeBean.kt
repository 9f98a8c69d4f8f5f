/*
 * Bundles a goods list, a banner list and prize counts; four fields may be null.
 */
package com.quadatro.blessedgoods.bean

data class HomeBean(val goods_list: List<HomeGoods>?, val count_prize: Int?,val box_number:Int,val prize_time:String,val today_prize:Int?,val images:List<HomeBanner>?)
