/*
 * Screen for requesting an exchange of one order item: the user enters a reason and a phone
 * number, picks one image from the system gallery, and the image is compressed and uploaded
 * through the view model before the request can be sent. The item and order ids come from the
 * launching intent and are read once in onCreate. A successful upload result stores the returned
 * file name in imgName and shows the local picture, and submit is refused until that name is set.
 * The afterSale result closes the screen on success and otherwise shows a toast with the code and
 * message, or with the exception text.
 */
package com.quadatro.blessedgoods.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivityExchangeGoodsBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.ExchangeGoodsModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.util.LuBanCompressEngine
import kotlinx.coroutines.flow.collect
import java.io.File
import java.util.ArrayList

/**
 * [换货页]
 */
class ExchangeGoodsActivity : BaseActivity(), OnLimitClickListener {
    lateinit var binding: ActivityExchangeGoodsBinding
    /**
     * Last picked image. It is read again when an upload result arrives, so the preview shows
     * whichever image was picked most recently at that moment.
     */
    var localMedia: LocalMedia? = null
    private val viewModel by viewModels<ExchangeGoodsModel>()
    private var itemId: String = ""
    private var orderId: String = ""
    /**
     * Server-side name of the uploaded image. It stays empty until an upload succeeds with a
     * non-empty file name, and submit checks it.
     */
    var imgName = "" //图片名称

    companion object {
        /**
         * The extra keys must match the ones read in initData, or both ids arrive empty.
         */
        fun start(context: Context, itemId: String, orderId: String) {
            var intent = Intent(context, ExchangeGoodsActivity::class.java)
            intent.putExtra("item_id", itemId)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each clickable view is wrapped in OnLimitClickHelper around this activity, so every tap
        // reaches onClick and is dispatched by view id.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSubmit.setOnClickListener(OnLimitClickHelper(this))
        binding.llSelectPic.setOnClickListener(OnLimitClickHelper(this))
        binding.ivPic.setOnClickListener(OnLimitClickHelper(this))
        initData()
        observe()
    }

    private fun initData() {
        // Missing extras become empty strings, which are passed to afterSaleAdd unchanged.
        itemId = intent.getStringExtra("item_id") ?: ""
        orderId = intent.getStringExtra("order_id") ?: ""

    }


    private fun observe() {
        lifecycleScope.launchWhenCreated {
            // Only successful results are handled. A failed or errored upload leaves imgName and
            // the preview as they were, so an earlier uploaded image still counts for submit.
            viewModel.imgData.collect {
                it.parseData {
                    setOnSuccess {
                        if (it != null && !TextUtils.isEmpty(it.fileName)) {
                            imgName = it.fileName
                            Glide.with(this@ExchangeGoodsActivity).load(localMedia?.path)
                                .into(binding.ivPic)
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            // afterSale is observed as LiveData bound to this activity, so the coroutine only
            // registers the observer once and does not suspend on it.
            viewModel.afterSale.observe(this@ExchangeGoodsActivity) {
                it.parseData {
                    setOnSuccess {
                        Toast.makeText(this@ExchangeGoodsActivity, "申请成功！", Toast.LENGTH_SHORT)
                            .show()
                        finish()
                    }
                    setOnFailed { code, msg ->
                        Toast.makeText(
                            this@ExchangeGoodsActivity,
                            "申请失败！$code,$msg",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    setOnError {
                        Toast.makeText(
                            this@ExchangeGoodsActivity,
                            "申请失败！" + it.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.ll_select_pic -> selectPic()
            R.id.iv_pic -> selectPic()
            // The checks run in the order reason, phone, image, and the first empty one shows its
            // toast and returns. For example, a blank reason with no image shows only the reason
            // hint.
            R.id.tv_submit -> {
                var reason = binding.etReason.text.toString().trim()
                var phone = binding.etPhone.text.toString().trim()
                //参数检查
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(this, "请输入申请说明~", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入联系电话~", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(imgName)) {
                    Toast.makeText(this, "请上传图片~", Toast.LENGTH_SHORT).show()
                    return
                }
                viewModel.afterSaleAdd(itemId, orderId, reason, imgName, phone)
            }
        }
    }

    /**
     * 图片选择
     */
    private fun selectPic() {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setCompressEngine(LuBanCompressEngine())
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A cancelled or empty selection returns early and keeps the previous image
                    // and imgName.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    localMedia = result[0]
                    if (localMedia == null) {
                        Toast.makeText(this@ExchangeGoodsActivity, "上传失败请重试", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // The upload sends compressPath, the file produced by the LuBan engine, while
                    // the preview later loads the original path.
                    val file: File = File(localMedia!!.compressPath)
                    viewModel.imgUpload(file)
                }

                // Nothing was changed before cancelling, so there is nothing to undo.
                override fun onCancel() {

                }
            })
    }
}
