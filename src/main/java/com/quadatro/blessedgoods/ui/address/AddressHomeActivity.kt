/*
 * Shows the user's saved addresses and lets them pick one to return to the calling screen, edit
 * one, add one, or mark one as default. getAddressList results arrive on listDataState and are
 * passed to setListData, which rebuilds the list. Setting a default goes through setSelectState,
 * and a success on checkSelectState triggers a reload. The list is also reloaded on each resume
 * after the first, so changes made in AddressEditActivity appear on return.
 */
package com.quadatro.blessedgoods.ui.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.AddressListAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.databinding.ActivityAddressHomeBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.AddressHomeModel
import com.quadatro.blessedgoods.net.entity.parseData
import kotlinx.coroutines.flow.collect

class AddressHomeActivity : BaseActivity(), OnLimitClickListener {

    private lateinit var mBinding: ActivityAddressHomeBinding
    private val viewModel: AddressHomeModel by viewModels()

    /**
     * Starts true so the first onResume, which follows the load already started in onCreate, skips
     * a duplicate fetch.
     */
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAddressHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Both buttons are wrapped in OnLimitClickHelper, which hands clicks to onClick below.
        mBinding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        mBinding.btnAdd.setOnClickListener(OnLimitClickHelper(this))
        observe()

        viewModel.getAddressList()
    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {
            viewModel.listDataState.collect { uiRes ->
                uiRes.parseData {
                    setOnSuccess {
                        // A successful result carrying null data throws here because of the
                        // non-null assertion.
                        setListData(it!!)
                    }
                }
            }
        }
        //设置默认地址
        lifecycleScope.launchWhenCreated {
            // Unlike listDataState, this is observed with the activity as lifecycle owner.
            viewModel.checkSelectState.observe(this@AddressHomeActivity){
                it.parseData {
                    setOnSuccess {
                        updateList()
                    }
                }
            }
        }
    }

    fun updateList(){
        viewModel.getAddressList()
    }

    /**
     * Each call builds a fresh adapter and replaces the old one.
     */
    fun setListData(list: List<AddressListBean>) {
        val adapter = AddressListAdapter(list)
        adapter.setOnItemClickListener {
            val intent = Intent()
            // The chosen address goes back as its id under "id" and as Gson JSON under
            // "DATA_PAGE", then this screen closes with RESULT_OK.
            val json = Gson().toJson(it)
            intent.putExtra("id",it.id)
            intent.putExtra("DATA_PAGE",json)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        adapter.setOnItemEditListener {
            AddressEditActivity.startAddressDetailForEdit(this,1,it.id)
        }
        adapter.setOnItemDefaultSelectListener {
            // The list is not updated here; it reloads once checkSelectState reports success.
            viewModel.setSelectState(it.id)
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.btn_add -> AddressEditActivity.startAddressDetail(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            viewModel.getAddressList()
        }
        isFirst = false
    }
}
