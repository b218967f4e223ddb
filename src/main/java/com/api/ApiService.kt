/*
 * Declares the Retrofit endpoints the app calls for remote config, logging, update checks,
 * feedback, "user/beg" submissions and announcements. The three config GETs carry an "X-CDN: 1"
 * header and, like most methods, return an ApiCall that the caller must still run. checkUpdate is
 * the only suspend method here: it returns its parsed, possibly null result directly.
 */
package com.api

import com.c.data.Announcement
import com.c.data.AppConfig
import com.c.data.InitData
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.c.marketing.base.AppMarketingInfo
import com.c.update.UpdateInfo
import com.http.RequestPayload
import com.network.ApiCall
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Stops Kotlin from emitting wildcard types for generic parameters such as Map<String,
 * RequestPayload>, so Retrofit sees the exact part value type it needs to build a converter.
 */
@JvmSuppressWildcards
interface ApiService {
    @GET("config/second/androidunits.html")
    @Headers("X-CDN: 1")
    fun getMarketingInfo(): ApiCall<AppMarketingInfo>

    @GET("config/second/appConfig.html")
    @Headers("X-CDN: 1")
    fun getAppConfig(): ApiCall<AppConfig>

    @GET("config/second/appInit.html")
    @Headers("X-CDN: 1")
    fun getInitData(): ApiCall<InitData>

    @POST("app/log")
    fun postLog(@Body body: RequestPayload): ApiCall<Any>

    /**
     * The three query values are sent as given; the nullable return means the caller must handle a
     * missing body.
     */
    @GET("app/update")
    suspend fun checkUpdate(
        @Query("package") pkg: String,
        @Query("version") version: String,
        @Query("channel") channel: String
    ): XuSimpleResult<UpdateInfo>?

    @Multipart
    @POST("user/beg")
    fun submitBeg(
        @PartMap params: Map<String, RequestPayload>
    ): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * The content is sent as one form-encoded field named "content".
     */
    @FormUrlEncoded
    @POST("app/feedback")
    fun sendFeedback(@Field("content") content: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * Posts to the same path as submitBeg; parts from both maps go into one multipart body.
     */
    @Multipart
    @POST("user/beg")
    fun submitBegWithFiles(
        @PartMap params: Map<String, RequestPayload>,
        @PartMap filesMap: Map<String, RequestPayload>
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("app/announcements")
    fun getAnnouncements(): ApiCall<XuSimpleResult<List<Announcement>>>
}
