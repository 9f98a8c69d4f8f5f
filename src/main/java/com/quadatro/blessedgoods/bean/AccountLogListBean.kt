/*
 * Plain record for one account log entry: amounts and time are strings, type an Int.
 */
package com.quadatro.blessedgoods.bean

data class AccountLogListBean(
    val id:String,
    val change_amount:String,
    val source_type:String,
    val change_type:String,
    val create_time:String,
    val remark:String,
    val left_amount:String,
    val type:Int
)
