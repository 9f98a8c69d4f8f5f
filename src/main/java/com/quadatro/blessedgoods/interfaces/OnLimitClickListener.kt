package com.quadatro.blessedgoods.interfaces

import android.view.View

/**
 * 防重复点击CLICK
 */
interface OnLimitClickListener {
    /**
     * 点击事件
     */
    fun onClick(v: View?)
}
