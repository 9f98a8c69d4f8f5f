package com.quadatro.blessedgoods.bean

/**
 * 类目数据 bean
 * <p>
 * 类目标题数据
 */

data class CateTitleListBean(
    // 类目的标题数据  分类id
    val id: String,
    // 类目的标题数据  标题名称
    val name: String,
    // 类目的标题数据  父id
    val pid: String,
    // 类目的标题数据  图片
    val image: String,
    // 类目的标题数据  等级
    val level: String,
    var isSelect: Boolean = false // 是否选中
)
