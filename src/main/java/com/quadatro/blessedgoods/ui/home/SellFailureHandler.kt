package com.quadatro.blessedgoods.ui.home

import android.widget.Toast

class SellFailureHandler(private val activity: DrawBoxActivity) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // A missing msg arrives as "", leaving only the prefix in the toast.
        Toast.makeText(activity, "寄售失败！$msg", Toast.LENGTH_SHORT).show()
    }
}
