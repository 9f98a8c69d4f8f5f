/*
 * Describes a goods spec whose spec_value holds nested GoodsSpec entries, so the type nests within
 * itself; every field is nullable.
 */
package com.quadatro.blessedgoods.bean

data class GoodsSpec(
    val id: String?,
    val goods_id: Int?,
    val name: String?,
    val spec_value: List<GoodsSpec>?,
    val value: String?,
    val image: String?,
    val spec_value_ids: String?,
    val spec_value_str: String?,
    val market_price: String?,
    val price: String?,
    val stock: Int?,
    val uri: String?,
)
