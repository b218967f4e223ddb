package com.S3

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * Shim: coil's ImageRequest.Builder under its minified name: c is the data, f(view) the target,
 * e(name, value) a header, f the disk cache key, e the listener, a() builds.
 */
class i(context: Context) {
    private val builder = ImageRequest.Builder(context)
    @JvmField var c: Any? = null
    @JvmField var f: String? = null
    @JvmField var e: ImageRequest.Listener? = null

    fun f(view: ImageView) {
        builder.target(view)
    }

    fun e(name: String, value: String) {
        builder.addHeader(name, value)
    }

    fun a(): ImageRequest = builder.data(c).diskCacheKey(f).listener(e).build()
}
