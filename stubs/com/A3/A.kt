package com.A3

import okhttp3.Call
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Shim: retrofit's Retrofit.Builder under its minified name: r is the call factory, t_2 the
 * converter factories, d() the base address (lost in the caller; the app's interceptor sends each
 * request to the current line, so a local placeholder stands here), f() builds.
 */
class A(mask: Int) {
    @JvmField var r: Call.Factory? = null
    @JvmField val t_2 = ArrayList<Converter.Factory>()
    private var baseUrl = "http://localhost/"

    @JvmOverloads
    fun d(url: String = baseUrl) {
        baseUrl = url
    }

    fun f(): Retrofit = Retrofit.Builder().baseUrl(baseUrl).callFactory(r!!)
        .addCallAdapterFactory(com.network.ApiCallAdapterFactory())
        .apply { t_2.forEach { addConverterFactory(it) } }
        .build()
}
