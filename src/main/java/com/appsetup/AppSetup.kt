package com.appsetup

import android.app.Application
import android.util.Log
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.fd.H
import com.fd.I
import com.fd.s
import com.iget.datareporter.IReport
import com.interceptors.HttpInterceptorLambda
import com.milanix.novel.config.AppUtils
import java.net.Proxy

/** Timeouts of the app's clients, in seconds. */
class HttpClientConfig(@JvmField val connect: Int = 15, @JvmField val read: Int = 30, @JvmField val write: Int = 30)

/** The app's API clients: 0 is the default one, 1 the "api" one; both send to the current line. */
class HttpClientFactory(private val config: HttpClientConfig, private val app: Application, private val id: Int) : () -> I {
    override fun invoke(): I {
        val builder = H().b(Proxy.NO_PROXY).a(AppUtils.dns ?: s.m_2)
        builder.x = config.connect * 1000
        builder.y = config.read * 1000
        builder.z = config.write * 1000
        builder.d.add(HttpInterceptorLambda(0))
        builder.d.add(HttpInterceptorLambda(1))
        return I(builder)
    }
}

/** 0: the "download" client; 1: Coil's memory cache; 2: Coil's disk cache (cacheDir/image_cache). */
class AppProviders(private val app: Application, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> I(H().b(Proxy.NO_PROXY).a(AppUtils.dns ?: s.m_2))
        1 -> MemoryCache.Builder(app).maxSizePercent(0.25).build()
        else -> DiskCache.Builder().directory(app.cacheDir.resolve("image_cache")).maxSizeBytes(250L * 1024 * 1024).build()
    }
}

/** 0: the API error callback; 1: the event reporter's upload callback. */
class InitCallbacks(private val id: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("App", if (id == 0) "api error: ${error.message}" else "report failed: ${error.message}")
    }
}

/** Logs the images that fail to load. */
class ImageListenerFactory(private val id: Int) : coil.EventListener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        Log.w("Image", "${request.data}: ${result.throwable.message}")
    }
}

object DefaultResponseHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppUtils.log("request failed: ${error.message}")
    }
}

object DebugInit {
    @JvmStatic
    fun init(app: Application) {
        AppUtils.log("debug build: ${app.packageName}")
    }
}
