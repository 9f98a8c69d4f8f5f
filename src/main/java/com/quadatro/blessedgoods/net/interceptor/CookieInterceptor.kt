/*
 * Keeps one cookie string for each request host, both in memory and through SPUtils under the host
 * name, so it outlasts a restart. Each request loads the saved value on first use and sends it as
 * the Cookie header. The stored value is replaced whenever the response has Set-Cookie headers.
 */
package com.quadatro.blessedgoods.net.interceptor

import android.text.TextUtils
import android.util.Log

import com.quadatro.blessedgoods.util.SPUtils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap

class CookieInterceptor : Interceptor {
    private val cookies: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val host = request.url.host
        val cookie: String?
        //如果内存中的存储器记录里面没有当前访问记录
        if (!cookies.containsKey(host)) {
            //那么从本地取出上次退出前存贮的Cookie
            val savedCookie = SPUtils.getString(host, "")
            //只进行有效性判断
            if (!TextUtils.isEmpty(savedCookie)) {
                //并将查询并赋值成功后的Cookie键值对重新更新到内存缓存hashMap中
                cookies[host] = savedCookie!!
            }
        }
        cookie = cookies[host]
        Log.d("CookieInterceptor", "Cookie:${if (cookie != null) "***" else null}")
        //将硬盘数据中取出的Cookie更新到当前请求的请求头中
        val originalResponse: Response = chain.proceed(
            request.newBuilder()
                .addHeader("Cookie", cookie?:"")
                .build()
        )
        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            val sb = StringBuilder()
            // Each header is followed by a semicolon, so the headers a=1; Path=/ and b=2 are
            // stored as a=1; Path=/;b=2;
            for (header in originalResponse.headers("Set-Cookie")) {
                sb.append(header).append(";")
            }
            //重新缓存在内存中
            cookies[host] = sb.toString()
            //并重新更新到硬盘中
            SPUtils.putString(host, sb.toString())
        }
        return originalResponse
    }
}
