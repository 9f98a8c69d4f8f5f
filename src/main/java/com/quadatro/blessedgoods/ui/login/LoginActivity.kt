/*
 * Runs the login screen: it checks the typed account and password, asks LoginViewModel to log in,
 * and on success saves the returned token, records the credentials with UserManager and opens
 * MainActivity. observe() registers two LiveData observers: one reacts to login results and one
 * hands version-check results to UpdateVersionHelper. onResume starts a version check each time
 * the screen comes to the front. Its result is shown because onCreate has already registered the
 * observer. Each of the three clickable views gets its own OnLimitClickHelper built around this
 * activity, and onClick picks the action by view id.
 */
package com.quadatro.blessedgoods.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.LoginBean
import com.quadatro.blessedgoods.bean.VersionBean
import com.quadatro.blessedgoods.databinding.ActivityLoginBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.CommonModel
import com.quadatro.blessedgoods.model.LoginViewModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.util.SPUtils
import com.quadatro.blessedgoods.util.UpdateVersionHelper
import com.quadatro.blessedgoods.util.UserManager
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity(), OnLimitClickListener {
    lateinit var mBinding: ActivityLoginBinding
    private val viewModelCommon: CommonModel by viewModels()
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The helper is given this activity as its listener, so onClick below handles these views.
        mBinding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        mBinding.tvLogin.setOnClickListener(OnLimitClickHelper(this))
        mBinding.tvForget.setOnClickListener(OnLimitClickHelper(this))
        mBinding.tvForget.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        observe()
    }

    private fun observe() {
        // The observers use the activity as lifecycle owner, so results are delivered only while
        // the screen is started and stop on destroy.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.observe(this@LoginActivity) {
                it.parseData<LoginBean> {
                    setOnSuccess {
                        // The token is stored under the same key that onClick clears before each
                        // attempt. The non-null assertion means a success that carries no data
                        // throws.
                        SPUtils.putString("sp_token", it!!.token)
                        // The fields are read again when the result arrives, not taken from the
                        // login call. If the user edits them while the request is running, the new
                        // text is what gets saved.
                        val account = mBinding.etAccount.text.toString().trim()
                        val pwd = mBinding.etPwd.text.toString().trim()
                        UserManager.addAccount(account, pwd)
                        toMain()
                    }
                    setOnError {
                        Toast.makeText(
                            this@LoginActivity,
                            "登录失败！${it.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // errCode is ignored here and only the message is shown.
                    setOnFailed { errCode, msg ->
                        Toast.makeText(
                            this@LoginActivity,
                            "登录失败！$msg",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
        }
        lifecycleScope.launchWhenCreated {
            viewModelCommon.checkVersion.observe(this@LoginActivity) {
                it.parseData<VersionBean> {
                    setOnSuccess {
                        UpdateVersionHelper().checkVersion(
                            this@LoginActivity,
                            it!!.versionCode,
                            it.is_force,
                            it.url,
                            it.remark,
                            false
                        )
                    }
                    setOnError {
                        Log.e("TAG",it.message.toString())
                    }
                }
            }
        }
    }

    /**
     * This also runs when returning from ForgetPwdActivity, so the version check repeats on every
     * return.
     */
    override fun onResume() {
        super.onResume()
        viewModelCommon.checkVersion()
    }
    /**
     * finish() removes the login screen from the back stack, so pressing back in MainActivity does
     * not come back here.
     */
    fun toMain(){
        startActivity(Intent(this@LoginActivity,MainActivity::class.java))
        finish()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_login -> {
                val account = mBinding.etAccount.text.toString().trim()
                val pwd = mBinding.etPwd.text.toString().trim()
                // Both values are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入账号~", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, "请输入密码~", Toast.LENGTH_SHORT).show()
                    return
                }
                // Any earlier token and user are removed before the request, so a failed attempt
                // leaves no previous session saved.
                SPUtils.remove("sp_token")
                SPUtils.remove("sp_user")
                lifecycleScope.launch {
                    viewModel.login(account, pwd)
                }
            }
            R.id.tv_forget -> {
                startActivity(Intent(this@LoginActivity, ForgetPwdActivity::class.java))
            }
        }
    }


}
