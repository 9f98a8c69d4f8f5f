/*
 * Holds one friend record with nullable username and parent fields; the prize count defaults to
 * zero when omitted.
 */
package com.quadatro.blessedgoods.bean

data class FriendBean(
    val username: String?,
    val mobile: String,
    val grade: Int,
    val is_effective: Int,
    val parent_name: String?,
    val parent_mobile: String?,
    val create_time: String,
    val count_tuandui_prize: Int = 0,
)
