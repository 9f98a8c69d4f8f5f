/*
 * Holds one banner entry; HomeBean carries a nullable list of these in images.
 */
package com.quadatro.blessedgoods.bean

data class HomeBanner(val id: Int, val mid: Int,val title: String,val url:String,val info:String,val sorts:Int,val status:Int,val goods_id:Int,val uri:String)
