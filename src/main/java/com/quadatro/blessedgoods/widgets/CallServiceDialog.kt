/*
 * Shows a confirmation dialog with cancel and confirm buttons. Cancel only dismisses, while
 * confirm dismisses and then hands a fixed number to SysUtils.openDIAL. onCreate inflates the
 * binding, sizes the window and routes both buttons to this class's onClick.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.databinding.DialogCallKefuBinding
import com.quadatro.blessedgoods.util.SysUtils

class CallServiceDialog : Dialog, View.OnClickListener {

    private lateinit var binding: DialogCallKefuBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCallKefuBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes: WindowManager.LayoutParams = window!!.attributes
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // The width is the shorter screen side, so in portrait the dialog spans the full screen
        // width.
        attributes.width = if (widthPixels < heightPixels) widthPixels else heightPixels
        attributes.gravity = Gravity.CENTER
        window?.setAttributes(attributes)
        // Outside taps are ignored, but since setCancelable is not turned off, the back key can
        // still close the dialog.
        this.setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are told apart by view id, and any other id does nothing.
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                dismiss()
                SysUtils.openDIAL(context, "4000000000")
            }
        }
    }
}
