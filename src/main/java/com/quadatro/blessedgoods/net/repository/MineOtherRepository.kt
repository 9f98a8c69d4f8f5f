/*
 * Builds request bodies for profile, account-log, collection, referral, image-upload and
 * version-check calls and hands each to the shared service through executeHttp from
 * BaseRepository. JSON calls turn a JSONObject into a UTF-8 application/json body. Image uploads
 * wrap the file as a JPEG multipart part under the "imgFile" field. Every method is suspend, so
 * callers must run it inside a coroutine.
 */
package com.quadatro.blessedgoods.net.repository

import com.quadatro.blessedgoods.bean.CollectListBean
import com.quadatro.blessedgoods.bean.FriendData
import com.quadatro.blessedgoods.bean.ImgUploadBean
import com.quadatro.blessedgoods.bean.InComeListData
import com.quadatro.blessedgoods.bean.LogoUploadBean
import com.quadatro.blessedgoods.bean.VersionBean
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiResponse

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class MineOtherRepository: BaseRepository() {

    /**
     * Fetched from RetrofitManager on first use and reused by every request afterwards; Kotlin's
     * default lazy makes that first fetch synchronized.
     */
    private val mService by lazy { RetrofitManager.service }

    // 修改头像
    suspend fun changeUserHeader(imgPath: String): ApiResponse<Any> {
        val body = JSONObject().apply { put("imgFile", imgPath) }.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.changeUserHeader(body) }
    }

    //修改昵称
    suspend fun changeUserName(name: String): ApiResponse<Any> {
        val body = JSONObject().apply { put("username", name) }.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.changeUserName(body) }
    }

    //收支明细
    suspend fun getAccountLog(type: Int, month: String, pageNo: Int): ApiResponse<InComeListData> {
        // A type of 0 sends an empty string rather than leaving the key out; any other value goes
        // as its decimal string, so 3 becomes "3". The date, source and paging keys that follow
        // are always added.
        val body = JSONObject().apply { if (type==0) put("type", "") else
            put("type", type.toString())
            put("date", month)
            put("source", "1")
            put("page_no", pageNo)
            // The page size is fixed here, so callers only advance pageNo.
            put("page_size", 20)
        }.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.getAccountLog(body) }
    }

    //我的收藏
    suspend fun getCollectGoods() = executeHttp { mService.getCollectGoods()
    }

    //取消收藏
    suspend fun handleCollectGoods(goods: List<CollectListBean>): ApiResponse<Any>{
        val array = JSONArray()
        // Only items whose selected is 1 are sent; if none are selected, the request still goes
        // out with an empty array.
        goods.forEach { if (it.selected == 1) array.put(it.id) }
        val body = JSONObject().apply {
            put("goods_id", array)
            put("is_collect", 2)
            // The type comes from the first item even when it is unselected, and an empty list
            // throws IndexOutOfBoundsException before any request is made.
            put("type", goods[0].type)
        }.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.handleCollectGoods(body)
        }
    }

    //我的推广
    suspend fun getCountMember(pageNo: Int): ApiResponse<FriendData> {
        val body = JSONObject().apply {
            put("curpage", pageNo)
        }.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.getCountMember(body) }
    }

    //图片上传
    suspend fun imgUpload(file: File): ApiResponse<ImgUploadBean> {
        // The file is labelled image/jpeg whatever its real format; its own name is used as the
        // part's filename.
        val requestBody: RequestBody = file.asRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData("imgFile", file.name, requestBody)
        return executeHttp{ mService.imgUpload(part)}
    }

    //logo上传
    suspend fun imgUploadLogo(file: File): ApiResponse<LogoUploadBean> {
        val requestBody: RequestBody = file.asRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData("imgFile", file.name, requestBody)
        return executeHttp{ mService.imgUploadLogo(part)}
    }

    //检查版本更新
    suspend fun checkVersion(): ApiResponse<VersionBean> {
        val body = JSONObject().apply {
            // version_code is always sent as an empty string.
            put("version_code", "")
        }.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp { mService.checkVersion(body) }
    }
}
