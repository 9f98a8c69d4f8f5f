/*
 * Shows shipment tracking for one order. start passes the order id as the "orderId" extra.
 * onCreate reads it and asks LogisticsModel for traces. A collector on traceData then fills in the
 * courier name, the tracking number and a list of Trace entries.
 */
package com.quadatro.blessedgoods.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.blessedgoods.adapter.LogisticsAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.Trace
import com.quadatro.blessedgoods.databinding.ActivityLogisticsBinding
import com.quadatro.blessedgoods.model.LogisticsModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.util.SysUtils
import kotlinx.coroutines.flow.collect

/**
 *  物流详情
 */
class LogisticsActivity : BaseActivity() {

    companion object {
        /**
         * The extra key must match the one read in initData.
         */
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, LogisticsActivity::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityLogisticsBinding

    private val viewModel by viewModels<LogisticsModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        observe()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // Tapping the tracking number copies it to the clipboard. If the text is blank after
        // trimming, nothing is copied and no toast is shown.
        binding.tvDeliveryPhone.setOnClickListener {
            val phone = binding.tvDeliveryPhone.text.toString().trim()
            if (!TextUtils.isEmpty(phone)) {
                SysUtils.copyText(this, phone)
                Toast.makeText(this, "复制成功！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initData() {
        val orderId = intent.getStringExtra("orderId")
        // If the id is missing or empty, no request is made.
        if (!orderId.isNullOrEmpty()) viewModel.orderTraces(orderId)
    }

    private fun observe() {
        // Collection starts once the lifecycle reaches CREATED. It runs in lifecycleScope, so it
        // ends with the activity.
        lifecycleScope.launchWhenCreated {
            viewModel.traceData.collect {
                it.parseData {
                    // Only the success branch is handled. A null payload leaves the views
                    // unchanged.
                    onSuccess = {
                        it?.let {
                            binding.tvDeliveryMan.text = it.express_name
                            binding.tvDeliveryPhone.text = it.ship_number
                        }
                        if (!it?.Traces.isNullOrEmpty()) {
                            setList(it?.Traces!!)
                        }
                    }
                }
            }
        }
    }

    private fun setList(list: List<Trace>) {
        // Each emission builds a new adapter and layout manager instead of updating the old ones.
        val adapter = LogisticsAdapter(list)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }
}
