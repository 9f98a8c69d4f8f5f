/*
 * Pairs an optional goods id with an optional uri; either field may be null.
 */
package com.quadatro.blessedgoods.bean

data class GoodsBanner(
    val goods_id: String?,
    val uri: String?
)
