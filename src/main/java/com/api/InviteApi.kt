package com.api

import com.c.data.Invitee
import com.c.data.XuSimplePage
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

/** The users who signed up with the user's invite code, a page from cursor ("" = the first). */
interface InviteApi {
    @GET("user/invitees")
    fun invitees(@Query("cursor") cursor: String): ApiCall<XuSimplePage<Invitee>>
}
