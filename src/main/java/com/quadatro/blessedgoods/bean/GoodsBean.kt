/*
 * Holds one goods item, with prices kept as strings and sales and sort as ints.
 */
package com.quadatro.blessedgoods.bean

data class GoodsBean(
    val id: Int,
    val type: Int,
    val name: String,
    val image: String,
    val price: String,
    val market_price: String,
    val sales_sum: Int,
    val sort: Int,
)
