/*
 * Confirms an immediate-shipping choice for a prize. show() picks a warning text from the prize
 * type, fills in the delivery address and wires three buttons: two to an OnTipDialogListener and
 * one to a separate modify-address click listener. The first super.show() runs onCreate, which
 * inflates binding and makes the window a centered, borderless box as wide as the shorter screen
 * side. setAddress then lets the caller refresh the address while the dialog is open.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quadatro.blessedgoods.databinding.DialogSendPrizeBinding
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener

class SendPrizeDialog : Dialog {
    private lateinit var binding: DialogSendPrizeBinding

    constructor(context: Context,themeResId:Int):super(context, themeResId){}
    constructor(context: Context):super(context){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSendPrizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams = window!!.getAttributes()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // Width follows the shorter screen side
        layoutParams.width = if (widthPixels >= heightPixels) heightPixels else widthPixels
        layoutParams.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
    }

    fun show(prizeType:Int, address:String?, listener: OnTipDialogListener?=null, modifyListener: View.OnClickListener?=null){
        super.show()
        // Only prizeType 1 selects the ordinary box warning; every other value gets the gift pack
        // warning.
        val content = if (prizeType==1){
            "您已抽中普通款盲盒，您当前选择为立即发货，普通款发货不会累计收藏款次数，且不能再选择寄售，请谨慎选择！"
        }else{
            "您已合成盲盒大礼包，您当前选择为立即发货，选择发货将不能再选择寄售获得奖励，请谨慎选择！"
        }
        binding.tvContent.text = content
        // A null address leaves the address line blank.
        binding.tvAddress.text = address
        binding.tvLeft.setOnClickListener {
            listener?.onLeft()
        }
        binding.tvRight.setOnClickListener {
            listener?.onRight()
        }
        // A null modifyListener removes any handler set by an earlier show.
        binding.tvModifyAddress.setOnClickListener(modifyListener)
    }

    /**
     * This reads binding, so it may only be called after show() has created the dialog.
     */
    fun setAddress(address:String){
        binding.tvAddress.text = address
    }
}
