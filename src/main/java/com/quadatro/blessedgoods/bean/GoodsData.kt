/*
 * Holds one page of goods with its paging numbers; the list itself may be null.
 */
package com.quadatro.blessedgoods.bean

data class GoodsData(
    val list: List<GoodsBean>?,
    val page_no: Int,
    val page_size: Int,
    val count: Int,
    val more: Int,
)
