/*
 * Wraps one page of friend records with its totals; the result list may be null.
 */
package com.quadatro.blessedgoods.bean

data class FriendData(
    val total_count: Int,
    val total_page: Int,
    val member_total: Int,
    val result: List<FriendBean>?,
)
