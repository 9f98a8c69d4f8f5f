/*
 * Because num is a var, changing it alters what equals and hashCode return.
 */
package com.quadatro.blessedgoods.bean

data class OrderCartGoods(
    val item_id: String,
    var num: Int
)
