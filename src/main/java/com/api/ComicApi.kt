package com.api

import com.c.data.XuSimplePage
import com.milanix.novel.comic.data.ComicCommon
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** The comic lists; useCdn "1" sends a request to the cache line. */
interface ComicApi {
    @GET("comic/category/{categoryId}")
    fun categoryComics(
        @Path("categoryId") categoryId: String,
        @Query("sort") sort: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<ComicCommon>>

    @GET("comic/tag/{tagType}")
    fun tagComics(
        @Path("tagType") tagType: String,
        @Query("tagId") tagId: String,
        @Query("sort") sort: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<ComicCommon>>
}
