/*
 * Exposes one lazily built ApiService; the blessedgoods.baseUrl system property can override its
 * base URL.
 */
package com.quadatro.blessedgoods.net

import com.quadatro.blessedgoods.net.base.BaseRetrofitClient

object RetrofitManager : BaseRetrofitClient() {

    val service: ApiService by lazy {
        getService(ApiService::class.java, System.getProperty("blessedgoods.baseUrl", ApiService.BASE_URL))
    }
}
