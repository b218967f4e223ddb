/*
 * Declares suspend Retrofit endpoints for payment: products of a given type, creating an order for
 * a product id, and polling an order's status by its id.
 */
package com.api

import com.c.data.UserOrder
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.milanix.novel.user.data.Product
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {
    @GET("pay/products")
    suspend fun products(@Query("type") type: String): XuSimpleResult<List<Product>>?

    /** A new order of the product for the user, unpaid. */
    @FormUrlEncoded
    @POST("pay/order")
    suspend fun createOrder(@Field("productId") productId: String): XuSimpleNullResult<UserOrder>

    /**
     * A null result must be handled by the caller.
     */
    @GET("pay/orderStatus")
    suspend fun getOrderStatus(@Query("orderId") orderId: String): XuSimpleNullResult<UserOrder>?
}
