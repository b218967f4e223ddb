/*
 * Retrofit endpoints for the current user. Each call returns an ApiCall of XuSimpleResult whose
 * data holds the payload.
 */
package com.user

import com.c.data.Me
import com.milanix.novel.user.data.MsgCount
import com.usermenu.UserMenuItem
import com.c.data.XuSimpleResult
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's account on the server. */
interface UserService {
    /**
     * The user's configuration as string keys and values.
     */
    @GET("user/config")
    fun userConfig(): ApiCall<XuSimpleResult<Map<String, String>>>

    /**
     * A POST with no body; its answer is a user, the same as user/info.
     */
    @POST("user/guestLogin")
    fun guestLogin(): ApiCall<XuSimpleResult<Me>>

    @GET("user/info")
    fun userInfo(): ApiCall<XuSimpleResult<Me>>

    @GET("user/menu")
    fun menu(): ApiCall<XuSimpleResult<List<UserMenuItem>>>

    @GET("user/unread")
    fun unreadCount(): ApiCall<XuSimpleResult<MsgCount>>
}
