/*
 * Builds a Dialog that sits full width at the bottom of the screen: the builder holds one content
 * view, and build creates the sheet, sets that view and then adjusts the window.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quadatro.blessedgoods.R

/**
 * 底部弹窗：内容全宽贴在屏幕底部，样式 R.style.BottomSheet。通过 BottomSheetBuilder 创建，
 * build 时内容已设置好，调用方可以直接操作内容里的控件。
 */
class BottomSheet(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class BottomSheetBuilder(private val context: Context) {
        private var contentView: View? = null

        fun setContentView(view: View): BottomSheetBuilder {
            contentView = view
            return this
        }

        fun build(): BottomSheet {
            val sheet = BottomSheet(context, R.style.BottomSheet)
            // build throws NullPointerException if setContentView was never called on the builder.
            sheet.setContentView(
                contentView!!,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            sheet.window?.let {
                // Zeroing the decor padding lets the content reach the screen edges.
                it.decorView.setPadding(0, 0, 0, 0)
                it.setGravity(Gravity.BOTTOM)
                // The window itself is sized full width and content height, matching the params
                // given to the content.
                it.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return sheet
        }
    }
}
