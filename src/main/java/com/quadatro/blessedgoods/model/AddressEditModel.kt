/*
 * Runs address update, add, delete and detail requests through AddressRepository inside
 * viewModelScope and publishes each response to its own holder. The three edit results go to
 * LiveData and the detail result goes to a StateFlow. Every holder starts with an empty
 * ApiResponse, so observers see that value before any request finishes. A repeated call overwrites
 * the earlier result once its own request returns.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.AddressDetailBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.AddressRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddressEditModel : ViewModel() {

    private val repository: AddressRepository by lazy { AddressRepository() }

    private val _updateAddress = MutableLiveData(ApiResponse<Any>())
    val updateAddressState: LiveData<ApiResponse<Any>> = _updateAddress

    private val _addAddress = MutableLiveData(ApiResponse<Any>())
    val addAddressState: LiveData<ApiResponse<Any>> = _addAddress

    private val _deleteAddress = MutableLiveData(ApiResponse<Any>())
    val deleteAddress: LiveData<ApiResponse<Any>> = _deleteAddress

    /**
     * Unlike the LiveData holders, a StateFlow skips a value equal to its current one, so two
     * equal detail responses in a row are emitted only once.
     */
    private val _getAddressDetail = MutableStateFlow(ApiResponse<AddressDetailBean>())
    val getAddressDetailState: StateFlow<ApiResponse<AddressDetailBean>> = _getAddressDetail.asStateFlow()

    fun updateAddress(
        id: String,
        contact: String,
        telephone: String,
        province_id: String,
        city_id: String,
        district_id: String,
        address: String,
        is_default: String
    ) {

        viewModelScope.launch {
            // Setting LiveData.value must happen on the main thread, and it does here because
            // viewModelScope dispatches on Main. If the model is cleared first, the pending
            // request is cancelled and nothing is published.
            _updateAddress.value = repository.updateAddress(
                id,
                contact,
                telephone,
                province_id,
                city_id,
                district_id,
                address,
                is_default
            )
        }

    }

    fun addAddress(
        contact: String,
        telephone: String,
        province_id: String,
        city_id: String,
        district_id: String,
        address: String,
        is_default: String
    ) {

        viewModelScope.launch {
            // The arguments go through unchanged, in the same order as in updateAddress but
            // without the id.
            _addAddress.value = repository.addAddress(
                contact,
                telephone,
                province_id,
                city_id,
                district_id,
                address,
                is_default
            )
        }

    }

    fun deleteAddress(id: String) {

        viewModelScope.launch {
            _deleteAddress.value = repository.deleteAddress(id)
        }

    }

    fun getAddressDetail(id: String) {

        viewModelScope.launch {
            _getAddressDetail.value = repository.getAddressDetail(id)
        }
    }

}
