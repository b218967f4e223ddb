package com.api

import com.c.data.SyncBook
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.lannodor.ShelfBook
import com.milanix.novel.book.data.BookCommon
import com.network.ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The book lists of a category or a tag (useCdn "1" sends a request to the cache line) and the book shelf kept on the server for a signed-in user. */
interface ReportApi {
    @GET("shelf/list")
    fun getShelf(@Query("type") type: String): ApiCall<XuSimpleResult<List<ShelfBook>>>

    @POST("shelf/sync")
    fun syncBooks(@Body books: SyncBook): ApiCall<XuSimpleNullResult<Any>>

    @GET("book/category/{categoryId}")
    fun categoryBooks(
        @Path("categoryId") categoryId: String,
        @Query("status") status: String,
        @Query("length") length: String,
        @Query("sort") sort: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<BookCommon>>

    @GET("book/tag/{tag}")
    fun tagBooks(
        @Path("tag") encodedTag: String,
        @Query("tagId") tagId: String,
        @Query("status") status: String,
        @Query("length") length: String,
        @Query("sort") sort: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<BookCommon>>
}
