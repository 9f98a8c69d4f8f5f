/*
 * Shows a non-cancelable agreement prompt whose tip text has two tappable ranges that open
 * TextActivity, plus two buttons that forward to an OnTipDialogListener. onCreate inflates the
 * binding and sizes the window. Callers must use show(listener), which shows the dialog first and
 * only then styles the text and wires the buttons. Neither button dismisses the dialog here, so
 * closing it is left to the listener.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.databinding.DialogAgreementBinding
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.ui.mine.setting.TextActivity

class AgreementDialog : Dialog {

    private lateinit var binding: DialogAgreementBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAgreementBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes: WindowManager.LayoutParams = window!!.attributes
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // In portrait the width is 90% of the screen width; in landscape the shorter side, the
        // height, is used as the width. For example, a 1080 by 2340 screen gives 972 pixels.
        attributes.width = if (widthPixels < heightPixels) (widthPixels * 0.9).toInt() else heightPixels
        attributes.gravity = Gravity.CENTER
        window?.setAttributes(attributes)
        // With both flags off, back presses and outside taps are ignored, so the dialog only
        // closes through code.
        this.setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun show(listener: OnTipDialogListener?) {
        // show() runs onCreate on first display, and onCreate initializes binding; touching
        // binding before this would throw for an uninitialized lateinit property.
        show()
        initAgreement()
        binding.tvDisagreement.setOnClickListener { listener?.onLeft() }
        binding.tvAgreement.setOnClickListener { listener?.onRight() }
    }

    private fun initAgreement() {
        val text = context.resources.getString(R.string.dialog_agreement_tips)
        val spannable = SpannableString(text)
        // Overriding updateDrawState without calling super drops both the default underline and
        // the default link color, so the color comes from the ForegroundColorSpan added below.
        val clickProtocol = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TextActivity.start(context, 1)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Characters 8 through 13 form the first link and 15 to the end the second, while
        // character 14 stays plain. The string resource must be at least 15 characters long, or
        // setSpan throws.
        spannable.setSpan(clickProtocol, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TextActivity.start(context, 2)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(clickPrivacy, 15, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.ff7200)),
            8,
            14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.ff7200)),
            15,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ClickableSpan only receives taps when LinkMovementMethod is set, and the transparent
        // highlight hides the background shown on press.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTips.highlightColor = Color.TRANSPARENT
        binding.tvTips.text = spannable
    }
}
