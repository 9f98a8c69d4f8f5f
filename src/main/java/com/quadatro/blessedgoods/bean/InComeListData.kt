/*
 * Wraps a page of InComeListBean records with paging counts; list alone may be null.
 */
package com.quadatro.blessedgoods.bean

data class InComeListData(
    val list: List<InComeListBean>?,
    val page_no: Int,
    val page_size: String,
    val count: Int,
    val more: Int)
