package com.api

import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.data.HotKey
import com.milanix.novel.comic.data.SearchSuggest
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

/** Comic search: hot keys, suggestions for a typed keyword, and results page by page. */
interface ComicSearchApi {
    @GET("comic/search/hot")
    fun hotKeys(): ApiCall<XuSimpleResult<List<HotKey>>>

    @GET("comic/search/suggest")
    fun suggest(@Query("k") keyword: String): ApiCall<XuSimpleResult<List<SearchSuggest>>>

    @GET("comic/search/query")
    fun search(@Query("k") keyword: String, @Query("next") cursor: String): ApiCall<XuSimplePage<ComicCommon>>
}
