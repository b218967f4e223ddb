package com.imagerequest

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.SizeResolver
import coil.target.Target

/**
 * Shim: coil's ImageRequest.Builder under the name the app uses, in both its forms: the fields
 * (data, target, cacheKey, listener ...) or the setters; build() makes the request.
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)
    var data: Any? = null
    var target: Target? = null
    var resolvedLifecycle: Any? = null
    var resolvedSizeResolver: SizeResolver? = null
    var resolvedScale: Scale? = null
    var cacheKey: String? = null
    var listener: ImageRequest.Listener? = null

    fun data(data: Any?) = apply { this.data = data }

    fun target(view: ImageView) = apply { builder.target(view) }

    fun cacheKey(key: String?) = apply { cacheKey = key }

    fun placeholder(id: Int) = apply { builder.placeholder(id) }

    fun error(id: Int) = apply { builder.error(id) }

    fun setParameter(key: String, value: Any?) = apply { builder.setParameter(key, value) }

    /**
     * A set target field replaces any target(view) here, whatever the order, whereas in coil's
     * Builder the latest target call wins.
     */
    fun build(): ImageRequest = builder.data(data).apply {
        target?.let { target(it) }
        resolvedSizeResolver?.let { size(it) }
        resolvedScale?.let { scale(it) }
        cacheKey?.let { memoryCacheKey(it); diskCacheKey(it) }
        listener?.let { listener(it) }
    }.build()
}
