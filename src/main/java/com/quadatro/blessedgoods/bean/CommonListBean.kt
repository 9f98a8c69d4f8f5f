/*
 * Holds one page of results of any item type, plus paging counts; every field defaults to null.
 */
package com.quadatro.blessedgoods.bean

import java.io.Serializable

/**
 * Serializing an instance also serializes each list item, so T's items must be serializable too.
 */
class CommonListBean<T>(
    // 页码
    val page: Int? = null,
    // 每页条数
    val size: Int? = null,
    // 总条数
    val count: Int? = null,
    // 是否还有更多
    val more: Int? = null,
    // 集合
    val list: List<T>? = null
) : Serializable
