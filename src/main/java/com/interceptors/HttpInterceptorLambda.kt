package com.interceptors

import com.milanix.novel.config.DomainSettings
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's request interceptors. 0 sends each request to the current line: the CDN host for
 * requests marked "X-CDN: 1", the API host otherwise. 1 adds the common headers (the app, the device and the user's token).
 */
class HttpInterceptorLambda(@JvmField val id: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (id == 0) {
            val cdn = request.header("X-CDN") == "1"
            val line = if (cdn) DomainSettings.lastCache to 1 else DomainSettings.lastLogic to 2
            val base = (line.first.getValue(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[line.second]) as String?)?.toHttpUrlOrNull()
                ?: return chain.proceed(request)
            val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            return chain.proceed(request.newBuilder().url(url).removeHeader("X-CDN").build())
        }
        return chain.proceed(
            request.newBuilder()
                .header("User-Agent", com.quabeno.AppContext.userAgent.value as String)
                .header("X-Device", com.quabeno.AppInitTask(11).invoke() as String)
                .header("X-Token", com.session.UserSession.me.token)
                .build(),
        )
    }
}
