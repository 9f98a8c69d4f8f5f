/*
 * Text fields for a tip where only rightMsg may be omitted, defaulting to null.
 */
package com.quadatro.blessedgoods.bean

data class SimpleTipBean(
    val title: String,
    val content: String,
    val leftMsg: String,
    val rightMsg: String? = null
)
