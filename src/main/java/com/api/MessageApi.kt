package com.api

import com.c.data.XuSimpleResult
import com.milanix.novel.user.data.Messages
import com.network.ApiCall
import retrofit2.http.POST

/** The user's messages; fetching them marks them read. */
interface MessageApi {
    @POST("user/messages")
    fun fetch(): ApiCall<XuSimpleResult<Messages>>
}
