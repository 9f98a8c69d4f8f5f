package com.quadatro.blessedgoods.util

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarCompat {

    /**
     * @param lightMode true: dark status bar icons on a light background
     * @param transparent true: transparent status bar drawn over the layout
     */
    fun setStatusBarLightMode(activity: Activity, lightMode: Boolean, transparent: Boolean) {
        val window = activity.window
        var flags = window.decorView.systemUiVisibility
        flags = if (lightMode) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        if (transparent) {
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.decorView.systemUiVisibility = flags
    }
}
