/*
 * Runs a change-password screen: the user enters the old password and the new one twice, and valid
 * input is sent through ForgetPwdModel.changePassWord. Taps on back and submit go through
 * OnLimitClickHelper to onClick, which validates the fields before making the request. The reply
 * arrives on the model's changePwd LiveData, which observe() registers during onCreate. There,
 * parseData picks a toast for success, error or failure, and the activity finishes only on
 * success.
 */
package com.quadatro.blessedgoods.ui.mine.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivitySetPwdBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.ForgetPwdModel
import com.quadatro.blessedgoods.net.entity.parseData

class SetPwdActivity : BaseActivity(), OnLimitClickListener {

    private lateinit var binding: ActivitySetPwdBinding
    private val viewModel: ForgetPwdModel by viewModels()
    /**
     * Filled from the "mobile" intent extra in onCreate; if the extra is absent, Kotlin's nullable
     * toString stores the text "null" rather than an empty string.
     */
    private var phone: String = ""   //用户手机

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPwdBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Both buttons route through OnLimitClickHelper back to this activity's onClick, which
        // tells them apart by view id.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSubmit.setOnClickListener(OnLimitClickHelper(this))
        phone = intent.getStringExtra("mobile").toString()
        observe()
    }

    private fun observe() {
        // Registration waits until the lifecycle reaches at least CREATED; using the activity as
        // owner ties delivery to its active states.
        lifecycleScope.launchWhenCreated {


            viewModel.changePwd.observe(this@SetPwdActivity) {
                // Only the success branch closes the screen; the error and failed branches leave
                // it open so the user can retry.
                it.parseData {
                    onSuccess = {
                        Toast.makeText(this@SetPwdActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    onError = { e ->
                        Toast.makeText(
                            this@SetPwdActivity,
                            "修改失败！" + e.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    onFailed = { _, msg ->
                        Toast.makeText(this@SetPwdActivity, "修改失败！" + msg, Toast.LENGTH_SHORT)
                            .show()
                    }

                }
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //返回
            R.id.iv_back -> {
                finish()
            }
            //确认
            R.id.tv_submit -> {
                // Each field is trimmed first, so whitespace-only input counts as empty; checks
                // run in order and the first failure shows a toast and returns.
                val oldPwd = binding.etOldPwd.text.toString().trim()
                if (TextUtils.isEmpty(oldPwd)) {
                    Toast.makeText(this, "请输入旧密码~", Toast.LENGTH_SHORT).show()
                    return
                }
                val firstPwd = binding.etFirstPwd.text.toString().trim()
                if (TextUtils.isEmpty(firstPwd)) {
                    Toast.makeText(this, "请输入密码~", Toast.LENGTH_SHORT).show()
                    return
                }
                val secondPwd = binding.etSecondPwd.text.toString().trim()
                if (TextUtils.isEmpty(secondPwd)) {
                    Toast.makeText(this, "请再次输入密码~", Toast.LENGTH_SHORT).show()
                    return
                }
                // Compares the trimmed strings, so "abc " and "abc" count as equal.
                if (!TextUtils.equals(firstPwd, secondPwd)) {
                    Toast.makeText(this, "两次密码输入不一致~", Toast.LENGTH_SHORT).show()
                    return
                }

                // Reached only when all four checks pass; the confirmation is sent along with the
                // new password.
                viewModel.changePassWord(oldPwd,firstPwd,secondPwd)
            }
        }
    }
}
