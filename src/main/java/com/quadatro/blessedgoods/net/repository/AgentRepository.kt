/*
 * Wraps the account and password endpoints of the shared Retrofit service for coroutine callers.
 * Each method puts its arguments into a JSON object, sends it as a UTF-8 JSON request body and
 * hands the call to the base class's executeHttp, which returns an ApiResponse. getPicCode is the
 * exception: it makes the call itself on the IO dispatcher and builds the ApiResponse from the raw
 * reply.
 */
package com.quadatro.blessedgoods.net.repository

import com.quadatro.blessedgoods.bean.LoginBean
import com.quadatro.blessedgoods.bean.MsgCodeBean
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiErrorResponse
import com.quadatro.blessedgoods.net.entity.ApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class AgentRepository : BaseRepository() {
    /**
     * Fetched on first use, then reused by every method here.
     */
    private val mService by lazy { RetrofitManager.service }

    suspend fun fetchLogin(account: String, pwd: String): ApiResponse<LoginBean> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", account)
        jsonObject.put("password", pwd)
        val jsonStr = jsonObject.toString()
        // Each request-building method repeats this JSON media type.
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp<LoginBean> {
            mService.login(body)
        }
    }

    /**
     * 图形验证码：接口直接返回 PicCodeBean，这里转换成 ApiResponse
     */
    suspend fun getPicCode(phone: String): ApiResponse<String> {
        // runCatching turns any exception from the network call into a failed Result, so this
        // method returns an error response instead of throwing.
        return kotlin.runCatching {
            withContext(Dispatchers.IO) {
                mService.getPicCode(phone)
            }
        }.let {
            if (it.isSuccess) {
                // Cannot throw here, because the success case was checked just above.
                val result = it.getOrThrow()
                // The reply's code field becomes the response data, and its status and msg are
                // copied as they are. For example, a reply with status s, msg m and code c yields
                // ApiResponse(s, m, data = c).
                handleHttpOk(ApiResponse(result.status, result.msg, data = result.code))
            } else {
                // The fallback only keeps the argument non-null.
                ApiErrorResponse<String>(it.exceptionOrNull() ?: Exception())
            }
        }
    }

    /**
     * 忘记密码
     */
    suspend fun sendLoginCodeForgetPw(phone: String, picCode: String, type: String): ApiResponse<MsgCodeBean> {
        val jsonObject = JSONObject().apply {
            put("mobile", phone)
            put("code", picCode)
            put("type", type)
        }
        val jsonStr = jsonObject.toString()
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            // Only this method also passes phone to the service as its own argument, besides
            // putting it in the body.
            mService.sendLoginCodeWithToken(phone, body)
        }
    }

    /**
     * 快捷登录
     */
    suspend fun sendLoginCode(phone: String, picCode: String, type: String): ApiResponse<MsgCodeBean> {
        val jsonObject = JSONObject().apply {
            put("mobile", phone)
            put("code", picCode)
            put("type", type)
        }
        val jsonStr = jsonObject.toString()
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.sendLoginCode(body)
        }
    }


    /**
     * Sends the mobile and code pair; the Unit type means the response carries no data.
     */
    suspend fun judgeCode(phone:String, code:String): ApiResponse<Unit>{
        val jsonObject = JSONObject()
        jsonObject.put("mobile", phone)
        jsonObject.put("code", code)
        val jsonStr = jsonObject.toString()
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp<Unit> {
            mService.judgeCode(body)
        }
    }

    /**
     * Sends the same mobile and code keys as judgeCode, plus the new password.
     */
    suspend fun resetpwd(mobile: String, code:String,pwd:String): ApiResponse<Unit> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        jsonObject.put("code", code)
        jsonObject.put("password", pwd)
        val jsonStr = jsonObject.toString()
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.resetpwd(body)
        }
    }

    /***
     * 修改密码
     * @param oldPw 旧密码
     * @param newPw 新密码
     * @param newAgainPw 再次输入的新密码
     */
    suspend fun changePassWord(oldPw: String, newPw: String, newAgainPw: String) : ApiResponse<Any>{
        // The two new passwords are sent as given; nothing here checks that they match.
        val jsonObject = JSONObject().apply {
            put("oldpass", oldPw)
            put("newpass", newPw)
            put("two_newpass", newAgainPw)
        }
        val jsonStr = jsonObject.toString()
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.changePassWord(body)
        }
    }
}
