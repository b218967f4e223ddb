package com.api

import com.c.data.Me
import com.c.data.XuSimpleNullResult
import com.network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** Redeeming a code for the signed-in user, and the user as the server has them now. */
interface BindApi {
    @FormUrlEncoded
    @POST("user/bind")
    fun bind(@Field("code") code: String): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("user/info")
    fun fetchUserInfo(): ApiCall<com.c.data.XuSimpleResult<Me>>

    @GET("user/info")
    fun fetchMe(): retrofit2.Call<XuSimpleNullResult<Me>>
}
