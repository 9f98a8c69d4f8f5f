/*
 * Immutable version record: an integer code, an integer is_force flag, remark text and a url.
 */
package com.quadatro.blessedgoods.bean

data class VersionBean(
    val versionCode: Int,
    val is_force: Int,
    val remark: String,
    val url: String
)
