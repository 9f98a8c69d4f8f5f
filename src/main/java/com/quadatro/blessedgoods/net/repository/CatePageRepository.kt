/*
 * Wraps the category page's network calls: each suspend method builds a UTF-8 JSON request body
 * where the endpoint takes one, then passes the matching ApiService call to executeHttp and
 * returns its ApiResponse. All methods share one lazily fetched service, and they must be called
 * from a coroutine.
 */
package com.quadatro.blessedgoods.net.repository

import android.text.TextUtils

import com.quadatro.blessedgoods.bean.BannerData
import com.quadatro.blessedgoods.bean.CateTitleListData
import com.quadatro.blessedgoods.bean.GoodsData
import com.quadatro.blessedgoods.net.ApiService
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiResponse

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

class CatePageRepository : BaseRepository() {

    /**
     * The service is read from RetrofitManager on first access only, then reused by every call on
     * this repository instance.
     */
    private val mService: ApiService by lazy {
        RetrofitManager.service
    }

    suspend fun getCateTitleList(): ApiResponse<List<CateTitleListData>> {
        return executeHttp { mService.getCateTitleList() }
    }

    suspend fun getCateBanner(type: Int): ApiResponse<BannerData> {
        val json = JSONObject()
        json.put("type", type)
        val jsonString = json.toString()
        // The same JSON media type is used for every body built in this repository.
        val body = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.getBannerData(body) }
    }

    suspend fun getGoodsList(
        type: Int,
        categoryId: String? = null,
        keyword: String? = null,
        pageNo: Int = 1,
        pageSize: Int = 20
    ): ApiResponse<GoodsData> {
        val json = JSONObject()
        json.put("type", type)
        // Paging fields are always sent; with the defaults a call asks for page 1 with 20 items.
        json.put("page_no", pageNo)
        json.put("page_size", pageSize)
        // A null categoryId leaves the category_id key out entirely rather than sending a JSON
        // null.
        categoryId?.let { json.put("category_id", it) }
        // TextUtils.isEmpty is true for both null and "", so a keyword of "" adds no keyword key.
        if (!TextUtils.isEmpty(keyword)) {
            json.put("keyword", keyword)
        }
        val jsonString = json.toString()
        val body = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.getGoodsList(body) }
    }

    /**
     * JSONObject.put declares JSONException, and this annotation exposes it to Java callers.
     */
    @Throws(JSONException::class)
    suspend fun addCartGoods(id: String, goods_num: Int, type: Int): ApiResponse<Any> {
        val json = JSONObject()
        json.put("item_id", id)
        json.put("goods_num", goods_num)
        json.put("type", type)
        val jsonString = json.toString()
        val body = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.addCartGoods(body) }
    }
}
