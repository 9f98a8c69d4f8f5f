package com.quadatro.blessedgoods.bean

/**
 * 类目数据 bean
 * <p>
 * 类目标题集合
 */

data class CateTitleListData(
    // 分类id
    val id: String,
    // 分类名称
    val name: String,
    // 父id
    val pid: String,
    // 图片
    val image: String,
    // 等级
    val level: String,
    // 子标题集合
    val sons: List<CateTitleListBean>,
    // 是否选中
    var isSelect: Boolean = false,

    )
