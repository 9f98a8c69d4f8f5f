/*
 * Shows the current user's invite link, invite code and a QR code of that link, and lets the user
 * copy the link or save the poster view as an image. onCreate binds the layout and routes the
 * back, copy and save clicks through OnLimitClickHelper to onClick. It then calls initData, which
 * builds shareLink; onClick later reuses that value for copying. Saving reads the poster
 * container's drawing cache, then asks for write-storage permission through PermissionX before
 * SysUtils writes the bitmap to a file.
 */
package com.quadatro.blessedgoods.ui.mine

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.permissionx.guolindev.PermissionX
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivityShareBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.util.QRCodeUtils
import com.quadatro.blessedgoods.util.SysUtils
import com.quadatro.blessedgoods.util.UserManager

class ShareActivity : BaseActivity(), OnLimitClickListener {
    private lateinit var binding: ActivityShareBinding
    /**
     * Holds the link built in initData, which is what the copy action puts on the clipboard; it
     * stays empty until initData runs.
     */
    private var shareLink: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.tvCopyLink.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSave.setOnClickListener(OnLimitClickHelper(this))

        initData()
    }

    private fun initData() {
        // If there is no user info or its invite field is null, a fixed fallback code is used, so
        // the link, code text and QR image are always filled.
        val inviteCode = UserManager.getUserInfo()?.invite ?: "fafffff"
        shareLink = "http://www.share-host.example/login/#/?invoke=${inviteCode}"
        binding.tvDefaultLink.text = shareLink
        binding.tvShareCode.text = "邀请码：${inviteCode}"
        // Encodes the full link as a 100 by 100 QR bitmap; if the helper returns null, the image
        // view keeps whatever the layout gives it.
        var bitmap = QRCodeUtils.createQRCodeBitmap(shareLink, 100, 100)
        bitmap?.let {
            binding.ivShareCode.setImageBitmap(it)
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click does nothing.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_copy_link -> {
                SysUtils.copyText(this, shareLink)
                Toast.makeText(this, "复制成功！", Toast.LENGTH_SHORT).show()
            }
            R.id.tv_save -> {
                savePoster()
            }
        }
    }

    private fun savePoster() {
        // The cache must be enabled before drawingCache is read below, otherwise there is nothing
        // to capture.
        binding.clPoster.isDrawingCacheEnabled = true
        // UNSPECIFIED specs on both axes let the poster measure at whatever size its content asks
        // for.
        binding.clPoster.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // When the cache is null, nothing is logged and no permission is requested, so the tap has
        // no visible effect.
        var posterBitmap: Bitmap? = binding.clPoster.drawingCache
        posterBitmap?.let {
            Log.d("share", "海报生成成功！")
            PermissionX.init(this)
                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "需要您同意以下权限才能正常保存海报",
                        "允许",
                        "禁止"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The captured poster bitmap is written only after every requested
                        // permission is granted.
                        var imagePath = SysUtils.bitmapToFileToAll(this, it)
                        // An empty path shows no success toast and no error message either.
                        if (!TextUtils.isEmpty(imagePath)) {
                            Toast.makeText(this, "海报保存成功！", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "需要外部存储权限才能正常使用", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }
}
