/*
 * Pairs an immutable token string with a Long last_time, compared by value.
 */
package com.quadatro.blessedgoods.bean

data class LoginBean (
    val last_time: Long,
    val token: String
)
