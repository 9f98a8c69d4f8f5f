/*
 * Shows one account's log entries for a chosen year and month as a paged list. The account type
 * comes from the launching intent, and two spinners pick the year and month. Changing either
 * spinner, or opening the screen, reloads the first page through the view model, while pulling up
 * asks for the next page. observe collects the view model's accountLog flow: a first page replaces
 * the adapter, a later page is appended, and load-more stays enabled only while the response
 * reports more.
 */
package com.quadatro.blessedgoods.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.AccontDataListAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.InComeListBean
import com.quadatro.blessedgoods.databinding.ActivityAccountDetailBinding
import com.quadatro.blessedgoods.model.AccountDetailModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.util.DateUtils
import kotlinx.coroutines.flow.collect

class AccountDetailActivity : BaseActivity() {
    companion object {
        /**
         * initView reads the "type" extra back, falling back to 3 when it is absent.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, AccountDetailActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityAccountDetailBinding
    private val TAG = "AccountDetail"

    private var mType = 0 // 1-积分账户 2-兑换券账户 3-余额账户 其他-盲盒券账户

    private val viewModel: AccountDetailModel by viewModels()
    /**
     * Year labels run from 2022 through the current year, each suffixed with 年, so the spinner
     * offers one entry per year.
     */
    private val years = (2022..DateUtils.getCurYear()).map { "${it}年" }
    private val months = arrayListOf(
        "1月",
        "2月",
        "3月",
        "4月",
        "5月",
        "6月",
        "7月",
        "8月",
        "9月",
        "10月",
        "11月",
        "12月"
    )

    /**
     * These are positions in years and months. They remember the last applied selection so that
     * the spinner callbacks can tell a real change from a repeat.
     */
    private var yearIndex = 0
    private var monthIndex = 0

    var adapter:AccontDataListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observe()
    }

    private fun initView() {
        // If the extra is missing, the screen opens on the 余额 account.
        mType = intent.getIntExtra("type", 3)
        binding.tvTitle.text = when (mType) {
            1 -> "积分账户明细"
            2 -> "兑换券账户明细"
            3 -> "余额账户明细"
            else -> "盲盒券账户明细"
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.spinnerYear.adapter =
            ArrayAdapter(this, R.layout.spinner_item_select, years)
                .apply {
                    setDropDownViewResource(R.layout.spinner_item_dropdown)
                }
        // The indices start at the current year and month, so the spinners' first callbacks match
        // them and only the getData(true) below loads the first page.
        yearIndex = years.indexOf("${DateUtils.getCurYear()}年")
        binding.spinnerYear.setSelection(yearIndex)
        binding.spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Spinners also report the selection that is set programmatically. Comparing
                // against yearIndex drops that report and reloads only when the user picks a
                // different year.
                if (p2 != yearIndex) {
                    yearIndex = p2

                    getData(true)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // nothing
            }
        }

        binding.spinnerMonth.adapter =
            ArrayAdapter(this, R.layout.spinner_item_select, months)
                .apply {
                    setDropDownViewResource(R.layout.spinner_item_dropdown)
                }
        monthIndex = months.indexOf("${DateUtils.getCurMonth()}月")
        binding.spinnerMonth.setSelection(monthIndex)
        binding.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p2 != monthIndex) {
                    monthIndex = p2

                    getData(true)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // nothing
            }
        }

        binding.rvDetail.layoutManager = LinearLayoutManager(this)

        // Pull-to-refresh is off, so a first-page reload comes only from the spinners or from the
        // initial call.
        binding.srlDetail.setEnableRefresh(false)
        binding.srlDetail.setEnableLoadMore(true)
        binding.srlDetail.setOnLoadMoreListener {
            getData(false)
            // The load-more indicator is closed at once rather than when the response arrives.
            binding.srlDetail.finishLoadMore()
        }
        getData(true)
    }

    private fun getData(isRefresh:Boolean) {
        // This builds a zero-padded month. For example, index 2 gives "3月", then "3", then "03",
        // so the year-month string becomes "2022-03".
        val month = months[monthIndex].replace("月","")
        val newMonth = if (month.length == 1) "0" + month else month

        val yearMonth = "${years[yearIndex].replace("年", "")}-$newMonth"
        // The activity keeps no page number itself. It forwards only the refresh flag, and page
        // handling is left to the view model.
        viewModel.getAccountLog(mType, yearMonth, isRefresh)
    }

    private fun observe() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.accountLog.collect {
                it.parseData {
                    setOnSuccess { it.run {
                        // A response without a list is ignored, leaving the shown entries and the
                        // load-more state unchanged.
                        if(this?.list != null){
                            // A page_no of 1 marks a first page, which replaces everything. Any
                            // other page is appended.
                            if(this.page_no == 1) {
                                setPageData(this.list)
                            }else{
                                setPageDataForMore(this.list)
                            }

                            // A more value of zero or less means no further pages, so pulling up
                            // is disabled until a response reports more again.
                            if(this.more <=0) {
                                binding.srlDetail.setEnableLoadMore(false)
                            }else{
                                binding.srlDetail.setEnableLoadMore(true)
                            }
                        }
                    } }
                }
            }
        }
    }

    /**
     * A fresh adapter is built for each first page, which discards the entries of the previous
     * year-month.
     */
    fun setPageData(list:List<InComeListBean>) {
        adapter = AccontDataListAdapter().apply {
            this.setData(list)
        }

        binding.rvDetail.adapter = adapter
    }

    fun setPageDataForMore(list:List<InComeListBean>){
        // This does nothing while adapter is still null, that is, before any first page has
        // arrived.
        adapter?.addData(list)
    }
}
