/*
 * Carries a non-200 status and message, with no data.
 */
package com.quadatro.blessedgoods.net.entity

data class ApiFailedResponse<out T>(override val status: Int?, override val msg: String?) :
    ApiResponse<T>(status, msg)
