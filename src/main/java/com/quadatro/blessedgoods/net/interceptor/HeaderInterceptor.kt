/*
 * Adds a token header from SPUtils when a token is saved. A versionCode header is always added and
 * falls back to 0.
 */
package com.quadatro.blessedgoods.net.interceptor

import android.text.TextUtils

import com.quadatro.blessedgoods.util.SPUtils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 统一请求头拦截器
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        val token = SPUtils.getString(
            "sp_token",""
        )
        // An empty or missing token sends no token header at all.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("token", token!!) //token属于键值对，参考接口来自行设置
        }
        val clientVersion: Int = SPUtils.getInt("sp_version_code", 0)
        requestBuilder.addHeader("versionCode", clientVersion.toString())
        return chain.proceed(requestBuilder.build())
    }
}
