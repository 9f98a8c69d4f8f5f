package com.quadatro.blessedgoods.bean

/**
 * 收藏列表
 */

data class CollectListData (
    val list: List<CollectListBean>?
)
