/*
 * Lets the user bind a bank card, or edit and delete one when a card arrives as JSON in the
 * "DATA_PAGE" extra. onCreate routes clicks to onClick, starts observers for each view model
 * result, then requests the bank list, whose spinner choice sets bankCode and bankType. Typing an
 * 11-character phone number fetches an image code, which must be entered before an SMS code can be
 * sent; a successful send starts a 60-second countdown that blocks resends. Confirm checks the
 * fields in order, then calls update when cardId is set and add otherwise; a successful add,
 * update or delete closes the screen.
 */
package com.quadatro.blessedgoods.ui.mine.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.ServiceSpinnerAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.BankBean
import com.quadatro.blessedgoods.bean.BankCardBean
import com.quadatro.blessedgoods.databinding.ActivityAddBankBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.WalletModel
import com.quadatro.blessedgoods.net.entity.parseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart


/**
 *  绑定银行卡页面
 */
class AddBankActivity : BaseActivity(), OnLimitClickListener  {

    lateinit var binding: ActivityAddBankBinding
    /**
     * Single source of every request made here; its results come back through the collectors and
     * observers set up in observe.
     */
    private val viewModel: WalletModel  by viewModels()


    private var cardId :String=""
    /**
     * Filled by the spinner listener; cleared whenever the placeholder is picked or the list is
     * rebuilt, and confirm refuses an empty bankType.
     */
    var bankCode=""
    var bankType=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These four views send their clicks to this activity's onClick through
        // OnLimitClickHelper; tv_del is wired only later, in edit mode.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.ivPicCode.setOnClickListener(OnLimitClickHelper(this))
        binding.llConfirm.setOnClickListener(OnLimitClickHelper(this))
        binding.tvSendCode.setOnClickListener(OnLimitClickHelper(this))
        observe()
        // The result reaches the getBankList collector started in observe, which hands it to
        // setBankList.
        viewModel.loadBankList()
        // 初始化页面数据
        val pageJson = intent.getStringExtra("DATA_PAGE")
        // The parse runs before the check, and the page counts as edit mode only when the extra is
        // non-empty and not the text "null".
        val bankCardBean: BankCardBean? = Gson().fromJson(pageJson, BankCardBean::class.java)
        if (!TextUtils.isEmpty(pageJson) && "null" != pageJson) {
            binding.tvDel.setOnClickListener(OnLimitClickHelper(this))
            binding.tvDel.visibility=View.VISIBLE;

            initPageData(bankCardBean)
        }
        
      
    }

    ///设置开户行
    fun setBankList(data:List<BankBean>?){
        //开户行(得加个请选择)
        val list: MutableList<String> = ArrayList<String>()
        // This placeholder takes position 0, so spinner positions are shifted by one against data.
        list.add("请选择开户行")
        for (bank in data!!){
            list.add(bank.name)
        }
        val adapter = ServiceSpinnerAdapter(this@AddBankActivity, list)
        binding.spinnerBankType.adapter = adapter
        binding.spinnerBankType.gravity = Gravity.CENTER_HORIZONTAL
        binding.spinnerBankType.onItemSelectedListener  = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 clears the choice; position p picks data[p-1], so position 2 selects
                // the second bank in data.
                if(position>0){
                    val index=position-1
                    val bankBean=data[index]
                    bankCode=bankBean.code
                    bankType=bankBean.name
                }else{
                    bankCode=""
                    bankType=""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Rebuilding the list resets the choice, so the user must pick a bank again after every
        // list result, even when etBankName already shows a name in edit mode.
        bankCode=""
        bankType=""

    }

    private  fun initPageData(pageData: BankCardBean?){
        // cardId is what delete sends, and once set, confirm updates this card instead of adding one.
        cardId= pageData?.id + ""
        //持卡人姓名
        binding.etName.setText( pageData?.bank_truename );
        //开户行
        binding.etBankName.setText( pageData?.bank_name );

        //银行卡号
        binding.etCardNumber.setText( pageData?.bank_number );
        //手机号码
        binding.etPhoneNumber.setText( pageData?.bank_mobile );

    }

    /**
     * Adds the phone watcher and starts one lifecycle-bound collector or LiveData observer per
     * request type, each reacting only to its own result.
     */
    private fun observe(){
        binding.etPhoneNumber.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Fetches an image code once the phone text is exactly 11 characters and no image is
            // shown yet; once the image is visible, typing no longer refetches and a new code
            // comes from tapping the image.
            override fun afterTextChanged(s: Editable?) {
                if(!TextUtils.isEmpty(s?.toString())){
                    if(s.toString().length==11&&binding.ivPicCode.visibility!=View.VISIBLE){
                        viewModel.getPicCode(s.toString())
                    }
                }

            }
        })

        //开户行
        lifecycleScope.launchWhenCreated {
            viewModel.getBankList().collect{
                it.parseData {
                    onSuccess={
                        //得到开户行列表
                        this@AddBankActivity.setBankList(it)
                    }
                }
            }
        }

        //添加银行卡
        lifecycleScope.launchWhenCreated {
            // On success the page closes; on failure a toast shows the returned code and message;
            // errors are only logged.
            viewModel.getAddCardInfo().observe(this@AddBankActivity){
                it.parseData {
                    onError={
                        Log.e("TAG",it.message.toString())
                    }
                    onSuccess={ 
                        finish()
                    }
                    onFailed={code,msg->
                        Toast.makeText(this@AddBankActivity,"添加失败！$code,$msg",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


        //修改银行卡
        lifecycleScope.launchWhenCreated {
            // Mirrors the add observer for the edit path: success closes the page, failure shows
            // code and message.
            viewModel.getUpdateCardInfo().observe(this@AddBankActivity){
                it.parseData {
                    onError={
                        Log.e("TAG",it.message.toString())
                    }
                    onSuccess={
                        finish()
                    }
                    onFailed={code,msg->
                        Toast.makeText(this@AddBankActivity,"更新失败！$code,$msg",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        //删除银行卡
        lifecycleScope.launchWhenCreated {
            // Only error and success are handled here; success shows a toast and closes the page.
            viewModel.getDelCardInfo().collect{
                it.parseData {
                    onError={
                        Log.e("TAG",it.message.toString())
                    }
                    onSuccess={
                        Toast.makeText(this@AddBankActivity,"已删除",Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }



        //验证码发送
        lifecycleScope.launchWhenCreated {
            // A successful send starts the countdown, which keeps isGoOn false and so blocks
            // tv_send_code until it ends.
            viewModel.getSendCardMsgCode().observe(this@AddBankActivity){
                it.parseData {
                    onError={
                        Log.e("TAG",it.message.toString())
                    }
                    onSuccess = {
                        Toast.makeText(this@AddBankActivity,"已发送",Toast.LENGTH_SHORT).show()
                        startCodeTime()
                    }
                    onFailed={code,msg->
                        Toast.makeText(this@AddBankActivity,"发送失败！$code,$msg",Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
        ///获取图片验证码
        lifecycleScope.launchWhenCreated {
            viewModel.getPicCode().observe(this@AddBankActivity) {
                it.parseData {
                    onError = {
                        Toast.makeText(this@AddBankActivity, "获取图形验证码失败:${it.message}", Toast.LENGTH_SHORT).show()
                    }
                    onFailed = { code, msg ->
                        Toast.makeText(
                            this@AddBankActivity,
                            "获取图形验证码失败:${msg}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Showing ivPicCode both stops the phone watcher from refetching and enables
                    // tap-to-refresh in onClick.
                    onSuccess = {
                        Glide.with(this@AddBankActivity).load(it).into(binding.ivPicCode)
                        binding.ivPicCode.visibility=View.VISIBLE;
                    }
                }
            }
        }




    }

    /**
     * Seconds left on the send button; isGoOn is false while counting and is checked by onClick
     * before any resend.
     */
    private var time = 60
    private var isGoOn =true
    fun startCodeTime() {
        isGoOn =false;
        time = 60
        // countDown(60) emits 61 values; the first 60 ticks lower time from 60 to 0, showing "59s"
        // down to "0s", and the 61st, about 60 seconds in, restores the button text and sets
        // isGoOn back to true.
        countDown(60, lifecycleScope,
            onTick = {
                if (time>0) {
                    time--
                    binding.tvSendCode.text = "$time" + "s"
                } else {
                    binding.tvSendCode.text = "获取验证码"
                    isGoOn =true
                }
            }
        )
    }
    /**
     * Flow倒计时的实现
     * @param total Int 总时间
     * @param onTick ((Int) -> Unit)? 当前时间的回调
     * @param onStart (() -> Unit)? 倒计时开始的回调
     * @param onFinish (() -> Unit)? 倒计时完成的回调
     */
    private fun countDown(
        total: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // Emits total down to 0 with a one-second pause after each value; flowOn moves emission
        // and delays to the IO dispatcher, while onStart, onEach and onCompletion run in the
        // scope's context, here lifecycleScope, so callbacks can touch views, and the returned Job
        // ends with that scope.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.IO) // 计时发射在IO线程中执行
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick?.invoke(it) }
            .launchIn(scope)
    }


    /**
     * Dispatches on view id; each branch validates its own inputs and returns early with a toast
     * before any request is made.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->{
                finish()
            }
            R.id.iv_pic_code ->{
                // Taps only refresh an image already shown; before the phone watcher has fetched
                // one, they are ignored.
                if(binding.ivPicCode.visibility!=View.VISIBLE){
                    return
                }
                val mobile: String = binding.etPhoneNumber.getText().toString().trim()
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "请输入手机号码~", Toast.LENGTH_SHORT).show()
                    return
                }
                viewModel.getPicCode(mobile)
            }
            R.id.tv_send_code ->{
                val mobile: String = binding.etPhoneNumber.getText().toString()
                // Accepts 11 or more characters, unlike the watcher, which fetches the image code
                // only at exactly 11.
                if(TextUtils.isEmpty(mobile)||mobile.length<11){
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show()
                    return
                }
                val picCode: String = binding.etPicCode.getText().toString().trim()

                if (TextUtils.isEmpty(picCode)) {
                    Toast.makeText(this, "请输入图形验证码~", Toast.LENGTH_SHORT).show()
                    return
                }
                //每60秒获取一次
                if(!isGoOn){
                    // While the countdown runs, extra taps return without a toast.
                    return
                }
                viewModel.sendCardMsgCode(mobile,picCode)
            }
            R.id.tv_del ->{
                // Sends the cardId set by initPageData; tv_del gets a listener only in edit mode.
                viewModel.delCardInfo(cardId)
            }
            R.id.ll_confirm ->{
                // Checks stop at the first failure in this order: name, bank, card number, ID
                // number of exactly 18 characters, phone of at least 11, SMS code.
                val name = binding.etName.text.toString()
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this,"请输入持卡人姓名",Toast.LENGTH_SHORT).show()
                    return
                }

                // bankType comes from the spinner, not etBankName, so a card loaded for editing
                // still needs a bank picked here.
                if (TextUtils.isEmpty(bankType)) {
                    Toast.makeText(this,"请选择开户行",Toast.LENGTH_SHORT).show()
                    return
                }
                val cardNumber= binding.etCardNumber.text.toString()
                if (TextUtils.isEmpty(cardNumber)) {
                    Toast.makeText(this,"请输入银行卡号",Toast.LENGTH_SHORT).show()
                    return
                }

                val idNumber = binding.etIdNumber.text.toString()
                if (TextUtils.isEmpty(idNumber) || idNumber.length != 18) {
                    Toast.makeText(this,"请输入正确身份证号",Toast.LENGTH_SHORT).show()
                    return
                }
                val phoneNumber= binding.etPhoneNumber.text.toString()
                if(TextUtils.isEmpty(phoneNumber)||phoneNumber.length<11){
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show()
                    return
                }
                val code= binding.etCode.text.toString()
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show()
                    return
                }
                // Edit mode (a card passed in) updates that card instead of adding one.
                if (cardId != "") viewModel.updateBankInfo(cardId, name, bankType, bankCode, cardNumber, idNumber, phoneNumber, code)
                else viewModel.addBankInfo(
                    name,
                    bankType,
                    bankCode,
                    cardNumber,
                    idNumber,
                    phoneNumber,
                    code
                )

            }
        }
    }

}
