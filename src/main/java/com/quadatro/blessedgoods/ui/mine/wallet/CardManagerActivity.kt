/*
 * Lists the bound bank cards and lets the user open, delete or add one. observe starts two
 * coroutines that collect WalletModel's card-list flow and delete-result flow. onStart asks for
 * the list, and a successful delete asks for it again. A row tap opens AddBankActivity with the
 * card as JSON. Adding a card goes through a confirmation dialog first.
 */
package com.quadatro.blessedgoods.ui.mine.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.CardListAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.BankCardBean
import com.quadatro.blessedgoods.bean.SimpleTipBean
import com.quadatro.blessedgoods.databinding.ActivityCardManagerBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.interfaces.OnTipDialogListener
import com.quadatro.blessedgoods.model.WalletModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.widgets.SimpleTipsDialog
import kotlinx.coroutines.flow.collect

class CardManagerActivity : BaseActivity(), OnLimitClickListener {
    lateinit var binding: ActivityCardManagerBinding
    private val viewModel: WalletModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both views pass this activity, as OnLimitClickListener, into OnLimitClickHelper. onClick
        // below tells them apart by view id.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.llAddBank.setOnClickListener(OnLimitClickHelper(this))
        observe()
    }

    private fun observe() {
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.getCardList().collect {
                it.parseData {
                    setOnSuccess {
                        setList(it)
                        // Adding a card is only offered while no card is bound
                        binding.llAddBank.visibility =
                            if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        // After a delete succeeds, the card list is fetched again.
        lifecycleScope.launchWhenCreated {
            viewModel.getDelCardInfo().collect {
                it.parseData {
                    setOnSuccess { viewModel.loadCardList() }
                }
            }
        }
    }

    /**
     * A null list keeps whatever adapter was set before, and the caller still shows the add row.
     * Otherwise a new layout manager and adapter replace the old ones on every load, so an empty
     * list shows no rows.
     */
    fun setList(list: List<BankCardBean>?) {
        if (list == null) return
        binding.rvCardList.layoutManager = LinearLayoutManager(this)
        val adapter = CardListAdapter(list).apply {
            // A long press sends the card's id straight to delCardInfo. The outcome arrives on the
            // delete flow collected in observe.
            setOnLongItemClickListener {
                viewModel.delCardInfo(it.id)
            }
            // A tap opens the card in AddBankActivity's edit mode.
            setOnItemClickListener {
                // The whole BankCardBean is sent as Gson JSON under the key DATA_PAGE.
                startActivity(Intent(this@CardManagerActivity, AddBankActivity::class.java).putExtra("DATA_PAGE", Gson().toJson(it)))
            }
        }
        binding.rvCardList.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart also refreshes the list after returning from AddBankActivity.
        viewModel.loadCardList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_add_bank -> {
                showAddTips()
            }
        }
    }

    private fun showAddTips() {
        val bean = SimpleTipBean(
            "提示",
            "每个账号只能绑定一张银行卡且不可更改！", "取消", "确定"
        )
        val dialog = SimpleTipsDialog(this, R.style.DrawResultDialog)
        dialog.show(bean, object : OnTipDialogListener {
            override fun onLeft() {
                dialog.dismiss()
            }

            override fun onRight() {
                dialog.dismiss()
                // This start carries no DATA_PAGE extra, unlike the row tap in setList.
                startActivity(Intent(this@CardManagerActivity, AddBankActivity::class.java))
            }

        })
    }
}
