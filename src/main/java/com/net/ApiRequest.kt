/*
 * Sends one JSON HTTP request with OkHttp and decodes the answer with kotlinx.serialization into
 * the type that responseType gives. Callers set body, headers and the two callbacks, then call
 * execute. Any failure, whether from the network, a non-2xx status or decoding, reaches onError,
 * and both callbacks run on the main thread.
 */
package com.net

import android.os.Handler
import android.os.Looper
import com.core.PlainHttp
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import kotlin.reflect.KType

/** A JSON request outside the Retrofit services (through the plain client, which sends it to the current line's API host); onSuccess gets the decoded answer on the main thread. */
class ApiRequest(private val method: String, private val url: String, private val responseType: KType) {
    /**
     * Sent as application/json when set; OkHttp needs a body for POST or PUT and rejects one for
     * GET.
     */
    @JvmField var body: String? = null
    @JvmField var headers: Map<String, String> = emptyMap()
    @JvmField var onSuccess: ((Any?) -> Any?)? = null
    @JvmField var onError: ((Any?) -> Any?)? = null

    fun execute() {
        val request = Request.Builder().url(url)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { headers.forEach { (k, v) -> header(k, v) } }
            .build()
        val main = Handler(Looper.getMainLooper())
        (PlainHttp.client ?: OkHttpClient()).newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onError?.invoke(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A 404 becomes IOException("HTTP 404"), which the catch below posts to
                    // onError.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val value = Json.decodeFromString(serializer(responseType), response.body!!.string())
                    main.post { onSuccess?.invoke(value) }
                } catch (e: Exception) {
                    main.post { onError?.invoke(e) }
                }
            }
        })
    }
}
