package com.api

import com.c.data.UserOrder
import com.c.data.XuSimpleNullResult
import retrofit2.http.GET
import retrofit2.http.Query

interface PayApi {
    /**
     * Suspends until the server answers; the result may be null.
     */
    @GET("pay/orderStatus")
    suspend fun getOrderStatus(@Query("orderId") orderId: String): XuSimpleNullResult<UserOrder>?
}
