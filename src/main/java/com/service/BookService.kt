package com.service

import com.c.data.XuSimplePage
import com.milanix.novel.book.data.Book1
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** Curated book blocks; useCdn "1" sends a request to the cache line. */
interface BookService {
    @GET("book/block/{blockId}")
    fun block(
        @Path("blockId") blockId: String,
        @Query("categoryId") categoryId: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<Book1>>
}
