/*
 * Lets a user set a new password for a mobile number and verification code obtained on an earlier
 * screen. start() passes both values as intent extras, which initData() copies into fields during
 * onCreate. onClick validates the two password fields and calls viewModel.resetPwd, whose result
 * reaches the observer registered in observe(). On success the user is sent to LoginActivity; on a
 * failure or error a toast shows the message.
 */
package com.quadatro.blessedgoods.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivityResetPwdBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.ForgetPwdModel
import com.quadatro.blessedgoods.net.entity.parseData

/**
 * Both clickable views are wrapped in OnLimitClickHelper, which forwards their clicks to this
 * class's onClick.
 */
class ResetPwdActivity : BaseActivity(), OnLimitClickListener {
    private lateinit var binding: ActivityResetPwdBinding

    private val viewModel: ForgetPwdModel by viewModels()

    /**
     * Stays empty if the extra is missing, and is still sent to resetPwd as it is.
     */
    private var mMobile = ""

    private var mCode = ""

    companion object {
        /**
         * The extra keys "mobile" and "code" must match the ones initData() reads.
         */
        fun start(context: Context, mobile: String, code: String) {
            val intent = Intent(context, ResetPwdActivity::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("code", code)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSubmit.setOnClickListener(OnLimitClickHelper(this))
        initData()
        observe()
    }

    private fun initData() {
        mMobile = intent.getStringExtra("mobile") ?: ""
        mCode = intent.getStringExtra("code") ?: ""
    }

    private fun observe() {
        // This runs once, from onCreate, so a single observer is bound to the activity's
        // lifecycle.
        lifecycleScope.launchWhenCreated {
            viewModel.resetPwd.observe(this@ResetPwdActivity) {
                it.parseData {
                    onSuccess = {
                        Toast.makeText(this@ResetPwdActivity, "密码重置成功！", Toast.LENGTH_SHORT).show()
                        toLogin()
                    }
                    // Only msg is shown to the user; the code argument is ignored.
                    onFailed = { code, msg ->
                        Toast.makeText(this@ResetPwdActivity, "密码重置失败！$msg", Toast.LENGTH_SHORT).show()
                    }
                    onError = { throwable ->
                        Toast.makeText(this@ResetPwdActivity, "密码重置失败！${throwable.message}", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Finishing this screen means pressing back from the login screen does not return here.
     */
    private fun toLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_submit -> {
                // Both fields are trimmed before they are compared, so " abc" and "abc" count as
                // equal, and the trimmed text is what gets sent.
                val firstPwd = binding.etFirstPwd.text.toString().trim()
                val secondPwd = binding.etSecondPwd.text.toString().trim()
                // The checks run in order (first field empty, second field empty, then a
                // mismatch), and the first one that fails shows its toast and returns.
                if (TextUtils.isEmpty(firstPwd)) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(secondPwd)) {
                    Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show()
                    return
                }
                if (firstPwd != secondPwd) {
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show()
                    return
                }
                // The result arrives asynchronously through the resetPwd observer set up in
                // observe().
                viewModel.resetPwd(mMobile, mCode, firstPwd)
            }
        }
    }
}
