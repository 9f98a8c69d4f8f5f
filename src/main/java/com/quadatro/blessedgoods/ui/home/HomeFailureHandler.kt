/*
 * When a home request fails, disables the draw button and shows a toast with the server message
 * added to the end.
 */
package com.quadatro.blessedgoods.ui.home

import android.widget.Toast

class HomeFailureHandler(private val activity: DrawBoxActivity) :
    (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        activity.binding.tvDrawBox.isEnabled = false
        Toast.makeText(activity, "数据获取失败 $message", Toast.LENGTH_SHORT).show()
    }
}
