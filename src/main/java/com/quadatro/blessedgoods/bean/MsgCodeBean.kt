/*
 * Holds an integer status plus msg and code strings, all immutable and value-compared.
 */
package com.quadatro.blessedgoods.bean

data class MsgCodeBean(
    val status: Int,
    val msg: String,
    val code: String
)
