/*
 * Pairs an integer status with a file name string; both are required.
 */
package com.quadatro.blessedgoods.bean

data class ImgUploadBean(val status: Int,val fileName:String)
