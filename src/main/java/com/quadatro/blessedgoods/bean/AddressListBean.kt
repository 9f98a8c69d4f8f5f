/*
 * Address entry for lists: the detail form's fields minus token, but is_default is an Int.
 */
package com.quadatro.blessedgoods.bean

data class AddressListBean(
    val id:String,
    val contact:String,
    val telephone:String,
    val province_id:String,
    val city_id:String,
    val district_id:String,
    val address:String,
    val is_default:Int,
    val province:String,
    val city:String,
    val district:String
)
