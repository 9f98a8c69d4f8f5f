/*
 * Shows a draw result in a centered, borderless dialog: a title chosen from a type code, an
 * optional Glide-loaded image and two buttons that pass taps to an OnTipDialogListener. show() is
 * the entry point. On the first call, its super.show() runs onCreate, which inflates binding and
 * sizes the window before any view is written.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.databinding.DialogHandleLastDrawBinding
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener

class HandleLastDrawDialog : Dialog {
    private lateinit var binding: DialogHandleLastDrawBinding

    constructor(context: Context,themeResId:Int):super(context,themeResId){}
    constructor(context: Context):super(context){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHandleLastDrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams = window!!.getAttributes()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Example: a 1080 x 2340 pixel screen gives a width of 1080, and the same screen rotated
        // to 2340 x 1080 still gives 1080.
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // Width follows the shorter screen side
        layoutParams.width = if (widthPixels >= heightPixels) heightPixels else widthPixels
        layoutParams.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
    }

    fun show(type:Int,boxImage: String?,listener: OnTipDialogListener?=null){
        super.show()
        // Only type 1 picks the ordinary box title; any other value gets the gift pack title.
        val title = if (type==1){
            "恭喜您！抽中普通款盲盒"
        }else{
            "恭喜您！抽中大礼包"
        }
        binding.tvTitle.text = title
        // With a null image, a reused dialog keeps showing the previous picture in ivBox.
        if (boxImage!=null){
            Glide.with(context).load(boxImage).into(binding.ivBox)
        }
        // These handlers never dismiss the dialog, so closing it is left to the listener; with a
        // null listener the buttons do nothing.
        binding.tvSelectLeft.setOnClickListener {
            listener?.onLeft()
        }
        binding.tvSelectRight.setOnClickListener {
            listener?.onRight()
        }
    }
}
