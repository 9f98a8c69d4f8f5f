/*
 * View click listener that passes a click to an OnLimitClickListener only when more than limitTime
 * ms (default 500) have passed since the last click it passed on.
 */
package com.quadatro.blessedgoods.interfaces

import android.view.View
import java.util.Calendar

/**
 * 防重复点击CLICK
 */
class OnLimitClickHelper(listener: OnLimitClickListener, limitTime: Long = 500) : View.OnClickListener {
    /**
     * 记录上次执行点击操作的时间
     */
    private var lastClickTime: Long = 0

    private var mLimitTime: Long = limitTime

    private var onLimitClickListener: OnLimitClickListener? = listener

    /**
     * 点击事件
     */

    override fun onClick(v: View) {

        val currentTime = Calendar.getInstance().timeInMillis
        // Dropped clicks leave lastClickTime unchanged, so with a 500 ms limit, clicks at 0, 300
        // and 600 ms pass on those at 0 and 600.
        if (currentTime - lastClickTime > mLimitTime) {//当前时间与lastClickTime相差大于mLimitTime，重新设置lasClickTime
            lastClickTime = currentTime
            onLimitClickListener?.onClick(v)
        }
    }
}
