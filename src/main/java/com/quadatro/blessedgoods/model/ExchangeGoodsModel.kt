/*
 * Uploads an image file and submits an after-sale complaint through OrderRepository, each in its
 * own viewModelScope coroutine. Upload replies go to a StateFlow and complaint replies to a
 * LiveData; both start as an empty ApiResponse and hold only the latest reply.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadatro.blessedgoods.bean.ImgUploadBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.OrderRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExchangeGoodsModel : ViewModel() {

    private val repository: OrderRepository by lazy { OrderRepository() }

    //图片
    private val _img = MutableStateFlow(ApiResponse<ImgUploadBean>())
    val imgData = _img.asStateFlow()

    //售后
    // LiveData, unlike StateFlow, also delivers a reply equal to the last one, so every submit is answered.
    private val _afterSale = MutableLiveData(ApiResponse<Any>())
    val afterSale: LiveData<ApiResponse<Any>> = _afterSale

    /**
     * 图片上传
     */
    fun imgUpload(file: File) {
        // Each call starts a new coroutine, which is cancelled along with the ViewModel when it is
        // cleared.
        viewModelScope.launch {
            _img.value = repository.imgUpload(file)
        }
    }

    /**
     * 客诉
     */
    fun afterSaleAdd(itemId: String, orderId: String, reason: String, img: String, mobile: String) {
        viewModelScope.launch {
            // All five strings go to the repository unchanged; nothing here checks them for blank
            // values.
            _afterSale.value = repository.afterSaleAdd(itemId, orderId, reason, img, mobile)
        }
    }

}
