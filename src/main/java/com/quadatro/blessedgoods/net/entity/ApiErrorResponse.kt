/*
 * Carries a thrown exception as an ApiResponse with no status.
 */
package com.quadatro.blessedgoods.net.entity

data class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>(error = throwable)
