/*
 * Common response shape, extended by the success, failure and error wrappers.
 */
package com.quadatro.blessedgoods.net.entity

import java.io.Serializable

open class ApiResponse<out T>(
    open val status: Int? = null,//状态码
    open val msg: String? = null, //错误信息
    open val error: Throwable? = null,//错误---异常
    open val data: T? = null
) : Serializable {

    /**
     * A null status counts as not successful, and ApiErrorResponse and ApiSuccessResponse both
     * have one.
     */
    fun isSuccess(): Boolean = status == 200

    /**
     * 是否需要登录
     */
    fun isNeedLogin(): Boolean = status == 201 || status == 202

    override fun toString(): String =
        "ApiResponse(data=$data, status=$status, msg=$msg, error=$error)"
}
