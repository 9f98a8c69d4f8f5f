/*
 * Lists known server status codes and provides empty hooks that branch on a status code or on an
 * exception type.
 */
package com.quadatro.blessedgoods.net.entity

import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 项目内部已知错误码（201 同 ApiResponse.isNeedLogin）
 */
enum class HttpError(val code: Int) {
    TOKEN_EXPIRE(201),
    PARAMS_ERROR(400)
}

/**
 * 处理项目内部已知异常
 */
fun handlingApiExceptions(code: Int?, errorMsg: String?) = when {
    // A null code matches neither constant and falls to the else branch, which runs only when
    // errorMsg is non-null.
    code == HttpError.TOKEN_EXPIRE.code -> {
        //Do something.....
    }
    code == HttpError.PARAMS_ERROR.code -> {
        //Do something.....
    }
    else -> errorMsg?.let {
        //Do something.....
    }
}

/**
 * 处理网络请求异常及其他异常
 */
fun handlingExceptions(e: Throwable) {
    // Coroutine cancellation matches the CancellationException branch on the JVM. Types not listed
    // here fall through with no action.
    when (e) {
        is HttpException, is CancellationException, is SocketTimeoutException -> {
            //网络请求错误
        }
        is JsonParseException -> {
            //json解析
        }
    }
}
