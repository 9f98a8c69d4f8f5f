/*
 * Lets the signed-in user change their avatar and nickname. onCreate fills the avatar view and
 * nickname field from UserManager's cached user info and routes the four clickable views to
 * onClick. It then starts collectors on the view model's two flows. Picking an image in selectPic
 * sends a file to changeUserHeader, and the imgData collector shows the picked image and stores
 * the returned logoSrc as head_thumb. Saving sends the typed nickname to changeUserName, and the
 * userDataState collector writes that stored userName into the cached user info and closes the
 * screen.
 */
package com.quadatro.blessedgoods.ui.mine.setting

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import com.quadatro.blessedgoods.databinding.ActivityUserInfoBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.MineOtherModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.util.LuBanCompressEngine
import com.quadatro.blessedgoods.util.UserManager
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.flow.collect

class UserInfoActivity : BaseActivity(), OnLimitClickListener {

    lateinit var binding: ActivityUserInfoBinding

    private val viewModel by viewModels<MineOtherModel>()

    /**
     * Set by selectPic. After the upload succeeds, its local path, not the server URL, is what
     * gets drawn in the avatar view.
     */
    var localMedia: LocalMedia? = null
    var imgName = ""
    var userName = ""
    /**
     * Nickname as loaded in onCreate. onClick compares against it so an unchanged name sends no
     * request.
     */
    private var usernameLast = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The let block uses no safe call, so it runs even when userInfo or head_thumb is null.
        // TextUtils.isEmpty treats null as empty, so the default image is shown in that case.
        UserManager.userInfo?.head_thumb.let {
            if (!TextUtils.isEmpty(it)) {
                Glide.with(this).load(it).placeholder(R.mipmap.img_default).into(binding.civAvatar)
            } else {
                Glide.with(this).load(R.mipmap.img_default).into(binding.civAvatar)
            }
        }
        // Throws if there is no cached user info or its username is null.
        usernameLast = UserManager.userInfo?.username!!

        binding.etNickname.setText(usernameLast)

        // Each listener is an OnLimitClickHelper built with this activity, so clicks reach onClick
        // through that helper.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.civAvatar.setOnClickListener(OnLimitClickHelper(this))
        binding.tvUpdateAvatar.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSave.setOnClickListener(OnLimitClickHelper(this))

        observe()
    }

    private fun observe() {
        // launchWhenCreated suspends collection while the lifecycle is below CREATED and cancels
        // it when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.imgData.collect {
                it.parseData {
                    onSuccess {
                        if (it != null) {
                            // An empty or missing logoSrc leaves the avatar view and cached
                            // head_thumb untouched, with no message.
                            if (!TextUtils.isEmpty(it.logoSrc)) {
                                imgName = it.logoSrc
                                Log.e("tag", "$imgName")
                                Glide.with(this@UserInfoActivity).load(localMedia?.path)
                                    .placeholder(R.mipmap.img_default).into(binding.civAvatar)
                                val userInfo = UserManager.userInfo
                                userInfo?.head_thumb = imgName
                                UserManager.saveUserInfo(userInfo)
                            }
                        }
                    }

                    onFailed { _, msg ->
                        Log.e("TAG", "${msg}")
                        Toast.makeText(this@UserInfoActivity, "修改失败:$msg", Toast.LENGTH_SHORT)
                            .show()
                    }

                    // Errors are only logged. The user sees no toast here, unlike onFailed.
                    onError {
                        Log.e("TAG", "${it.message}")
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.userDataState.collect {
                it.parseData {
                    onSuccess {
                        Toast.makeText(this@UserInfoActivity, "保存成功", Toast.LENGTH_SHORT).show()
                        // The cache is updated before finish, so the next screen reading
                        // UserManager sees the new name.
                        val userInfo = UserManager.userInfo
                        userInfo?.username = userName
                        UserManager.saveUserInfo(userInfo)
                        finish()
                    }
                    onFailed { _, msg ->
                        Log.e("TAG", "${msg}")
                        Toast.makeText(this@UserInfoActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.civ_avatar, R.id.tv_update_avatar -> {
                selectPic()
            }
            R.id.tv_save -> {
                // The text is not trimmed. If "Amy" was loaded, typing "Amy" just closes the
                // screen, while "Amy " differs and is sent to changeUserName.
                userName = binding.etNickname.text.toString()
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show()
                    return
                }
                if (userName== usernameLast){
                    finish()
                    return
                }
                viewModel.changeUserName(userName)
            }
        }
    }

    private fun selectPic() {
        PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage())
            .setCompressEngine(LuBanCompressEngine()).forSystemResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        // Only the first picked item is used. Any others in the result are
                        // ignored.
                        localMedia = result[0]
                        if (localMedia != null) {
                            // Prefers the path produced by LuBanCompressEngine and falls back to
                            // realPath when that is empty. If both are empty, the "choose another
                            // image" toast is shown instead of uploading.
                            var url = localMedia?.compressPath
                            if (TextUtils.isEmpty(url)) url = localMedia?.realPath
                            if (!TextUtils.isEmpty(url)) {
                                val file = File(url!!)
                                viewModel.changeUserHeader(file)
                            } else {
                                Toast.makeText(
                                    this@UserInfoActivity,
                                    "上传失败请换张图片",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@UserInfoActivity,
                                "上传失败请稍后重试",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // Cancelling the picker does nothing, so the current avatar and localMedia stay as
                // they were.
                override fun onCancel() {

                }

            })
    }
}
