/*
 * Reports a failed draw start. Code 204 asks for an address, a non-empty message becomes a
 * one-button tip, and anything else shows a generic toast.
 */
package com.quadatro.blessedgoods.ui.home

import android.text.TextUtils
import android.widget.Toast

import com.quadatro.blessedgoods.bean.SimpleTipBean

class PrizeStartFailureHandler(private val activity: DrawBoxActivity) :
    (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        when (code) {
            // 204：需要先添加收货地址
            204 -> {
                activity.showNeedAddAddress()
            }
            else -> {
                // TextUtils.isEmpty treats null and "" the same way, so the tip always has a
                // message body.
                if (!TextUtils.isEmpty(msg)) {
                    val tipBean = SimpleTipBean("提示", msg.toString(), "确定")
                    activity.showSingleBtnTip(tipBean)
                } else {
                    Toast.makeText(
                        activity,
                        "抽取失败！",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // This runs on every path, so the draw button is usable again after any failure.
        activity.binding.tvDrawBox.isEnabled = true
    }
}
