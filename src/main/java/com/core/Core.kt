package com.core

import com.iget.datareporter.DataReporter
import okhttp3.OkHttpClient

/** The API client's shared state: its client, the session and the error callback. */
object ApiClient {
    @JvmField var client: OkHttpClient? = null
    @JvmField var callback: ((Throwable) -> kotlin.Unit)? = null
    @JvmField var sessionId: String = ""
    @JvmField var authToken: String = ""
}

/** The plain client for downloads outside the API. */
object PlainHttp {
    @JvmField var client: OkHttpClient? = null
}

object Reporter {
    lateinit var dr: DataReporter
}

/** The app's build environment. */
object AppEnv {
    @JvmStatic
    fun getConfig(): Map<String, Any> = mapOf("debug" to false)
}

/** The signed-in user and its changes. */
object UserState {
    val me get() = com.session.UserSession.me
    val changes get() = com.session.UserSession.changes
}

fun currentAppConfig() = com.appconfig.AppConfigProvider.get()

/** The app lock's gesture pattern ("" = none), kept in the "lock" store as its cells joined by ",". */
object LockSettings {
    private val kv get() = com.tencent.mmkv.MMKV.mmkvWithID("lock")

    @JvmStatic
    fun password(): String = kv.decodeString("pattern") ?: ""

    @JvmStatic
    fun setPassword(pattern: String) {
        kv.encode("pattern", pattern)
    }
}
