package com.quadatro.blessedgoods.bean

/**
 *  描述:   开户行bean类（card/getCardCode），code 作为 bankCode 提交
 */
data class BankBean(
    val name: String,
    val code: String
)
