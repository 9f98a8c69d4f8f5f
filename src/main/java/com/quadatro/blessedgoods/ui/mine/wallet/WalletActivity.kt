/*
 * Shows the signed-in user's wallet figures from UserManager's cached user info, and sends taps on
 * its rows to the withdrawal, income-history and bank-card screens. initView fills the views from
 * that cache. It runs once at creation, and again each time MainViewModel posts member info that
 * parses successfully, after that info is saved to UserManager. onResume asks MainViewModel to
 * reload member info on each return to the screen. It skips the first resume, because onCreate has
 * just drawn the screen from the cache.
 */
package com.quadatro.blessedgoods.ui.mine.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivityWalletBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.MainViewModel
import com.quadatro.blessedgoods.model.WalletModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.mine.IncomeDetailActivity
import com.quadatro.blessedgoods.util.UserManager

class WalletActivity : BaseActivity(), OnLimitClickListener {
    private lateinit var binding: ActivityWalletBinding

    private val viewModel: WalletModel by viewModels()

    private val mViewModel: MainViewModel by viewModels()

    /**
     * Cleared at the end of every onResume, so only the first resume sees it true.
     */
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        observe()
    }

    private fun observe() {
        mViewModel.memberInfo.observe(this) {
            parseData(it) {
                setOnSuccess {
                    UserManager.saveUserInfo(it)
                    initView()
                }
            }
        }
    }

    fun initView() {
        // Listeners are set again on every refresh. Each helper wraps this activity, so clicks
        // reach onClick through OnLimitClickHelper.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.llDrawMoney.setOnClickListener(OnLimitClickHelper(this))
        binding.llIncomeHistory.setOnClickListener(OnLimitClickHelper(this))
        binding.llBankManager.setOnClickListener(OnLimitClickHelper(this))

        val info = UserManager.userInfo
        // If the cached user info is null, every field is set to null. prize_coupon goes through
        // toString, while the other fields are assigned as they are.
        binding.tvBalance.text = info?.money
        binding.tvCoupon.text = info?.cash_coupon
        binding.tvJifen.text = info?.integral
        binding.tvBoxCoupon.text = info?.prize_coupon?.toString()
        binding.tvPhone.text = info?.mobile
        Glide.with(this).load(info?.head_thumb).into(binding.ivAvatar)
    }

    override fun onClick(v: View?) {
        // A null view, or an id not listed here, does nothing.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_draw_money -> {
                startActivity(Intent(this, CashingActivity::class.java))
            }
            R.id.ll_income_history -> {
                startActivity(Intent(this, IncomeDetailActivity::class.java))
            }
            R.id.ll_bank_manager -> {
                startActivity(Intent(this, CardManagerActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload member info when coming back to this screen, not on the first show
        if (isFirst.not()) {
            mViewModel.loadMemberInfo()
        }
        isFirst = false
    }
}
