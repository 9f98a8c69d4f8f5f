/*
 * Bundles cart entries with totals kept as strings; the entry list may be null.
 */
package com.quadatro.blessedgoods.bean

data class CarGoodsListData(
    val lists:List<CartGoodsListBean>?,
    val total_amount:String,
    val total_num:String
)
