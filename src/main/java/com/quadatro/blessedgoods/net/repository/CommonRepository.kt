/*
 * Holds app-wide checks. checkVersion posts a JSON body, and checkXiaomi calls the service with no
 * body. Both go through executeHttp with a lazily fetched service.
 */
package com.quadatro.blessedgoods.net.repository

import com.quadatro.blessedgoods.bean.VersionBean
import com.quadatro.blessedgoods.bean.XiaomiBean
import com.quadatro.blessedgoods.net.ApiService
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiResponse

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class CommonRepository : BaseRepository() {

    /**
     * The service is taken from RetrofitManager once, on first use.
     */
    private val mService: ApiService by lazy {
        RetrofitManager.service
    }

    suspend fun checkVersion(): ApiResponse<VersionBean> {
        val json = JSONObject()
        // version_code is always sent as an empty string, so the request carries no local version
        // number.
        json.put("version_code", "")
        val jsonString = json.toString()
        val body = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.checkVersion(body) }
    }

    suspend fun checkXiaomi(): ApiResponse<XiaomiBean> {
        return executeHttp { mService.checkXiaomi() }
    }

}
