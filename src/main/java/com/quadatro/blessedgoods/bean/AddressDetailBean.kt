/*
 * Full address record with a token. Region ids and names are separate fields, and is_default is a
 * String here.
 */
package com.quadatro.blessedgoods.bean

data class AddressDetailBean(
    val id:String,
    val token:String,
    val contact:String,
    val telephone:String,
    val province_id:String,
    val city_id:String,
    val district_id:String,
    val address:String,
    val is_default:String,
    val province:String,
    val city:String,
    val district:String
)
