/*
 * Declares Retrofit endpoints for comic lists, chapters, unlocking, details and the comic shelf,
 * and every call returns an ApiCall over a result or a page. The category, tag and block lists
 * send an X-CDN header beside their page string. The ranking list has no header and filters by
 * type, status and length instead. The shelf calls use the same shelf/list and shelf/sync paths
 * that ReportApi declares for books.
 */
package com.api

import com.belvalix.lib.comic.db.model.BookModel
import com.c.data.SyncBook
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.milanix.novel.comic.data.Comic1
import com.milanix.novel.comic.data.ComicCommon
import com.network.ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The comic lists (useCdn "1" sends a request to the cache line) and the comic shelf kept on the server. */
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

    @GET("comic/ranking")
    fun rankingComics(
        @Query("type") rankType: String,
        @Query("status") status: String,
        @Query("length") length: String,
        @Query("page") page: String,
    ): ApiCall<XuSimplePage<ComicCommon>>

    /**
     * The path's encodedId and the comicId query are separate arguments that the caller fills in.
     */
    @GET("comic/chapters/{encodedId}")
    fun getChapters(@Path("encodedId") encodedId: String, @Query("comicId") comicId: String): ApiCall<XuSimpleResult<List<com.milanix.novel.comic.data.ComicChapter>>>

    @GET("comic/chapter")
    fun chapterPages(@Query("comicId") comicId: String, @Query("chapterId") chapterId: String): ApiCall<XuSimpleResult<List<com.belvalix.lib.comic.db.model.ImageItem>>>

    /**
     * This is a GET with all four values in the query string; version and type go as integers.
     */
    @GET("comic/unlock")
    fun unlockChapter(
        @Query("comicId") comicId: String,
        @Query("chapterId") chapterId: String,
        @Query("version") version: Int,
        @Query("type") type: Int,
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("comic/detail")
    fun detail(@Query("comicId") comicId: String): ApiCall<XuSimpleResult<com.milanix.novel.comic.data.ComicDetail>>

    @GET("comic/end")
    fun end(@Query("comicId") comicId: String): ApiCall<XuSimpleResult<com.milanix.novel.comic.data.ComicEnd>>

    @GET("shelf/list")
    fun getFavor(@Query("type") type: String): ApiCall<XuSimpleResult<List<BookModel>>>

    /**
     * The whole SyncBook is sent as the request body, in the form the Retrofit converter gives it.
     */
    @POST("shelf/sync")
    fun syncFavor(@Body books: SyncBook): ApiCall<XuSimpleNullResult<Any>>

    /**
     * Unlike the other lists, a block's page holds Comic1 items rather than ComicCommon.
     */
    @GET("comic/block/{blockId}")
    fun block(
        @Path("blockId") blockId: String,
        @Query("categoryId") categoryId: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<Comic1>>
}
