/*
 * Drives the first step of a password reset: the user enters a phone number, gets an image code,
 * uses it to request a text message code, and then has that code checked before moving to
 * ResetPwdActivity. Each click goes through onClick, which validates the inputs and calls the view
 * model. Results come back through the three observers set up in observe, which update the views.
 * The fields time and isGoOn share the resend countdown state between the send-code tap and the
 * timer, while mMobile and mCode carry the checked values to the next screen.
 */
package com.quadatro.blessedgoods.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivityForgetPwdBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.ForgetPwdModel
import com.quadatro.blessedgoods.net.entity.parseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ForgetPwdActivity : BaseActivity(), OnLimitClickListener {

    lateinit var binding: ActivityForgetPwdBinding
    private val viewModel by viewModels<ForgetPwdModel>()
    /**
     * Set from the inputs only when the next tap passes validation, so the success handler
     * forwards the values that were sent even if the fields are edited while the request is
     * pending.
     */
    var mMobile: String = ""
    var mCode: String = ""

    /**
     * Seconds left on the resend countdown; startCodeTime resets it and the tick handler
     * decrements it.
     */
    private var time = 60
    /**
     * False while a countdown runs; the send-code tap returns without a message until the tick
     * handler sets it back to true.
     */
    private var isGoOn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // All four views share one click path: each wrapper calls back into onClick, which
        // switches on the view id.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSendCode.setOnClickListener(OnLimitClickHelper(this))
        binding.tvNext.setOnClickListener(OnLimitClickHelper(this))
        binding.ivPicCode.setOnClickListener(OnLimitClickHelper(this))

        observe()
    }

    /**
     * 倒计时
     */
    fun startCodeTime() {
        // Blocks the send-code tap from this point; time is reset because a finished run leaves it
        // at 0.
        isGoOn = false
        time = 60
        // The tick ignores the emitted value and counts down its own field instead. Starting from
        // 60, the first emission shows 59s and the sixtieth shows 0s. The sixty-first finds time
        // at 0, restores the label and re-enables sending, about 60 seconds after the start.
        countDown(time,
            lifecycleScope,
            onTick = {
                if (time > 0) {
                    time--
                    binding.tvSendCode.text = "${time}s"
                } else {
                    binding.tvSendCode.text = "获取验证码"
                    isGoOn = true
                }
            }
        )
    }

    /**
     * 倒计时
     * @param total Int
     * @param scope CoroutineScope
     * @param onTick 计时操作
     * @param onStart 开始操作
     * @param onFinish 结束操作
     * @return Job
     */
    private fun countDown(
        total: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job {
        // Emits total down to 0, which is total+1 values, and pauses one second after each one,
        // the last included. The returned Job comes from launchIn, which starts collecting at once
        // in scope.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1_000L)
            }
        }.flowOn(Dispatchers.IO)
            .onStart {
                onStart?.invoke()
            }
            .onCompletion {
                // onCompletion also runs when the scope is cancelled, as happens to lifecycleScope
                // when the activity is destroyed.
                onFinish?.invoke()
            }
            .onEach {
                onTick?.invoke(it)
            }
            .launchIn(scope)
    }

    private fun observe() {

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Fetches the image code on its own once the field holds exactly 11 characters,
                // and only while the image is hidden. After the image first shows, edits no longer
                // trigger a fetch; tapping the image refreshes it instead.
                if (!s.isNullOrEmpty() && s.toString().length == 11) {
                    if (binding.ivPicCode.visibility != View.VISIBLE) {
                        viewModel.getPicCode(s.toString())
                    }
                }
            }

        })

        /**
         * 图形验证码
         */
        lifecycleScope.launchWhenCreated {
            // On success the URL is loaded with Glide and the image is then made visible, which
            // turns on tap-to-refresh and stops the automatic fetch.
            viewModel.picCode.observe(this@ForgetPwdActivity) {
                it.parseData {
                    onSuccess = { url ->
                        Glide.with(this@ForgetPwdActivity).load(url).into(binding.ivPicCode)
                        binding.ivPicCode.visibility = View.VISIBLE
                    }
                    onError = { e ->
                        Toast.makeText(
                            this@ForgetPwdActivity,
                            "获取图形验证码失败:${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    onFailed = { code, msg ->
                        Toast.makeText(
                            this@ForgetPwdActivity,
                            "获取图形验证码失败:${msg}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        /**
         * 验证码发送
         */
        lifecycleScope.launchWhenCreated {
            // Only success starts the countdown; on either failure path isGoOn stays true, so the
            // user can retry at once.
            viewModel.loginCode.observe(this@ForgetPwdActivity) {
                it.parseData {
                    onSuccess = {
                        Toast.makeText(
                            this@ForgetPwdActivity,
                            "发送成功！",
                            Toast.LENGTH_SHORT
                        ).show()
                        startCodeTime()

                    }
                    onError = { e ->
                        Toast.makeText(
                            this@ForgetPwdActivity,
                            "验证码发送失败:${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    onFailed = { code, msg ->
                        Toast.makeText(
                            this@ForgetPwdActivity,
                            "验证码发送失败:${msg}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        /**
         * 验证码验证
         */
        lifecycleScope.launchWhenCreated {
            // Success passes the saved mMobile and mCode rather than rereading the fields, then
            // closes this screen so back navigation skips it.
            viewModel.judgeCode.observe(this@ForgetPwdActivity) {
                it.parseData {
                    onSuccess = {
                        ResetPwdActivity.start(this@ForgetPwdActivity, mMobile, mCode)
                        finish()
                    }
                    onFailed = { code, msg ->
                        Toast.makeText(this@ForgetPwdActivity,
                            "验证失败！$msg",
                            Toast.LENGTH_SHORT).show()
                    }
                    onError = { throwable ->
                        Toast.makeText(this@ForgetPwdActivity,
                            "验证失败！${throwable.message}",
                            Toast.LENGTH_SHORT).show()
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
            R.id.iv_pic_code -> {
                // Does nothing until the first image has loaded.
                if (binding.ivPicCode.visibility == View.VISIBLE) {
                    val mobile = binding.etPhone.text.toString().trim()
                    if (mobile.isEmpty()) {
                        Toast.makeText(this, "请输入手机号码~", Toast.LENGTH_SHORT).show()
                        return
                    }
                    viewModel.getPicCode(mobile)
                }
            }
            R.id.tv_send_code -> { //发送验证码
                val mobile = binding.etPhone.text.toString().trim()
                if (mobile.isEmpty()) {
                    Toast.makeText(this, "请输入手机号码~", Toast.LENGTH_SHORT).show()
                    return
                }

                // Checks run in the order phone, image code, countdown, so a tap during the
                // countdown still shows the missing-input messages first.
                val imgCode = binding.etPicCode.text.toString().trim()
                if (imgCode.isEmpty()) {
                    Toast.makeText(this, "请输入图形验证码~", Toast.LENGTH_SHORT).show()
                    return
                }

                if (!isGoOn) return
                viewModel.sendLoginCodeForgetPw(mobile, imgCode)
            }
            R.id.tv_next -> {
                val mobile = binding.etPhone.text.toString().trim()
                val code = binding.etMsgCode.text.toString().trim()
                // Both values are trimmed before the check, so input made only of spaces counts as
                // empty.
                if (mobile.isEmpty() || code.isEmpty()) {
                    Toast.makeText(this, "请补充信息~", Toast.LENGTH_SHORT).show()
                    return
                }
                mMobile = mobile
                mCode = code
                viewModel.judgeCode(mobile, code)
            }

        }
    }
}
