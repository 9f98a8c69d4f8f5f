/*
 * Shows the user's prize draw log as a list that loads further pages when scrolled up. onCreate
 * builds the view, wires the back button and load-more, starts collecting viewModel.prizeLog, then
 * requests the first page. Each result is parsed: a non-empty result goes to setList, and a
 * failure shows a toast. The isRefresh flag is set before each request and read when its result
 * arrives, which decides whether the list is replaced or extended.
 */
package com.quadatro.blessedgoods.ui.home

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.blessedgoods.adapter.DrawHistoryAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.databinding.ActivityDrawHistoryBinding
import com.quadatro.blessedgoods.model.DrawHistoryModel
import com.quadatro.blessedgoods.net.entity.parseData
import kotlinx.coroutines.flow.collect

class DrawHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityDrawHistoryBinding
    private var mAdapter: DrawHistoryAdapter? = null
    private val viewModel: DrawHistoryModel by viewModels()
    private var isRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityDrawHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observe()
        isRefresh = true
        viewModel.getPrizeLog(isRefresh)
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Pull-to-refresh is off, so after the first page isRefresh only ever becomes false.
        binding.sfl.setEnableRefresh(false)
        binding.sfl.setEnableLoadMore(true)
        binding.sfl.setOnLoadMoreListener {
            isRefresh = false
            viewModel.getPrizeLog(isRefresh)
            // The spinner stops as soon as the request is made, not when its data arrives.
            binding.sfl.finishLoadMore()
        }
    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {

            viewModel.prizeLog.collect {
                it.parseData {
                    setOnSuccess { bean ->
                        if (!bean?.result.isNullOrEmpty()) {
                            setList(bean!!.result)
                        }
                    }
                    setOnFailed { code, msg ->
                        Toast.makeText(
                            this@DrawHistoryActivity,
                            "获取失败！${msg}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
    }

    fun setList(list: List<PrizeBean>) {
        // The first shown result creates the adapter; later ones replace the list when isRefresh
        // is true and append when false.
        if (mAdapter == null) {
            mAdapter = DrawHistoryAdapter().apply {
                setData(list)
            }
            binding.rvDrawHistory.layoutManager = LinearLayoutManager(this)
            binding.rvDrawHistory.adapter = mAdapter
        } else {
            if (isRefresh) {
                mAdapter?.setData(list)
            } else {
                mAdapter?.addData(list)
            }
        }
    }
}
