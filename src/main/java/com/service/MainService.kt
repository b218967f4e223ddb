/*
 * Start-up endpoints: two API calls return results wrapped in XuSimpleResult, while the two config
 * pages are fetched unwrapped with X-CDN fixed at 1.
 */
package com.service

import com.c.data.AppConfig
import com.c.data.ConfigItem
import com.c.data.InitData
import com.c.data.XuSimpleResult
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Headers

/** What the main screen loads at start. */
interface MainService {
    /**
     * The extra config comes back as a string map.
     */
    @GET("app/extConfig")
    fun extConfig(): ApiCall<XuSimpleResult<Map<String, String>>>

    @GET("app/configList")
    fun configList(): ApiCall<XuSimpleResult<List<ConfigItem>>>

    @GET("config/second/appConfig.html")
    @Headers("X-CDN: 1")
    fun appConfig(): ApiCall<AppConfig>

    @GET("config/second/appInit.html")
    @Headers("X-CDN: 1")
    fun init(): ApiCall<InitData>
}
