/*
 * Describes one cart entry; every field is read-only, prices are kept as strings, and counts and
 * flags are integers.
 */
package com.quadatro.blessedgoods.bean

data class CartGoodsListBean(
    val type:Int,
    val goods_id:Int,
    val name:String,
    val g_status:Int,
    val g_del:Int,
    val spec_value_str:String,
    val price:String,
    val goods_num:Int,
    val selected:Int,
    val cart_id:Int,
    val item_id:String,
    val img:String,
    val stock:Int,
    val sub_price:String
)
