package com.report

import com.c.data.XuSimpleNullResult
import com.network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Reports an error in a book's chapter: the kinds chosen (joined by ",") and the text. */
interface ReportApi {
    @FormUrlEncoded
    @POST("book/report")
    fun report(
        @Field("bookId") bookId: String,
        @Field("chapterId") chapterId: String,
        @Field("types") types: String,
        @Field("content") content: String,
    ): ApiCall<XuSimpleNullResult<Any>>
}
