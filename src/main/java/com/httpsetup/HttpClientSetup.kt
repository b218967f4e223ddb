package com.httpsetup

import com.quabeno.AppContext
import okhttp3.OkHttpClient

/** The setup that every client of the app shares: its User-Agent on each request. */
object HttpClientSetup {
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder) {
        builder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Agent", AppContext.userAgent.value as String).build())
        }
    }
}
