/*
 * Verifies a phone number before the user moves on to set a new password. When an 11-character
 * number is typed, the view model is asked for an image captcha; the number plus captcha then
 * request an SMS code, and the number plus SMS code are checked. Three LiveData observers turn
 * each result into a toast, an image load, the resend countdown or navigation to SetPwdActivity.
 * The fields time and isGoOn are shared by the send button and the countdown, so a new SMS request
 * is refused until the 60-second countdown ends.
 */
package com.quadatro.blessedgoods.ui.mine.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivityModifyPwdBinding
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

//修改密码页面
class ModifyPwdActivity : BaseActivity(), OnLimitClickListener {

    private lateinit var binding: ActivityModifyPwdBinding
    private val viewModel: ForgetPwdModel by viewModels()
    /**
     * Set only when the next button is pressed and read when verification succeeds, so the number
     * forwarded is the one that was submitted, even if the field is edited afterwards.
     */
    var mMobile : String = ""
    private var mCode : String = ""
    /**
     * The seconds left on the send button; startCodeTime resets it to 60 and each countdown tick
     * lowers it.
     */
    private var time: Int = 60//倒计时
    /**
     * False while the countdown runs; onClick checks it before sending a new SMS code.
     */
    private var isGoOn: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        observe()
    }

    private fun initView() {

        // All four views call this activity's onClick, which branches on the view id.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.ivPicCode.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSendCode.setOnClickListener(OnLimitClickHelper(this))
        binding.tvNext.setOnClickListener(OnLimitClickHelper(this))
    }

    private fun observe() {
        binding.etPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The captcha is fetched automatically only while its image is still hidden. Once
                // the first image shows, further edits do not fetch again, and a new captcha comes
                // only from tapping the image.
                if (!TextUtils.isEmpty(editable?.toString()) && editable.toString().length == 11 && binding.ivPicCode.visibility != View.VISIBLE) {
                    viewModel.getPicCode(editable.toString())
                }

            }
        })

        lifecycleScope.launchWhenCreated {
            viewModel.picCode.observe(this@ModifyPwdActivity) {
                it.parseData() {
                    setOnSuccess {
                        // The success payload is passed to Glide as the image source. The view
                        // becomes visible only at this point, which also turns off the automatic
                        // fetch in the text watcher.
                        Glide.with(this@ModifyPwdActivity).load(it).into(binding.ivPicCode)
                        binding.ivPicCode.visibility = View.VISIBLE
                    }
                    setOnError { e ->
                        Toast.makeText(this@ModifyPwdActivity,"获取图形验证码失败!${e.message}", Toast.LENGTH_SHORT).show()
                    }
                    setOnFailed { code, msg ->
                        Toast.makeText(this@ModifyPwdActivity,"获取图形验证码失败!${msg}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.loginCode.observe(this@ModifyPwdActivity) {
                it.parseData() {
                    setOnSuccess {
                        Toast.makeText(this@ModifyPwdActivity,"发送成功！", Toast.LENGTH_SHORT).show()
                        // The countdown starts only after the server confirms the send, so a
                        // failed send leaves the button usable right away.
                        startCodeTime()
                    }
                    setOnError { e -> Toast.makeText(this@ModifyPwdActivity,"验证码发送失败:${e.message}", Toast.LENGTH_SHORT).show() }
                    setOnFailed { code, msg ->
                        Toast.makeText(this@ModifyPwdActivity,"验证码发送失败!${msg}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.judgeCode.observe(this@ModifyPwdActivity) {
                it.parseData() {
                    setOnSuccess {
                        // The saved number goes to the next screen. finish() removes this screen
                        // from the back stack.
                        val intent: Intent  = Intent(this@ModifyPwdActivity, SetPwdActivity::class.java)
                        intent.putExtra("mobile", mMobile)
                        startActivity(intent)
                        finish()
                    }
                    setOnFailed { code, msg -> Toast.makeText(this@ModifyPwdActivity, "验证失败！${msg}", Toast.LENGTH_SHORT).show() }
                    setOnError { throwable -> Toast.makeText(this@ModifyPwdActivity, "验证失败！${throwable.message}", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_pic_code -> {
                // A tap before any captcha has loaded does nothing.
                if(binding.ivPicCode.visibility != View.VISIBLE) return
                val tel = binding.etPhone.text.toString().trim()
                if (TextUtils.isEmpty(tel)) return run { Toast.makeText(this, "请输入手机号码~", Toast.LENGTH_SHORT).show() }
                viewModel.getPicCode(tel)

            }
            R.id.tv_send_code -> {
                val tel = binding.etPhone.text.toString().trim()
                if (TextUtils.isEmpty(tel)) return run { Toast.makeText(this, "请输入手机号码~", Toast.LENGTH_SHORT).show() }
                val code = binding.etPicCode.text.toString().trim()
                if (TextUtils.isEmpty(code)) return run { Toast.makeText(this, "请输入图形验证码~", Toast.LENGTH_SHORT).show() }

                // This check comes after the input checks, so the empty-field toasts still show
                // during the countdown, but no new request is sent.
                if (!isGoOn) return
                viewModel.sendLoginCode(tel, code)
            }
            R.id.tv_next -> {
                val tel = binding.etPhone.text.toString().trim()
                val code = binding.etMsgCode.text.toString().trim()
                if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(code)) return run { Toast.makeText(this, "请补充信息~", Toast.LENGTH_SHORT).show() }
                mMobile = tel
                mCode = code
                viewModel.judgeCode(tel, code)
            }

        }
    }

    /**
     * Worked example: countDown(60) emits 61 values, one per second. The first tick lowers time
     * from 60 to 59 and shows "59s". After 60 ticks time is 0, and the 61st tick, about 60 s in,
     * restores the label and sets isGoOn. The emitted value is ignored because the count is kept
     * in time.
     */
    fun startCodeTime() {
        isGoOn = false
        time = 60
        countDown(60, lifecycleScope,
            onTick =  {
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
     * The returned Job is not kept by startCodeTime, so the countdown stops only when it finishes
     * or when lifecycleScope is cancelled as the activity is destroyed.
     */
    private fun countDown(
        total: Int, scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            // With total = 60 this emits 60 down to 0, which is 61 values. Each value is followed
            // by a one-second delay, including 0, so completion comes about 61 s after the start.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)//上游在IO线程,这并不意味着下游也在IO线程
            .onStart { onStart?.invoke() }//flow启动时回调,这里是在主线程(scope=lifecycleScope)
            .onCompletion { onFinish?.invoke() }//flow完成时回调(包含异常取消)
            .onEach { onTick?.invoke(it) }//flow每次发射值回调,这里是在主线程(scope=lifecycleScope)
            .launchIn(scope)//监听flow需要协程环境,指定运行的协程
    }
}
