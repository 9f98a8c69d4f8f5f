/*
 * Immutable prize record where only goods_image may be null, so readers must handle a missing
 * image.
 */
package com.quadatro.blessedgoods.bean

data class PrizeBean(
    val consumption_type: Int,
    val create_time: String,
    val goods_id: String,
    val id: Int,
    val is_prize: Int,
    val is_settlement: Int,
    val type: Int,
    val update_time: String,
    val user_id: String,
    val count_prize: Int,
    val goods_image: String?
)
