/*
 * Wraps Retrofit calls so that service methods return ApiCall, whose enqueue and execute turn
 * every outcome into a Result. ApiCallAdapterFactory lets Retrofit build it. bodyOf holds the
 * shared rule: a 2xx response with a body is a success, and anything else is a failure.
 */
package com.network

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A server request of the app's Retrofit interfaces; run it with [enqueue] or [execute]. */
class ApiCall<T>(private val call: Call<T>) {
    /** Runs the request in the background; onResult gets the body, or the failure. */
    fun enqueue(onResult: (Result<T>) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                onResult(bodyOf(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                onResult(Result.failure(t))
            }
        })
    }

    /**
     * Only IOException is turned into a failure; other exceptions from the call reach the caller.
     */
    fun execute(): Result<T> = try {
        bodyOf(call.execute())
    } catch (e: IOException) {
        Result.failure(e)
    }

    fun cancel() = call.cancel()

    private fun bodyOf(response: Response<T>): Result<T> {
        val body = response.body()
        // A 204 with no body becomes failure "HTTP 204", just like a 500.
        return if (response.isSuccessful && body != null) Result.success(body)
        else Result.failure(IOException("HTTP ${response.code()}"))
    }
}

/** Lets Retrofit interfaces return [ApiCall]. */
class ApiCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for any other return type.
        if (getRawType(returnType) != ApiCall::class.java) return null
        // The return type must carry a type argument: ApiCall<List<Movie1>> gives List<Movie1> as
        // the body type.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, ApiCall<Any>> {
            override fun responseType() = bodyType
            override fun adapt(call: Call<Any>) = ApiCall(call)
        }
    }
}
