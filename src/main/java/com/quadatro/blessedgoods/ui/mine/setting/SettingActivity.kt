/*
 * Settings screen that turns taps on its rows into navigation, a version check or a logout.
 * onCreate inflates the view binding, launches the observer on the view model's checkVersion
 * result, and then wires the click listeners. Each clickable view gets its own OnLimitClickHelper
 * wrapping this activity, so clicks arrive in onClick, where the view id picks the action. A
 * version result is parsed as a VersionBean: success goes to UpdateVersionHelper, failure shows a
 * toast, and an error is logged.
 */
package com.quadatro.blessedgoods.ui.mine.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.VersionBean
import com.quadatro.blessedgoods.databinding.ActivitySettingBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.CommonModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.login.LoginActivity
import com.quadatro.blessedgoods.util.SPUtils
import com.quadatro.blessedgoods.util.SysUtils
import com.quadatro.blessedgoods.util.UpdateVersionHelper

class SettingActivity : BaseActivity(), OnLimitClickListener {
    private lateinit var binding: ActivitySettingBinding
    private val viewModel: CommonModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observe()
        initView()
    }

    private fun observe() {
        // The block runs once the lifecycle reaches at least CREATED. The observer uses this
        // activity as its owner, so it stops delivering results when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.checkVersion.observe(this@SettingActivity) {
                it.parseData<VersionBean> {
                    setOnSuccess {
                        // Passes the bean's versionCode, is_force, url and remark to the helper,
                        // plus a literal true as the last argument.
                        UpdateVersionHelper().checkVersion(
                            this@SettingActivity,
                            it!!.versionCode,
                            it.is_force,
                            it.url,
                            it.remark,
                            true
                        )
                    }
                    setOnFailed { code, message ->
                        Toast.makeText(this@SettingActivity, message, Toast.LENGTH_SHORT).show()
                    }
                    setOnError {
                        Log.e("TAG", it.message.toString())
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.apply {
            // A new helper is created per view, but each one forwards to this activity's onClick,
            // so the view ids matched there must line up with the ids bound here.
            ivBack.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            llUserInfo.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            llEditPwd.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            llAboutUs.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            llPrivacyPolicy.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            llUserAgreement.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            tvLogout.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            tvSwitchAccount.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
            llCheckUpgrade.setOnClickListener(OnLimitClickHelper(this@SettingActivity))
        }
    }

    /**
     * When v is null the when matches no branch and the tap does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_user_info -> {
                startActivity(Intent(this, UserInfoActivity::class.java))
            }
            R.id.ll_edit_pwd -> {
                startActivity(Intent(this, ModifyPwdActivity::class.java))
            }
            R.id.ll_about_us -> {
                // The text screen is chosen by number: about us is 0, user agreement is 1 and
                // privacy policy is 2, which is not the order of the rows below.
                TextActivity.start(this, 0)
            }
            R.id.ll_privacy_policy -> {
                TextActivity.start(this, 2)
            }
            R.id.ll_user_agreement -> {
                TextActivity.start(this, 1)
            }
            R.id.ll_check_upgrade -> {
                // This only starts the request; the result reaches the user through the observer
                // set up in observe.
                viewModel.checkVersion()
            }
            R.id.tv_logout -> {
                // The token and user entries are removed before exitApp runs and before
                // LoginActivity is started.
                SPUtils.remove("sp_token")
                SPUtils.remove("sp_user")
                SysUtils.exitApp(this)
                startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.tv_switch_account -> {
                startActivity(Intent(this@SettingActivity, SwitchAccountActivity::class.java))
            }
        }
    }
}
