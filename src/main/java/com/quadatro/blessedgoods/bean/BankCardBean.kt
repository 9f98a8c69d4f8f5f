package com.quadatro.blessedgoods.bean

/**
 *  描述:   银行卡bean类
 */
data class BankCardBean (
    val id:String,
    val bank_name:String,
    val bank_number:String,
    val bank_mobile:String,
    val bank_truename:String,
    val bank_address:String,
    val user_id:String,
    val bankCode:String,
    val date:String
        )
