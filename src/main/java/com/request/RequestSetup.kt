package com.request

/** How the request helpers get their Retrofit and handle an answer's error. */
object RequestConfig {
    @JvmField var factory: (() -> Any?)? = null
}

object ResponseConfig {
    @JvmField var handler: ((Throwable) -> Unit)? = null
}
