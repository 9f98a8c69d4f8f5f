/*
 * Describes one goods item; goods_price stays a String, and no field may be null.
 */
package com.quadatro.blessedgoods.bean

data class HomeGoods(
    val id: Int,
    val goods_name: String,
    val create_time: String,
    val goods_type: Int,
    val goods_price: String,
    val round_num: Int,
    val goods_image: String,
    val content: String
)
