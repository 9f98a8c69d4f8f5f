/*
 * Pairs the goods list with cart ids, and equality compares both lists by value.
 */
package com.quadatro.blessedgoods.bean

data class OrderCartData(
    val goods: List<OrderCartGoods>,
    val cartIds: List<Int>
)
