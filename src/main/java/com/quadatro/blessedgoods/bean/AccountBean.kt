/*
 * One saved account's name, password and whether it is the current one.
 */
package com.quadatro.blessedgoods.bean

data class AccountBean(
    val account:String,
    val pwd:String,
    val isCurrent:Boolean = false,
)
