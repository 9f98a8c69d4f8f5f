/*
 * Fills an income screen with balances from the cached UserManager.userInfo and shows a fixed list
 * of twelve month entries. Tapping an entry opens IncomeListDetailActivity, passing that entry's
 * name as the "month" extra.
 */
package com.quadatro.blessedgoods.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.blessedgoods.adapter.MonthListAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.MouthListData
import com.quadatro.blessedgoods.databinding.ActivityIncomeDetailBinding
import com.quadatro.blessedgoods.model.MineOtherModel
import com.quadatro.blessedgoods.ui.mine.wallet.IncomeListDetailActivity
import com.quadatro.blessedgoods.util.UserManager

class IncomeDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityIncomeDetailBinding
    private val viewModel by viewModels<MineOtherModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncomeDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // userInfo is read once at creation, so the four figures are not updated if it changes
        // while this screen is open; when it is null, the safe calls yield null for each field.
        val userInfo = UserManager.userInfo
        binding.ivBack.setOnClickListener { finish() }

        binding.tvBalance.text = userInfo?.money
        binding.tvCoupon.text = userInfo?.cash_coupon
        binding.tvJifen.text = userInfo?.integral
        binding.tvBoxCoupon.text = userInfo?.prize_coupon.toString()

        // Each MouthListData is built from a year-month string and a Chinese month name, added
        // January through December; the adapter shows them in this order.
        val list : MutableList<MouthListData> = ArrayList()
        list.add(MouthListData("2022-01","一月"))
        list.add(MouthListData("2022-02","二月"))
        list.add(MouthListData("2022-03","三月"))
        list.add(MouthListData("2022-04","四月"))
        list.add(MouthListData("2022-05","五月"))
        list.add(MouthListData("2022-06","六月"))
        list.add(MouthListData("2022-07","七月"))
        list.add(MouthListData("2022-08","八月"))
        list.add(MouthListData("2022-09","九月"))
        list.add(MouthListData("2022-10","十月"))
        list.add(MouthListData("2022-11","十一月"))
        list.add(MouthListData("2022-12","十二月"))
        val mAdapter = MonthListAdapter(list)
        binding.rvDetail.layoutManager = LinearLayoutManager(this)
        binding.rvDetail.adapter = mAdapter
        // The listener receives the tapped MouthListData, and only its name field is forwarded
        // under the "month" key.
        mAdapter.setOnItemClickListener {
            val intent = Intent(this,IncomeListDetailActivity::class.java)
            intent.putExtra("month",it.name)
            startActivity(intent)
        }


    }
}
