/*
 * Pairs two immutable strings, logo and logoSrc, compared by value in equals.
 */
package com.quadatro.blessedgoods.bean

data class LogoUploadBean(
    val logo: String,
    val logoSrc: String
)
