/*
 * Text fields for a tip dialog where tips, leftMsg and rightMsg may be null, and the last two
 * default to null.
 */
package com.quadatro.blessedgoods.bean

data class TipDialogBean(
    val title: String,
    val tips: String?,
    val content: String,
    val leftMsg: String? = null,
    val rightMsg: String? = null
)
