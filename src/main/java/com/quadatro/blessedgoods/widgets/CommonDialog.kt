/*
 * Shows a centered two-button prompt with a title and body text. onCreate inflates the layout and
 * sizes the window, and show then fills in the texts and wires both buttons to the listener.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.quadatro.blessedgoods.databinding.DialogCommonBinding
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener

class CommonDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private lateinit var binding: DialogCommonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Uses the shorter screen side, so the width is the same in either orientation: 1080x2340
        // and 2340x1080 both give 1080.
        lp.width = if (screenWidth < screenHeight) screenWidth else screenHeight
        lp.gravity = Gravity.CENTER
        window?.setAttributes(lp)
        setCanceledOnTouchOutside(false)
    }


    fun show(
        title: String,
        content: String,
        leftMsg: String = "确定",
        rightMsg: String = "取消",
        listener: OnTipDialogListener? = null
    ) {
        // Must come first, because the first show runs onCreate, which creates the binding used
        // below.
        super.show()
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvLeft.text = leftMsg
        binding.tvRight.text = rightMsg
        // Neither button dismisses the dialog, so closing is left to the listener, and without a
        // listener a tap does nothing.
        binding.tvLeft.setOnClickListener {
            listener?.onLeft()
        }
        binding.tvRight.setOnClickListener {
            listener?.onRight()
        }
    }
}
