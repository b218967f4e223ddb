package com.taskapi

import com.c.data.XuSimpleResult
import com.network.ApiCall
import com.xu.data.TaskSection
import retrofit2.http.GET

/** The user's tasks, the sign-in week first. */
interface TaskService {
    @GET("task/info")
    fun taskInfo(): ApiCall<XuSimpleResult<List<TaskSection>>>
}
