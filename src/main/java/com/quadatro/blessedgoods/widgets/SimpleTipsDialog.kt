/*
 * Provides a centered, borderless tips dialog with two ways to fill it. The four-string show()
 * gives a single-button notice whose button runs a plain click listener. The SimpleTipBean
 * overload shows the right button only when rightMsg is non-empty and passes taps to an
 * OnTipDialogListener. Both overloads call super.show() first, which on first use runs onCreate to
 * inflate binding and size the window to the shorter screen side.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quadatro.blessedgoods.bean.SimpleTipBean
import com.quadatro.blessedgoods.databinding.DialogSingleTipsBinding
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener

class SimpleTipsDialog : Dialog {
    private lateinit var binding: DialogSingleTipsBinding
    constructor(context: Context):super(context){}

    constructor(context: Context, themeResId: Int):super(context, themeResId){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSingleTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams = window!!.getAttributes()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // For example, screens of 1080 x 2340 and 2340 x 1080 both give a dialog 1080 pixels wide.
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // Width follows the shorter screen side
        layoutParams.width = if (widthPixels >= heightPixels) heightPixels else widthPixels
        layoutParams.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
    }

    fun show(title:String,content:String,leftMsg:String,listener: View.OnClickListener?=null){
        super.show()
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvLeft.text = leftMsg
        // Hiding the right button here means a later bean-based show must turn it back on, which
        // that overload does.
        binding.tvRight.visibility = View.GONE
        // Passing null clears any earlier handler; the dialog does not close itself on tap.
        binding.tvLeft.setOnClickListener(listener)
    }

    fun show(simpleTipBean: SimpleTipBean,listener: OnTipDialogListener?=null){
        super.show()
        binding.tvTitle.text = simpleTipBean.title
        binding.tvContent.text = simpleTipBean.content
        binding.tvLeft.text = simpleTipBean.leftMsg
        binding.tvLeft.setOnClickListener {
            listener?.onLeft()
        }
        // isEmpty treats null and empty text alike, so either one hides the button.
        if (TextUtils.isEmpty(simpleTipBean.rightMsg)){
            binding.tvRight.visibility = View.GONE
        }else{
            binding.tvRight.visibility = View.VISIBLE
            binding.tvRight.text = simpleTipBean.rightMsg
            binding.tvRight.setOnClickListener {
                listener?.onRight()
            }
        }
    }
}
