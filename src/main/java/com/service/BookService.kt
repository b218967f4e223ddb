/*
 * Retrofit endpoints for books, each returning an ApiCall around a XuSimplePage for paged lists or
 * a XuSimpleResult for single values. Page numbers and ids go out as query strings, except where a
 * path segment takes them.
 */
package com.service

import com.bookend.Recommend
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.milanix.novel.book.data.BookChapter
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.book.ui.reader.data.Font
import com.network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** Curated book blocks, an author's books, a book's detail and chapters, search and the end page's recommendations; useCdn "1" sends a request to the cache line. */
interface BookService {
    /**
     * The block id fills the path; useCdn is sent as the X-CDN header.
     */
    @GET("book/block/{blockId}")
    fun block(
        @Path("blockId") blockId: String,
        @Query("categoryId") categoryId: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<BookCommon>>

    /**
     * The author goes both into the path, as an Int, and into the authorId query, so a caller
     * passes it twice.
     */
    @GET("book/author/{authorId}")
    fun authors(
        @Path("authorId") authorNumber: Int,
        @Query("authorId") authorId: String,
        @Query("page") page: String,
        @Header("X-CDN") useCdn: String,
    ): ApiCall<XuSimplePage<BookCommon>>

    /**
     * One book's detail, by its id as a query.
     */
    @GET("book/detail")
    fun detail(@Query("bookId") bookId: String): ApiCall<XuSimpleResult<BookDetail>>

    /**
     * The whole chapter list of a book in one result, not paged.
     */
    @GET("book/chapters")
    fun chapters(@Query("bookId") bookId: String): ApiCall<XuSimpleResult<List<BookChapter>>>

    /**
     * Paged ranking; type is passed through as a query string.
     */
    @GET("book/ranking")
    fun ranking(@Query("type") type: String, @Query("page") page: String): ApiCall<XuSimplePage<BookCommon>>

    @GET("book/search")
    fun search(@Query("keyword") keyword: String, @Query("page") page: String): ApiCall<XuSimplePage<BookCommon>>

    /**
     * Suggestions reuse the comic SearchSuggest type, and the keyword goes out as query k.
     */
    @GET("book/search/suggest")
    fun suggest(@Query("k") keyword: String): ApiCall<XuSimpleResult<List<com.milanix.novel.comic.data.SearchSuggest>>>

    /**
     * A single chapter, chosen by both its book id and its chapter id.
     */
    @GET("book/chapter")
    fun chapter(@Query("bookId") bookId: String, @Query("chapterId") chapterId: String): ApiCall<XuSimpleResult<BookChapter>>

    /**
     * The reader's fonts; the request takes no parameters.
     */
    @GET("book/fonts")
    fun fonts(): ApiCall<XuSimpleResult<List<Font>>>

    @GET("book/recommend")
    fun recommend(@Query("bookId") bookId: String): ApiCall<XuSimpleResult<Recommend>>
}
