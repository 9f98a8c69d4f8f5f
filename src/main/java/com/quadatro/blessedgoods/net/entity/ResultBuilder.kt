package com.quadatro.blessedgoods.net.entity

/**
 * Each callback defaults to a no-op, so callers set only the ones they need.
 */
class ResultBuilder<T> {
    var onSuccess: ((data: T) -> Unit) = {}
    var onFailed: ((errCode: Int, errMsg: String) -> Unit) = { _, _ -> }
    var onError: ((exception: Throwable) -> Unit) = { exception -> exception.message }
    var onComplete: (() -> Unit) = {}
}

/**
 * 扩展方法，方便调用
 */
inline fun <T> ApiResponse<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {
    val listener = ResultBuilder<T>()
    listenerBuilder(listener)
    when (this) {
        is ApiSuccessResponse -> listener.onSuccess(response)
        is ApiFailedResponse -> listener.onFailed(
            status,msg
        )
        is ApiErrorResponse -> listener.onError(throwable)
    }
    // Runs after whichever branch fired, unless that callback threw.
    listener.onComplete()
}
