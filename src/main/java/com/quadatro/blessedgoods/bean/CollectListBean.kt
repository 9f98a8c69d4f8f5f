package com.quadatro.blessedgoods.bean

/**
 * 收藏列表
 */

data class CollectListBean (
    val id: Int,
    val name: String,
    val image: String,
    val price: String,
    val type: Int,
    var selected: Int,
    var isShow: Int // 是否显示
)
