/*
 * Holds one goods line on an order confirmation: shipping and delivery-area text, store and goods
 * identity, spec, stock, quantity and several price variants, most of them kept as strings. Only
 * selected, position and type can be reassigned after construction.
 */
package com.quadatro.blessedgoods.bean

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so changing
 * selected, position or type also changes equality and hash.
 */
data class OrderConfirmGoodsData(
    var selected:Int = 1, // 是否选中
    val ship_money: String,
    val ship_money_area: String,
    val nodelivery_area: String,
    val is_delivery: String,
    val store_id: String,
    val store_name: String,
    val free_shipping_type: String,
    val item_id: String,
    val goods_id: String,
    val goods_name: String,
    val status: Int,
    val del: Int,
    val image: String,
    val is_integral: String,
    val spec_image: String,
    val spec_value_str: String,
    val spec_value_ids: String,
    val goods_price: String,
    val volume: String,
    val stock: Int,
    val weight: String,
    val goods_num: Int,
    val image_str: String,
    val discount_price: String,
    val integral_price: String,
    val original_price: String,
    val member_price: String,
    val is_show_member: String,
    val sub_price: String,
    val give_integral: String,
    val give_integral_type: Int,
    var position:Int,
    var type:Int

)
