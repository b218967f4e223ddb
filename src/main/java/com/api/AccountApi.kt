package com.api

import com.c.data.Me
import com.c.data.UserOrder
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The account: its orders, a page from cursor ("" = the first); restoring it (by its voucher's
 * token, or by a bound email or phone and the code sent there); binding an email or phone; the
 * nickname. Each change answers with the user as it is now.
 */
interface AccountApi {
    @GET("user/orders")
    fun getOrders(@Query("cursor") cursor: String): ApiCall<XuSimplePage<UserOrder>>

    @FormUrlEncoded
    @POST("user/restore")
    fun restoreAccount(@Field("voucher") token: String): ApiCall<XuSimpleResult<Me>>

    /** Sends a code to account (an email or a phone number). */
    @FormUrlEncoded
    @POST("user/code")
    fun sendCode(@Field("account") account: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("user/restore/account")
    fun restoreByAccount(@Field("account") account: String, @Field("code") code: String): ApiCall<XuSimpleResult<Me>>

    /** Binds account to the user; type is "email" or "phone". */
    @FormUrlEncoded
    @POST("user/bind/account")
    fun bindAccount(@Field("type") type: String, @Field("account") account: String, @Field("code") code: String): ApiCall<XuSimpleResult<Me>>

    @FormUrlEncoded
    @POST("user/nickname")
    fun setNickname(@Field("nickname") nickname: String): ApiCall<XuSimpleResult<Me>>
}
