/*
 * When a prize check fails, shows a toast with the server message added to the end.
 */
package com.quadatro.blessedgoods.ui.home

import android.widget.Toast

class PrizeCheckFailureHandler(private val activity: DrawBoxActivity) :
    (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        Toast.makeText(activity, "校验失败！$message", Toast.LENGTH_SHORT).show()
    }
}
