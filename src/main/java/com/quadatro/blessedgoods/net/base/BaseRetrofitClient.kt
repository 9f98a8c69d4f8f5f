/*
 * Builds Retrofit service proxies over one lazily built OkHttpClient per instance. The client adds
 * headers, logs full request and response bodies, handles cookies and limits connection setup to
 * five seconds. Each getService call creates a new Retrofit with a Gson converter for its base
 * URL, but they all share the client.
 */
package com.quadatro.blessedgoods.net.base

import com.quadatro.blessedgoods.net.interceptor.CookieInterceptor
import com.quadatro.blessedgoods.net.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseRetrofitClient {
    companion object CLIENT {
        private const val TIME_OUT = 5
    }

    /**
     * Application interceptors run in the order they are added, so the logger sees requests after
     * HeaderInterceptor has changed them. Only the connect timeout is set; read and write timeouts
     * keep OkHttp's defaults.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            //统一添加header
            .addInterceptor(HeaderInterceptor())
            //拦截打印信息
            .addInterceptor(httpLoggingInterceptor)
            //Cookie拦截器
            .addInterceptor(CookieInterceptor())
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .build()
    }

    //拦截打印信息
    private val httpLoggingInterceptor: HttpLoggingInterceptor
        get() {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // NONE，不打印日志
            // BASIC，请求/响应行
            // HEADERS，请求/响应行 + 头
            // BODY，请求/响应行 + 头 + body
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            return httpLoggingInterceptor
        }

    fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }
}
