/*
 * Withdrawal screen where the user picks a bound bank card, enters an amount and submits a
 * cash-out request through WalletModel. onCreate wires the click listeners, starts observe() and
 * then asks the model for the card list. Each card-list result goes to setBankList, which fills
 * the spinner and sets selectBankCardId, the state the submit branch of onClick reads. A
 * successful withdrawal shows a toast and closes the screen. onResume reloads the cards on every
 * return after the first, so the list reflects changes made in AddBankActivity or
 * CardManagerActivity.
 */
package com.quadatro.blessedgoods.ui.mine.wallet

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.NumberLimitFilter
import com.quadatro.blessedgoods.adapter.ServiceSpinnerAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.BankCardBean
import com.quadatro.blessedgoods.bean.SimpleTipBean
import com.quadatro.blessedgoods.databinding.ActivityCashingBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.model.WalletModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.mine.AccountDetailActivity
import com.quadatro.blessedgoods.widgets.SimpleTipsDialog
import kotlinx.coroutines.flow.collect

class CashingActivity : BaseActivity(), OnLimitClickListener {

    private val viewModel:WalletModel by viewModels()
    private lateinit var binding:ActivityCashingBinding
    /**
     * Id of the card to withdraw to; an empty value means no card is chosen, and submit refuses
     * it.
     */
    var selectBankCardId = ""
    /**
     * Lets onResume skip its reload on the first call, because onCreate has already requested the
     * cards.
     */
    var isFirst = true
    /**
     * True when the last loaded list was non-empty; the add-card button then only shows a toast.
     */
    private var isHaveCard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.llAddBank.setOnClickListener(OnLimitClickHelper(this))
        // Submit passes 2500 to OnLimitClickHelper, while the other buttons use its default.
        binding.tvSubmit.setOnClickListener(OnLimitClickHelper(this,2500))
        binding.llAccountManage.setOnClickListener(OnLimitClickHelper(this))
        binding.tvAccountDetail.setOnClickListener(OnLimitClickHelper(this))
        binding.etCashNumber.filters = arrayOf(NumberLimitFilter())
        // The observers are set up before the first load request is issued.
        observe()
        viewModel.loadCardList()
    }

    fun setBankList(data:List<BankCardBean>) {
        if (data.size>0){
            isHaveCard = true
            binding.llAddBank.visibility = View.GONE
        }else{
            isHaveCard = false
            binding.llAddBank.visibility = View.VISIBLE
        }
        if (data.size != 0) {
            binding.cardView.visibility = View.VISIBLE
            var list = ArrayList<String>()
            for (bean in data) {
                val bankName = bean.bank_name
                // Keeps the last five characters of the card number, so "6222020200112233" yields
                // "12233" and the label becomes "bank_name(12233)".
                val cardNum = bean.bank_number.substring(bean.bank_number.length-5,bean.bank_number.length)
                list.add(bankName+"("+cardNum+")")
            }
            val adapter = ServiceSpinnerAdapter(this,list)
            binding.spinner.setAdapter(adapter)
            binding.spinner.setGravity(Gravity.CENTER_HORIZONTAL)
            binding.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The spinner labels were built in the same order as data, so the position
                    // indexes data directly.
                    val item = data[position]
                    selectBankCardId = item.id
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
            // Defaults to the first card, which is the one the spinner shows initially.
            selectBankCardId = data[0].id
        }else{
            binding.cardView.visibility = View.GONE
            // Cleared so that an id from an earlier, longer list is not submitted.
            selectBankCardId = ""
        }
    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {
            // Collected as LiveData tied to the activity's lifecycle; each result of applyMoney
            // arrives here.
            viewModel.getApplyMoney().observe(this@CashingActivity) { res ->
                parseData(res) {
                    onSuccess = {
                        Toast.makeText(this@CashingActivity,"提现成功",Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    onFailed = { code, msg ->
                        Toast.makeText(this@CashingActivity,msg,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.getCardList().collect { res ->
                parseData(res) {
                    // Assumes a successful card-list result always carries non-null data.
                    onSuccess = {
                        setBankList(it!!)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_add_bank -> {
                if (isHaveCard) {
                    Toast.makeText(this,"每个用户只能绑定一张银行卡",Toast.LENGTH_SHORT).show()
                }else{
                    showAddTips()
                }
            }
            R.id.tv_submit -> {
                val money = binding.etCashNumber.text.toString()
                if (TextUtils.isEmpty(money)){
                    Toast.makeText(this,"请输入提现金额",Toast.LENGTH_SHORT).show()
                    return
                }
                // Whole amounts below 100 are rejected, so 99 stops here and 100 passes.
                if (money.toLong() < 100) {
                    Toast.makeText(this,"100元以上起提~",Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(selectBankCardId)) {
                    // With no selection, a hidden card view means the list was empty, so the user
                    // is asked to add a card rather than to choose one.
                    if (binding.cardView.visibility == View.GONE){
                        Toast.makeText(this,"请先添加银行卡",Toast.LENGTH_SHORT).show()
                        return
                    }
                    Toast.makeText(this,"请选择提现方式",Toast.LENGTH_SHORT).show()
                    return
                }
                viewModel.applyMoney(money,selectBankCardId)
            }
            R.id.tv_account_detail -> {
                AccountDetailActivity.start(this,3)
            }
            R.id.ll_account_manage -> {
               startActivity(Intent(this, CardManagerActivity::class.java))
            }
        }
    }

    private fun showAddTips() {
        // The dialog warns that only one card can be bound; the right button opens
        // AddBankActivity.
        val data = SimpleTipBean("提示","每个账号只能绑定一张银行卡且不可更改！","取消","确定")
        val mDialog = SimpleTipsDialog(this,R.style.DrawResultDialog)
        mDialog.show(data, object: OnTipDialogListener{
            override fun onLeft() {
                mDialog.dismiss()
            }

            override fun onRight() {
                mDialog.dismiss()
                startActivity(Intent(this@CashingActivity, AddBankActivity::class.java))
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads so that a newly added card becomes selectable and isHaveCard is refreshed.
        if (!isFirst){
            viewModel.loadCardList()
        }
        isFirst = false
    }

}
