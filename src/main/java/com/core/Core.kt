package com.core

import com.iget.datareporter.DataReporter
import okhttp3.OkHttpClient

/** The API client's shared state: its client, the session and the error callback. */
object ApiClient {
    @JvmField var client: OkHttpClient? = null
    @JvmField var callback: ((Throwable) -> Unit)? = null
    @JvmField var sessionId: String = ""
    @JvmField var authToken: String = ""
}

/** The plain client for downloads outside the API. */
object PlainHttp {
    @JvmField var client: OkHttpClient? = null
}

object Reporter {
    @JvmField var dr: DataReporter? = null
}

/** The app's build environment. */
object AppEnv {
    @JvmStatic
    fun getConfig(): Map<String, Any> = mapOf("debug" to false)
}
