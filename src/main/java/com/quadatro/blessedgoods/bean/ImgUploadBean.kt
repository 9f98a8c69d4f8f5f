package com.quadatro.blessedgoods.bean

/**
 * fileName is camelCase, unlike the snake_case names in the other beans.
 */
data class ImgUploadBean(val status: Int,val fileName:String)
