package com.goldapi

import com.c.data.Me
import com.c.data.XuSimpleResult
import com.network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Gold: the daily sign-in (once a day) answers with the user and the gold it gave. */
interface GoldService {
    @FormUrlEncoded
    @POST("gold/signIn")
    fun signIn(@Field("taskId") taskId: String): ApiCall<XuSimpleResult<Me>>
}
