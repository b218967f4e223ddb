package com.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.milanix.novel.comic.data.CommentDetail
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.data.CommentList
import com.milanix.novel.comic.data.CommentReply
import com.network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A work's comments (route book/comments) and a comment's replies (route book/comment): lists, writing, likes and deletes. */
interface BookCommentApi {
    @GET("book/comments")
    fun comments(@Query("bookId") bookId: String, @Query("next") next: String): ApiCall<XuSimpleResult<CommentList>>

    @FormUrlEncoded
    @POST("book/comment")
    fun postComment(@Field("bookId") bookId: String, @Field("content") content: String): ApiCall<XuSimpleNullResult<CommentItem>>

    /** A reply to the comment or reply replyId. */
    @FormUrlEncoded
    @POST("book/reply")
    fun reply(@Field("replyId") replyId: String, @Field("content") content: String): ApiCall<XuSimpleNullResult<CommentReply>>

    @GET("book/comment/detail")
    fun detail(@Query("commentId") commentId: String): ApiCall<XuSimpleResult<CommentDetail>>

    @GET("book/comment/replies")
    fun replies(@Query("commentId") commentId: String, @Query("next") next: String): ApiCall<XuSimplePage<CommentReply>>

    /** Likes the comment or reply id, or takes the like back; the answer is whether it is liked now. */
    @FormUrlEncoded
    @POST("book/comment/like")
    fun like(@Field("id") id: String): ApiCall<XuSimpleNullResult<Boolean>>

    /** Deletes the asker's own comment or reply id. */
    @FormUrlEncoded
    @POST("book/comment/delete")
    fun delete(@Field("id") id: String): ApiCall<XuSimpleNullResult<Boolean>>
}
