/*
 * Fills in a request builder's callbacks for shipping a prize. Success shows the send-success
 * dialog with the message of the response captured at construction. Failure shows a toast with a
 * fixed prefix followed by the failure message.
 */
package com.quadatro.blessedgoods.ui.home

import android.widget.Toast
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.entity.ResultBuilder

class SendResultHandler(
    private val activity: DrawBoxActivity,
    private val response: ApiResponse<Any>
) : Function1<ResultBuilder<Any>, Unit> {
    override fun invoke(builder: ResultBuilder<Any>) {
        builder.onSuccess = {
            activity.showSendSuccessDialog(response.msg)
        }
        builder.onFailed = { _, message ->
            Toast.makeText(activity, "发货失败！$message", Toast.LENGTH_SHORT).show()
        }
    }
}
