/*
 * Describes one banner entry; only id is mutable, and every other field is read-only.
 */
package com.quadatro.blessedgoods.bean

data class BannerBean(
    var id:Int,
    val title:String,
    val url:String,
    val litpic:String,
    val sorts:String,
    val info:String,
    val type:String,
    val is_jump:Int

)
