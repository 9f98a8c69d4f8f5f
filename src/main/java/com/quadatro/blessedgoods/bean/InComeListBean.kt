/*
 * Describes one change record: change_amount and left_amount are Strings, while change_type alone
 * is an Int.
 */
package com.quadatro.blessedgoods.bean

data class InComeListBean(
    val id: String,
    val change_amount: String,
    val source_type: String,
    val change_type: Int,
    val create_time: String,
    val district_id: String,
    val remark: String,
    val left_amount: String,
    val type: String
)
