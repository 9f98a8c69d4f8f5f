/*
 * Immutable holder for a single integer is_force flag.
 */
package com.quadatro.blessedgoods.bean

data class XiaomiBean(
    val is_force: Int
)
