/*
 * Screen for adding a new delivery address or editing an existing one, chosen by the PAGE_TYPE
 * extra. In edit mode, onCreate asks the view model for the address detail, and setAddressData
 * copies the result into the fields. All clicks pass through OnLimitClickHelper into onClick.
 * Confirm checks the inputs and then calls add or update with the region ids, which come from the
 * picker callback or the loaded detail. The view model's result states are handled in observe,
 * which shows toasts and closes the screen on success.
 */
package com.quadatro.blessedgoods.ui.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.AddressDetailBean
import com.quadatro.blessedgoods.databinding.ActivityAddressEditBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.AddressEditModel
import com.quadatro.blessedgoods.net.entity.parseData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AddressEditActivity: BaseActivity(), OnLimitClickListener, OnAddressPickedListener {

    companion object{
        fun startAddressDetail(context: Context) {
            val intent = Intent(context, AddressEditActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Pass type 1 to open the page in edit mode for the address with this id; onCreate treats
         * any other value as add mode.
         */
        fun startAddressDetailForEdit(context: Context,type: Int,id:String) {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("PAGE_TYPE", type)
            context.startActivity(intent)
        }
    }

    private val viewModel: AddressEditModel by viewModels()
    private lateinit var mBinding: ActivityAddressEditBinding
    // 0: add a new address, 1: edit an existing one
    private var pageType = 0
    /**
     * Stays "-1" in add mode; only edit mode replaces it with the id from the intent.
     */
    private var addressId: String = "-1"
    /**
     * Sent unchanged to add and update; edit mode takes it from the loaded detail, and add mode
     * keeps "0".
     */
    private var isDefault: String = "0"
    /**
     * The three region ids stay empty until the picker or the loaded detail fills them; confirm
     * checks only cityId.
     */
    private var provinceId: String = ""
    private var cityId: String = ""
    private var districtId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAddressEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // 添加点击事件
        mBinding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        mBinding.tvDelete.setOnClickListener(OnLimitClickHelper(this))
        mBinding.btnConfirm.setOnClickListener(OnLimitClickHelper(this))
        mBinding.tvSelect.setOnClickListener(OnLimitClickHelper(this))
        mBinding.imgSelect.setOnClickListener(OnLimitClickHelper(this))
        // The result handlers are registered here, before edit mode issues the detail request
        // below.
        observe()

        pageType = intent.getIntExtra("PAGE_TYPE",0);
        if (1 == pageType){
            mBinding.tvTitle.text = "修改地址"
            mBinding.tvDelete.visibility = View.VISIBLE
            // If the extra is missing, getStringExtra gives null and toString turns it into the
            // text "null".
            addressId = intent.getStringExtra("id").toString()
            viewModel.getAddressDetail(addressId)
        }else{
            mBinding.tvTitle.text = "添加新地址"
            mBinding.tvDelete.visibility = View.GONE
        }

    }

    private fun observe(){
        lifecycleScope.launchWhenCreated {
            viewModel.getAddressDetailState.collect{
                // Only success is handled, so a failed detail load leaves the form blank.
                it.parseData {
                    onSuccess { bean->
                        setAddressData(bean)
                    }

                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.addAddressState.observe(this@AddressEditActivity) {
                it.parseData {
                    onSuccess {
                        Toast.makeText(this@AddressEditActivity, "保存成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    // On failure the page stays open with the input intact, so the user can
                    // correct it and confirm again.
                    onFailed { code, message ->
                        Toast.makeText(this@AddressEditActivity, "保存失败："+message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.updateAddressState.observe(this@AddressEditActivity) {
                // No failure branch is registered here, unlike add and delete.
                it.parseData {
                    onSuccess {
                        Toast.makeText(this@AddressEditActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.deleteAddress.observe(this@AddressEditActivity) {
                it.parseData {
                    onSuccess {
                        Toast.makeText(this@AddressEditActivity, "删除成功", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    onFailed { code, message ->
                        Toast.makeText(this@AddressEditActivity, "删除失败："+message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }



    /**
     * The caller must pass non-null data, because the !! throws otherwise. The ids are kept so
     * that an unchanged region can be saved again.
     */
    fun setAddressData(data:AddressDetailBean?){
        isDefault = data!!.is_default
        provinceId = data.province_id
        cityId = data.city_id
        districtId = data.district_id
        mBinding.etName.setText(data.contact)
        mBinding.etPhone.setText(data.telephone)
        // Names are joined with single spaces, e.g. province "A", city "B", district "C" shows "A
        // B C".
        mBinding.tvSelect.text = data.province + " " + data.city + " " + data.district
        mBinding.etAddress.setText(data.address)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> finish()
            // The delete button is hidden in add mode, so this normally runs with a real id.
            R.id.tv_delete -> viewModel.deleteAddress(addressId)
            R.id.tv_select, R.id.img_select -> selectAddress()
            R.id.btn_confirm -> {
                val name = mBinding.etName.text.toString().trim()
                val mobile = mBinding.etPhone.text.toString().trim()
                val address = mBinding.etAddress.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "请输入收货手机号", Toast.LENGTH_SHORT).show()
                    return
                }
                // Only the length is checked after trimming, so 10 or 12 characters are rejected
                // while any 11 characters pass.
                if (mobile.length != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    return
                }
                // An empty cityId means no region has been picked or loaded yet.
                if (TextUtils.isEmpty(cityId)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(this, "请输入收货详细地址", Toast.LENGTH_SHORT).show()
                    return
                }
                lifecycleScope.launch {
                    // Edit mode updates the record under addressId; add mode creates a new one.
                    // Both send the same fields.
                    if (1 == pageType){
                        viewModel.updateAddress(addressId,name,mobile,provinceId,cityId,districtId,address,isDefault)
                    }else{
                        viewModel.addAddress(name,mobile,provinceId,cityId,districtId,address,isDefault)
                    }

                }
            }
        }
    }


    private fun selectAddress() {
        val addressPicker = AddressPicker(this)
        addressPicker.setAddressMode(0)
        addressPicker.setOnAddressPickedListener(this)
        val linkageWheelLayout = addressPicker.wheelLayout
        // While the wheels scroll, the title shows the three current items joined without
        // separators.
        linkageWheelLayout.setOnLinkageSelectedListener { first, second, third ->
            val t = String.format(
                "%s%s%s",
                addressPicker.firstWheelView.formatItem(first),
                addressPicker.secondWheelView.formatItem(second),
                addressPicker.thirdWheelView.formatItem(third)
            )
            addressPicker.titleView.text = t
        }
        addressPicker.show()
    }

    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // Province and city must be non-null here. A null county gives an empty districtId and
        // leaves a trailing space in the shown text.
        provinceId = province!!.code
        cityId = city!!.code
        districtId = county?.code?:""
        mBinding.tvSelect.text =
            "${province.name} ${city.name} ${county?.name ?: ""}"
    }

}
