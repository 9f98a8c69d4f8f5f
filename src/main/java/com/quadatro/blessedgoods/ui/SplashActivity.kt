/*
 * Splash screen that saves the app version code, starts the view model's Xiaomi check and then
 * routes the user onward. On a first launch, the user must accept an agreement dialog. Accepting
 * saves a flag and opens login; declining closes the app. Once accepted, later launches skip the
 * dialog and go to login or the main screen, depending on whether a token is saved.
 */
package com.quadatro.blessedgoods.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivitySplashBinding
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.model.SplashModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.login.LoginActivity
import com.quadatro.blessedgoods.util.Constant
import com.quadatro.blessedgoods.util.DateUtils
import com.quadatro.blessedgoods.util.SPUtils
import com.quadatro.blessedgoods.util.SysUtils
import com.quadatro.blessedgoods.widgets.AgreementDialog

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    private val viewModel by viewModels<SplashModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered before the check is started, and its result only sets a value
        // in Constant without holding up navigation.
        observe()
        viewModel.checkXiaomi()
        SPUtils.putInt("sp_version_code", SysUtils.getAppVersionCode(this))

        // The flag defaults to false, so a fresh install shows the dialog until onRight stores
        // true.
        if (!SPUtils.getBoolean("sp_agreement", false)) {
            showAgreementDialog()
        } else {
            init()
        }
    }

    private fun observe() {
        viewModel.checkXiaomi.observe(this) { response ->
            response.parseData {
                setOnSuccess {
                    it?.let {
                        // Only a non-null success payload changes the value, so a failed or empty
                        // response leaves the previous value in place.
                        Constant.checkXiaomiValue = it.is_force
                    }
                }
            }
        }
    }

    private fun showAgreementDialog() {
        val dialog = AgreementDialog(this, R.style.DrawResultDialog)
        dialog.show(object : OnTipDialogListener {
            override fun onLeft() {
                dialog.dismiss()
                finish()
            }

            override fun onRight() {
                SPUtils.putBoolean("sp_agreement", true)
                dialog.dismiss()
                // This path skips init, so right after accepting, the user goes to login even if a
                // token is saved.
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                finish()
            }
        })
    }

    private fun init() {
        // Without a saved token the user has to log in first
        DateUtils.countDown(0, lifecycleScope) {
            val intent = if (TextUtils.isEmpty(SPUtils.getString("sp_token", ""))) {
                Intent(this, LoginActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            }
            startActivity(intent)
            // Finishing removes the splash from the back stack, so pressing Back does not return
            // to it.
            finish()
        }
    }

}
