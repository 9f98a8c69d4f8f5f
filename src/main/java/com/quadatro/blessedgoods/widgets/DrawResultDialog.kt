/*
 * Shows a drawn prize and lets the user choose what to do with it. onCreate inflates the layout,
 * sizes the window and registers the dialog as the click handler. show stores the prize and
 * listener, then sets texts, visibility and the image according to the prize type. onClick reads
 * the stored prize to decide whether a choice button just dismisses the dialog or calls the
 * listener.
 */
package com.quadatro.blessedgoods.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.databinding.DialogDrawResultBinding
import com.quadatro.blessedgoods.interfaces.onPrizeDialogListener

class DrawResultDialog : Dialog, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private lateinit var binding: DialogDrawResultBinding

    /**
     * Kept from the last show so onClick can tell which prize type is on screen; it stays null
     * until show runs.
     */
    private var mPrizeBean: PrizeBean? = null
    private var mListener: onPrizeDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDrawResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        lp.width = if (screenWidth < screenHeight) screenWidth else screenHeight
        lp.gravity = Gravity.CENTER
        window?.setAttributes(lp)
        // Outside taps do not close the dialog, but the close icon and the back key do.
        setCanceledOnTouchOutside(false)
        initView()
    }

    /**
     * Runs once from onCreate; the handlers stay attached across later shows because each click is
     * resolved through the stored prize.
     */
    private fun initView() {
        with(binding) {
            tvSelectLeft.setOnClickListener(this@DrawResultDialog)
            tvSelectRight.setOnClickListener(this@DrawResultDialog)
            ivClose.setOnClickListener(this@DrawResultDialog)
        }

    }

    fun show(prizeBean: PrizeBean, listener: onPrizeDialogListener? = null) {
        mPrizeBean = prizeBean
        mListener = listener
        // Must run before the binding is used, because the first show triggers onCreate, which
        // creates it.
        super.show()

        // Only types 1, 2 and 3 update the views; any other type keeps whatever the previous show
        // or the layout set.
        when (prizeBean.type) {
            1 -> {
                binding.tvTitle.text = "恭喜您！抽中普通款盲盒"
                binding.llCollectionAddTip.visibility = View.GONE
                binding.tvCollectionTotal.visibility = View.GONE
                binding.tvSelectHandleType.visibility = View.VISIBLE
                binding.tvSelectHandleType.text = "请选择处理普通款盲盒方式"
                binding.tvSelectLeft.visibility = View.VISIBLE
                binding.tvSelectRight.visibility = View.VISIBLE
                binding.tvSelectLeft.text = "选择发货"
                binding.tvSelectRight.text = "立即寄售"
                // With a null or empty image URL nothing is loaded, so the image view keeps its
                // earlier picture.
                if (!prizeBean.goods_image.isNullOrEmpty()) {
                    Glide.with(binding.root).load(prizeBean.goods_image).into(binding.ivBoxPic)
                }
            }
            // Type 2 hides the left button and the handling prompt and shows the count_prize
            // total; its remaining button only closes the dialog in onClick.
            2 -> {
                binding.tvTitle.text = "恭喜您！抽中收藏款盲盒"
                binding.llCollectionAddTip.visibility = View.VISIBLE
                binding.tvCollectionTotal.visibility = View.VISIBLE
                binding.tvCollectionTotal.text = "收藏款盲盒累计次数已达${prizeBean.count_prize}次!"
                binding.tvSelectHandleType.visibility = View.GONE
                binding.tvSelectLeft.visibility = View.GONE
                binding.tvSelectRight.visibility = View.VISIBLE
                binding.tvSelectRight.text = "好的，继续开盲盒"
                if (!prizeBean.goods_image.isNullOrEmpty()) {
                    Glide.with(binding.root).load(prizeBean.goods_image).into(binding.ivBoxPic)
                }
            }
            // Type 3 combines both: it shows the count line as in type 2 plus the two handling
            // buttons as in type 1.
            3 -> {
                binding.tvTitle.text = "恭喜您！抽中盲盒大礼包"
                binding.llCollectionAddTip.visibility = View.VISIBLE
                binding.tvCollectionTotal.visibility = View.VISIBLE
                binding.tvCollectionTotal.text = "收藏款盲盒累计次数已达${prizeBean.count_prize}次!"
                binding.tvSelectHandleType.visibility = View.VISIBLE
                binding.tvSelectHandleType.text = "请选择处理普通款盲盒方式"
                binding.tvSelectLeft.visibility = View.VISIBLE
                binding.tvSelectRight.visibility = View.VISIBLE
                binding.tvSelectLeft.text = "选择发货"
                binding.tvSelectRight.text = "立即寄售"
                if (!prizeBean.goods_image.isNullOrEmpty()) {
                    Glide.with(binding.root).load(prizeBean.goods_image).into(binding.ivBoxPic)
                }
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_select_left -> {
                // Without a prize, or for a collection prize, the button only closes the dialog
                if (mPrizeBean == null || mPrizeBean!!.type == 2) {
                    dismiss()
                    return
                }
                // Only types 1 and 3 reach here; nothing here dismisses the dialog, and with a
                // null listener the tap has no effect.
                mListener?.onSendGoods()
            }
            R.id.tv_select_right -> {
                if (mPrizeBean == null || mPrizeBean!!.type == 2) {
                    dismiss()
                    return
                }
                // Follows the same rule as the left button, calling onSaleGoods instead.
                mListener?.onSaleGoods()
            }
        }
    }
}
