package com.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Shim: okhttp's OkHttpClient.Builder (final) under its minified name, holding the real one. */
class HttpClientBuilder(val builder: OkHttpClient.Builder = OkHttpClient.Builder()) {
    val interceptors: MutableList<Interceptor> get() = builder.interceptors()
}
