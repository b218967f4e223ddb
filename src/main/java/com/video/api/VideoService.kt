/*
 * Declares the Retrofit endpoints of a video and movie backend: searching, rankings, home and
 * detail feeds, paged block, tag, category and group lists, and user actions such as unlock, like,
 * favor, report, share and playback logging. Every method except getStreamViews returns an
 * ApiCall, so the Retrofit instance must have a call adapter that produces ApiCall. Paged lists
 * take a next query string that the caller passes in with each request.
 */
package com.video.api

import com.milanix.novel.video.data.VideoBlock
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoDetail
import com.milanix.novel.video.data.VideoHome
import com.milanix.novel.video.data.VideoHotKey
import com.milanix.novel.video.data.VideoList
import com.milanix.novel.video.data.VideoSearchSuggest
import com.c.data.Me
import com.c.data.VideoLog
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.network.ApiCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation via Retrofit.create, resolving each relative path against the
 * configured base URL.
 */
interface VideoService {

    /**
     * Unlike most endpoints here, both search methods parse the response into XuSimplePage rather
     * than XuSimpleResult.
     */
    @GET("movie/search")
    fun searchMovies(@Query("k") k: String, @Query("next") next: String): ApiCall<XuSimplePage<com.milanix.novel.video.data.Movie1>>

    @GET("movie/block")
    fun movieBlock(): ApiCall<XuSimpleResult<com.milanix.novel.video.data.MovieBlock>>

    @GET("movie/ranking")
    fun movieRanking(@Query("type") type: String, @Query("next") next: String): ApiCall<XuSimpleResult<com.milanix.novel.video.data.MovieList>>

    /**
     * Both values go out as query strings, so a numeric count must be converted by the caller.
     */
    @GET("v6/video/home")
    fun getHome(
        @Query("videoId") videoId: String,
        @Query("videoCount") videoCount: String
    ): ApiCall<XuSimpleResult<VideoHome>>

    @GET("v6/video/detail")
    fun getDetail(@Query("videoId") videoId: String): ApiCall<XuSimpleResult<VideoDetail>>

    @FormUrlEncoded
    @POST("video/unlock")
    fun unlockVideo(
        @Field("videoId") videoId: String,
        @Field("type") type: String
    ): ApiCall<XuSimpleNullResult<Me>>

    @FormUrlEncoded
    @POST("video/like")
    fun likeVideo(
        @Field("videoId") videoId: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("video/library")
    fun getLibrary(): ApiCall<XuSimpleResult<List<VideoCommon>>>

    @FormUrlEncoded
    @POST("video/report")
    fun reportVideo(
        @Field("videoId") videoId: String,
        @Field("reason") reason: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("video/favor")
    fun favorVideo(
        @Field("videoId") videoId: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * All ids travel in one form field, so the caller builds the combined string.
     */
    @FormUrlEncoded
    @POST("video/batchUnFavor")
    fun unfavorVideos(
        @Field("videoIds") videoIds: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * The X-CDN header value is supplied per call alongside the paging cursor.
     */
    @GET("video/block/list")
    fun listBlock(
        @Query("blockId") blockId: String,
        @Query("categoryId") categoryId: String,
        @Query("groupId") groupId: String,
        @Query("videoId") videoId: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<VideoList>>

    /**
     * As a suspend function, it returns the parsed body directly and throws an HttpException on a
     * non-2xx response instead of wrapping the result.
     */
    @GET("video/block/streamViews")
    suspend fun getStreamViews(
        @Query("blockId") blockId: String,
        @Query("categoryId") categoryId: String
    ): XuSimpleResult<VideoBlock>

    @GET("video/tag/list")
    fun listTag(
        @Query("tagId") tagId: String,
        @Query("sort") sort: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<VideoList>>

    /**
     * Retrofit converts the Int groupId to its string form in the query.
     */
    @GET("v6/video/groupList")
    fun listGroup(
        @Query("groupId") groupId: Int
    ): ApiCall<XuSimpleResult<List<VideoDetail>>>

    @GET("video/category/list")
    fun listCategory(
        @Query("categoryId") categoryId: String,
        @Query("sort") sort: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<VideoList>>

    @GET("video/search/query")
    fun searchVideos(
        @Query("k") k: String,
        @Query("next") next: String
    ): ApiCall<XuSimplePage<VideoCommon>>
    @POST("video/log")
    fun logVideo(
        @Body videoLog: VideoLog
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("video/share")
    fun shareVideo(
        @Field("videoId") videoId: String
    ): ApiCall<XuSimpleNullResult<String>>

    @GET("video/search/hot")
    fun getHotKeys(): ApiCall<XuSimpleResult<List<VideoHotKey>>>

    /**
     * Takes the typed keyword and returns a list of suggestions.
     */
    @GET("video/search/suggest")
    fun searchSuggest(
        @Query("k") k: String
    ): ApiCall<XuSimpleResult<List<VideoSearchSuggest>>>
}
