/*
 * Wraps data alone; status stays null, so isSuccess returns false.
 */
package com.quadatro.blessedgoods.net.entity

data class ApiSuccessResponse<T>(val response: T?) : ApiResponse<T>(data = response)
