/*
 * Shows one month's account log entries in a paged list, with a bottom sheet for filtering them by
 * type. The month arrives as an intent extra, and onCreate asks the view model for the first page.
 * observe collects the view model's accountLog flow and routes each successful page to setPageData
 * or setPageDataForMore. selectType and month are shared by every request: the initial load,
 * load-more and the filter's confirm button.
 */
package com.quadatro.blessedgoods.ui.mine.wallet

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.AccontDataListAdapter
import com.quadatro.blessedgoods.adapter.SelectTitleListAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.InComeListBean
import com.quadatro.blessedgoods.bean.SelectTitleListData
import com.quadatro.blessedgoods.databinding.ActivityIncomeListDetailBinding
import com.quadatro.blessedgoods.databinding.DialogSelectTypeBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.MineOtherModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.widgets.BottomSheet
import kotlinx.coroutines.flow.collect

class IncomeListDetailActivity : BaseActivity() , OnLimitClickListener{
    private val viewModel : MineOtherModel by viewModels()
    /**
     * Type code sent with every getAccountLog call. It starts at 0 and is changed only by the
     * title adapter's click callback, so picking a title without confirming still affects later
     * load-more requests.
     */
    var selectType = 0
    var bottomSheet: BottomSheet? = null
    var adapter: AccontDataListAdapter? = null
    var month = ""
    lateinit var binding: ActivityIncomeListDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncomeListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observe()
        // If the extra is absent, Kotlin's toString on a null String gives the text "null", and
        // that text becomes the month.
        month = intent.getStringExtra("month").toString()
        viewModel.getAccountLog(selectType, month,true)
        // Both views share this activity as the OnLimitClickListener, so their clicks end up in
        // onClick.
        binding.tvSelect.setOnClickListener(OnLimitClickHelper(this))
        findViewById<View>(R.id.iv_back).setOnClickListener(OnLimitClickHelper(this))
        binding.tvMonth.text = month+"月收入明细"
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(true)
        // Each load-more passes false, while the initial load and the filter's confirm pass true.
        // A response's page_no then decides whether the list is replaced or extended.
        binding.srl.setOnLoadMoreListener {
            viewModel.getAccountLog(selectType, month,false)
            binding.srl.finishLoadMore()
        }
    }

    /**
     * Collection starts once the activity reaches the created state. A response with a null list
     * changes nothing, not even the load-more switch.
     */
    private fun observe(){
        lifecycleScope.launchWhenCreated {
            viewModel.accountLog.collect{
                it.parseData {
                    setOnSuccess {
                        if (it?.list != null){
                            if (it.page_no == 1){
                                setPageData(it.list)
                            }else{
                                setPageDataForMore(it.list)
                            }
                            // A more value of 0 or below turns load-more off, and any positive
                            // value turns it back on. This also re-enables it after a filtered
                            // reload.
                            if (it.more<=0){
                                binding.srl.setEnableLoadMore(false)
                            }else{
                                binding.srl.setEnableLoadMore(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh adapter for page 1 and sets it again, so a filter change replaces the old
     * rows instead of mixing in with them.
     */
    fun setPageData(
        list: List<InComeListBean>?
    ) {
        adapter = AccontDataListAdapter()
        adapter!!.setData(list!!)
        binding.rvDetail.layoutManager = LinearLayoutManager(this)
        binding.rvDetail.adapter = adapter
    }
    fun setPageDataForMore(
        list: List<InComeListBean>?
    ) {
        // If no first page has built the adapter yet, the safe call drops these rows.
        adapter?.addData(list!!)
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->finish()
            R.id.tv_select ->{
                // The sheet is built only on the first tap and reused afterward, so the type
                // adapter and its selection persist between openings.
                if (bottomSheet != null){
                    bottomSheet!!.show()
                }else{
                    val dialogBinding = DialogSelectTypeBinding.inflate(layoutInflater)
                    bottomSheet = BottomSheet.BottomSheetBuilder(this)
                        .setContentView(dialogBinding.root)
                        .build()
                    bottomSheet!!.show()
                    val typeList = mutableListOf(
                        SelectTitleListData("全部",true,0),
                        SelectTitleListData("余额",false,3),
                        SelectTitleListData("积分",false,1),
                        SelectTitleListData("兑换券",false,2),
                        SelectTitleListData("盲盒券",false,4),
                    )
                    val typeAdapter = SelectTitleListAdapter(typeList)
                    typeAdapter.setOnTitleClickListener {
                        selectType = it.position
                    }
                    dialogBinding.rvList.layoutManager = GridLayoutManager(this,3)
                    dialogBinding.rvList.adapter = typeAdapter
                    dialogBinding.tvLeft.setOnClickListener {
                        bottomSheet!!.dismiss()
                    }
                    dialogBinding.tvRight.setOnClickListener {
                        // Reloads from the first page with the currently selected type, then
                        // closes the sheet.
                        viewModel.getAccountLog(selectType, month,true)
                        bottomSheet!!.dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the sheet, if one was ever built, when the activity is destroyed.
        bottomSheet?.cancel()
    }
}
