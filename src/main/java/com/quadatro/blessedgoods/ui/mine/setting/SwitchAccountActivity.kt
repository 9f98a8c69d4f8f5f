/*
 * Lists the accounts saved in UserManager so the user can log in as one of them or delete one. The
 * adapter's switch and delete callbacks each open a confirmation dialog. A confirmed switch calls
 * viewModel.login with the account's stored name and password, and the uiState observer handles
 * the reply. On success the token is saved under "sp_token", member info is requested, saved
 * through UserManager, and MainActivity is started with index 3. A confirmed delete removes the
 * account, then initData runs again to refresh the list.
 */
package com.quadatro.blessedgoods.ui.mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.AccountAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.AccountBean
import com.quadatro.blessedgoods.databinding.ActivitySwitchAccountBinding
import com.quadatro.blessedgoods.interfaces.OnClickAccountListener
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.model.SwitchAccountModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.MainActivity
import com.quadatro.blessedgoods.ui.login.LoginActivity
import com.quadatro.blessedgoods.util.SPUtils
import com.quadatro.blessedgoods.util.UserManager
import com.quadatro.blessedgoods.widgets.CommonDialog
import kotlinx.coroutines.launch

/**
 *@description 切换登录用户页面
 **/
class SwitchAccountActivity : BaseActivity(), OnLimitClickListener {

    private lateinit var binding: ActivitySwitchAccountBinding
    private val viewModel: SwitchAccountModel by viewModels()
    /**
     * Null until the first initData call builds the adapter; later calls reuse it.
     */
    private var mAdapter: AccountAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwitchAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        observe()
    }

    private fun initView() {
        // Both views share this activity's onClick, each wrapped in OnLimitClickHelper.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.llAddAccount.setOnClickListener(OnLimitClickHelper(this))
        binding.rvAccount.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Reads the accounts again on every call, so it also refreshes the list after a delete.
     */
    fun initData() {
        val accounts = UserManager.getAccounts()
        // If the adapter exists, only its data is replaced; the listener and RecyclerView binding
        // from the first call stay in place.
        mAdapter?.run {
            setData(accounts)
        } ?: run {
            mAdapter = AccountAdapter().apply {
                setData(accounts)
                setOnSwitchAccount(object : OnClickAccountListener {
                    override fun onSwitch(accountBean: AccountBean) {
                        showSwitchAccountDialog(accountBean)
                    }

                    override fun onDelete(accountBean: AccountBean) {
                        showDeleteAccountDialog(accountBean)
                    }
                })
            }
            // Attached only once, when the adapter is first created.
            binding.rvAccount.adapter = mAdapter
        }
    }

    private fun observe() {
        viewModel.uiState.observe(this) {
            it.parseData {
                // The token is saved before loadMemberInfo is called, so the new session is stored
                // even if the member-info step fails.
                onSuccess = { bean ->
                    SPUtils.putString("sp_token", bean!!.token)
                    Toast.makeText(this@SwitchAccountActivity, "切换成功！", Toast.LENGTH_SHORT)
                        .show()
                    viewModel.loadMemberInfo()
                }
                onError = { e ->
                    Toast.makeText(this@SwitchAccountActivity, "切换失败！${e.message}", Toast.LENGTH_SHORT)
                        .show()
                }

                onFailed = { _, msg ->
                    Toast.makeText(this@SwitchAccountActivity, "切换失败！$msg", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        // Only success is handled; on error or failure the user stays on this screen with no
        // message, though the new token is already saved.
        viewModel.memberInfo.observe(this) {
            it.parseData {
                onSuccess = { info ->
                    UserManager.saveUserInfo(info)
                    startActivity(Intent(this@SwitchAccountActivity, MainActivity::class.java).apply {
                        putExtra("index", 3)
                    })
                }
            }
        }
    }

    private fun showSwitchAccountDialog(account: AccountBean) {
        val commonDialog = CommonDialog(this, R.style.DrawResultDialog)
        commonDialog.show("确认切换", "您确定切换账号至${account.account}吗？", listener = object :
            OnTipDialogListener {
            // In this dialog onLeft is the confirm action; the dialog is dismissed before login
            // starts.
            override fun onLeft() {
                commonDialog.dismiss()
                toLogin(account)
            }

            override fun onRight() {
                commonDialog.dismiss()
            }
        })
    }

    private fun showDeleteAccountDialog(account: AccountBean) {
        val commonDialog = CommonDialog(this, R.style.DrawResultDialog)
        commonDialog.show("确认删除", "您确定删除账号信息${account.account}吗？", listener = object :
            OnTipDialogListener {
            // The account is removed before the list is rebuilt, so the initData call below no
            // longer sees it.
            override fun onLeft() {
                UserManager.removeAccount(account.account)
                commonDialog.dismiss()
                Toast.makeText(this@SwitchAccountActivity, "删除成功！", Toast.LENGTH_SHORT).show()
                initData()
            }

            override fun onRight() {
                commonDialog.dismiss()
            }
        })
    }

    /**
     * Launched in lifecycleScope, so the coroutine is cancelled if the activity is destroyed.
     */
    fun toLogin(account: AccountBean) {
        lifecycleScope.launch {
            viewModel.login(account.account, account.pwd)
        }
    }

    /**
     * v may be null, and any id other than these two is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.ll_add_account -> {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

}
