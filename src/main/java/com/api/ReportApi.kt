package com.api

import com.c.data.SyncBook
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.lannodor.ShelfBook
import com.network.ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The book shelf kept on the server for a signed-in user. */
interface ReportApi {
    @GET("shelf/list")
    fun getShelf(@Query("type") type: String): ApiCall<XuSimpleResult<List<ShelfBook>>>

    @POST("shelf/sync")
    fun syncBooks(@Body books: SyncBook): ApiCall<XuSimpleNullResult<Any>>
}
