/*
 * Lets a caller handle an ApiResponse by setting callbacks in a builder block. parseData runs the
 * block on a fresh ResultBuilder, calls the callback that matches the response's type, then calls
 * onComplete. Any callback left unset keeps its default.
 */
package com.quadatro.blessedgoods.net.entity

class ResultBuilder<T> {
    var onSuccess: ((data: T?) -> Unit) = {}
    var onFailed: ((errCode: Int, errMsg: String) -> Unit) = { _, _ -> }
    var onError: ((exception: Throwable) -> Unit) = { exception -> exception.message }
    /**
     * No setter method exists for onComplete, so assign the property directly inside the builder
     * block.
     */
    var onComplete: (() -> Unit) = {}

    fun onSuccess(block: (data: T?) -> Unit) { onSuccess = block }
    fun onFailed(block: (errCode: Int, errMsg: String) -> Unit) { onFailed = block }
    fun onError(block: (exception: Throwable) -> Unit) { onError = block }
    /**
     * JvmName is needed here because each onX property already compiles a setOnX setter with the
     * same signature.
     */
    @JvmName("setOnSuccessBlock") fun setOnSuccess(block: (data: T?) -> Unit) { onSuccess = block }
    @JvmName("setOnFailedBlock") fun setOnFailed(block: (errCode: Int, errMsg: String) -> Unit) { onFailed = block }
    @JvmName("setOnErrorBlock") fun setOnError(block: (exception: Throwable) -> Unit) { onError = block }
}

/**
 * 扩展方法，方便调用
 */
inline fun <T> ApiResponse<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {
    val listener = ResultBuilder<T>()
    listenerBuilder(listener)
    when (this) {
        is ApiSuccessResponse -> listener.onSuccess.invoke(response)
        is ApiFailedResponse -> listener.onFailed.invoke(
            status ?: -1, msg ?: ""
        )
        is ApiErrorResponse -> listener.onError.invoke(throwable)
    }
    // Runs after whichever branch ran, unless that callback threw.
    listener.onComplete()
}

/**
 * Renamed because on the JVM both this function and the extension above would be
 * parseData(ApiResponse, Function1).
 */
@JvmName("parseDataOf")
inline fun <T> parseData(response: ApiResponse<T>, listenerBuilder: ResultBuilder<T>.() -> Unit) =
    response.parseData(listenerBuilder)
