/*
 * Immutable holder pairing a numeric status and message with a code string.
 */
package com.quadatro.blessedgoods.bean

data class PicCodeBean(val status: Int,
                       val msg: String,
                       val code: String)
