package com.api

import com.c.data.UserOrder
import com.c.data.XuSimplePage
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

/** The account's orders, a page from cursor ("" = the first). */
interface AccountApi {
    @GET("user/orders")
    fun getOrders(@Query("cursor") cursor: String): ApiCall<XuSimplePage<UserOrder>>
}
