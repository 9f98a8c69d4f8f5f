/*
 * Wraps the address calls of ApiService for coroutine callers. Each method except getAddressList
 * packs its arguments into a JSON object and turns it into a UTF-8 JSON request body. It then
 * passes the service call to executeHttp from BaseRepository and returns the ApiResponse that
 * comes back. Every field goes out as a JSON string, is_default included.
 */
package com.quadatro.blessedgoods.net.repository

import com.quadatro.blessedgoods.bean.AddressDetailBean
import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.net.ApiService
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiResponse

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class AddressRepository : BaseRepository() {
    /**
     * RetrofitManager.service is read only on first use, and every later call on this instance
     * reuses it.
     */
    private val mService: ApiService by lazy { RetrofitManager.service }

    suspend fun getAddressList(): ApiResponse<List<AddressListBean>> {
        // The list call takes no body and no arguments.
        return executeHttp {
            mService.getAddressList()
        }
    }

    suspend fun getAddressDetail(id: String): ApiResponse<AddressDetailBean> {
        val jsonObject = JSONObject()
        jsonObject.put("id",id)
        // For id 12 this gives the body {"id":"12"}.
        val jsonStr = jsonObject.toString()
        // This media type sets the request's Content-Type, and every write method below uses the
        // same one.
        val body: RequestBody = jsonStr.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        return executeHttp {
            mService.getAddressDetail(body)
        }
    }

    /**
     * The JSON keys are the parameter names, and put keeps one value per key.
     */
    suspend fun addAddress(contact: String, telephone: String, province_id: String, city_id: String, district_id: String, address: String, is_default: String): ApiResponse<Any> {
        val jsonObject = JSONObject()
        jsonObject.put("contact", contact)
        jsonObject.put("telephone", telephone)
        jsonObject.put("province_id", province_id)
        jsonObject.put("city_id", city_id)
        jsonObject.put("district_id", district_id)
        jsonObject.put("address", address)
        jsonObject.put("is_default", is_default)
        val jsonStr = jsonObject.toString()
        val body: RequestBody = jsonStr.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        return executeHttp {
            mService.addAddress(body)
        }
    }

    /**
     * Builds the same body as addAddress, with the id of the address being changed added.
     */
    suspend fun updateAddress(id: String, contact: String, telephone: String, province_id: String, city_id: String, district_id: String, address: String, is_default: String): ApiResponse<Any> {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("contact", contact)
        jsonObject.put("telephone", telephone)
        jsonObject.put("province_id", province_id)
        jsonObject.put("city_id", city_id)
        jsonObject.put("district_id", district_id)
        jsonObject.put("address", address)
        jsonObject.put("is_default", is_default)
        val jsonStr = jsonObject.toString()
        val body: RequestBody = jsonStr.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        return executeHttp {
            mService.updateAddress(body)
        }
    }

    suspend fun deleteAddress(id: String): ApiResponse<Any> {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)

        val jsonStr = jsonObject.toString()
        val body: RequestBody = jsonStr.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        return executeHttp {
            mService.deleteAddress(body)
        }
    }

    /**
     * Sends the same single-id body as deleteAddress, and only the endpoint differs.
     */
    suspend fun setDefaultAddress(id: String): ApiResponse<Any> {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        val jsonStr = jsonObject.toString()
        val body: RequestBody = jsonStr.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        return executeHttp {
            mService.setDefaultAddress(body)
        }
    }
}
