/*
 * Runs a suspend request on the IO dispatcher and turns its outcome into one of three shapes. A
 * thrown error becomes ApiErrorResponse, status 200 becomes ApiSuccessResponse, and any other
 * status becomes ApiFailedResponse.
 */
package com.quadatro.blessedgoods.net.base

import com.quadatro.blessedgoods.net.entity.ApiErrorResponse
import com.quadatro.blessedgoods.net.entity.ApiFailedResponse
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.entity.ApiSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    private val TAG = "BaseRepository"


    /**
     * 处理http层的请求
     * 进行错误拦截，合并请求报错及服务端执行错误
     */
    suspend fun <T> executeHttp(
        block: suspend () -> ApiResponse<T>
    ): ApiResponse<T> {
        return try {
            withContext(Dispatchers.IO) {
                block()
            }
        } catch (e: Throwable) {
            // This return leaves executeHttp at once, so an error result never reaches
            // handleHttpOk.
            return handleHttpError(e)
        }.let {
            handleHttpOk(it)
        }
    }

    private fun <T> handleHttpError(e: Throwable): ApiResponse<T> {

        // 在这里可记录项目内部请求框架中的错误信息
        return ApiErrorResponse(e)
    }

    fun <T> handleHttpOk(data: ApiResponse<T>): ApiResponse<T> {
        return if (data.isSuccess()) {
            ApiSuccessResponse(data.data)
        } else {
            // For example, status 201 with msg "x" becomes ApiFailedResponse(201, "x"), and data
            // is dropped.
            val code = data.status
            val errorMsg = data.msg
            ApiFailedResponse(code, errorMsg)
        }
    }
}
