/*
 * Declares Retrofit endpoints for a comic's comments: a list fetched page by page for a comic id,
 * and two form posts, one for a new comment and one for a reply. Both posts answer with a nullable
 * Boolean result, not the created item.
 */
package com.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.milanix.novel.comic.data.CommentItem
import com.network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A comic's comments: the list page by page, a new comment, and a reply to a comment. */
interface CommentApi {
    @GET("comic/comments")
    fun comments(@Query("comicId") comicId: String, @Query("page") page: String): ApiCall<XuSimplePage<CommentItem>>

    @FormUrlEncoded
    @POST("comic/comment")
    fun postComment(@Field("comicId") comicId: String, @Field("content") content: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * recordId and replyId are sent as separate form fields.
     */
    @FormUrlEncoded
    @POST("comic/reply")
    fun reply(@Field("recordId") recordId: String, @Field("replyId") replyId: String, @Field("content") content: String): ApiCall<XuSimpleNullResult<Boolean>>
}
