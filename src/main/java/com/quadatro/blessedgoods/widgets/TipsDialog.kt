/*
 * Builds a centered, borderless prompt from a TipDialogBean. The tips line and each of the left
 * and right buttons appear only when their text is non-empty, and button taps go to an
 * OnTipDialogListener. Each show() call starts with super.show(), which on first use runs onCreate
 * to inflate binding and fit the window to the shorter screen side.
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
import com.quadatro.blessedgoods.bean.TipDialogBean
import com.quadatro.blessedgoods.databinding.DialogTipsBinding
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener

class TipsDialog: Dialog {

    private lateinit var binding: DialogTipsBinding
    constructor(context: Context):super(context){

    }

    constructor(context: Context, themeResId: Int):super(context, themeResId){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams = window!!.getAttributes()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // For example, a 1080 x 2340 screen and its 2340 x 1080 rotation both give a width of
        // 1080.
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // Width follows the shorter screen side
        layoutParams.width = if (widthPixels >= heightPixels) heightPixels else widthPixels
        layoutParams.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
    }

    fun show(tipBean:TipDialogBean,listener: OnTipDialogListener?=null){
        super.show()
        // Null or empty tips hide the line; the explicit VISIBLE in the other branch brings it
        // back when an earlier show on a reused dialog hid it.
        if (TextUtils.isEmpty(tipBean.tips)){
            binding.tvTips.visibility = View.GONE
        }else{
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = tipBean.tips
        }
        // Title and content are set without checks, so null values show as blank text.
        binding.tvTitle.text = tipBean.title
        binding.tvContent.text = tipBean.content
        // A hidden button keeps its earlier click handler, but a gone view takes no taps. With a
        // null listener, a shown button does nothing and the dialog stays open.
        if (TextUtils.isEmpty(tipBean.leftMsg)){
            binding.tvLeft.visibility = View.GONE
        }else{
            binding.tvLeft.visibility = View.VISIBLE
            binding.tvLeft.text = tipBean.leftMsg
            binding.tvLeft.setOnClickListener {
                listener?.onLeft()
            }
        }
        if (TextUtils.isEmpty(tipBean.rightMsg)){
            binding.tvRight.visibility = View.GONE
        }else{
            binding.tvRight.visibility = View.VISIBLE
            binding.tvRight.text = tipBean.rightMsg
            binding.tvRight.setOnClickListener {
                listener?.onRight()
            }
        }
    }
}
