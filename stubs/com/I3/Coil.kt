package com.I3

import android.content.Context
import android.graphics.drawable.Drawable
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.decode.Decoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import okhttp3.Call

/* Shims: Coil's ImageLoader.Builder (i), ComponentRegistry (b_2) and Coil singleton (a) under their minified names; declarations of its RealImageLoader (o) and EventListener (e). */

class i(private val context: Context) {
    @JvmField var c: Lazy<Any?>? = null
    @JvmField var d_2: Lazy<Any?>? = null
    @JvmField var e: Lazy<Any?>? = null
    @JvmField var f: EventListener.Factory? = null
    @JvmField var g_2: b_2? = null
    private var placeholder: Drawable? = null

    fun b(drawable: Drawable) {
        placeholder = drawable
    }

    fun a(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        c?.let { builder.memoryCache { it.value as MemoryCache } }
        d_2?.let { builder.diskCache { it.value as DiskCache } }
        e?.let { builder.callFactory { it.value as Call.Factory } }
        f?.let { builder.eventListenerFactory(it) }
        g_2?.let { builder.components(it.registry()) }
        placeholder?.let { builder.placeholder(it) }
        return builder.build()
    }
}

class b_2(
    private val interceptors: List<Any>,
    private val mappers: List<Any>,
    private val keyers: List<Any>,
    private val fetchers: List<Any>,
    private val decoders: List<Any>,
) {
    /** The keyers, as (keyer, type) pairs. */
    val c get() = keyers

    /**
     * Mappers, keyers and fetchers are kept but never added to the registry in this stub, unlike
     * Coil's ComponentRegistry, which holds all five kinds.
     */
    fun registry(): ComponentRegistry {
        val builder = ComponentRegistry.Builder()
        decoders.forEach { builder.add(it as Decoder.Factory) }
        interceptors.forEach { builder.add(it as coil.intercept.Interceptor) }
        return builder.build()
    }
}

object a {
    /** The app's image loader; b(request) enqueues. */
    class Loader(private val loader: ImageLoader) {
        fun b(request: coil.request.ImageRequest) = loader.enqueue(request)
    }

    fun a(context: Context) = Loader(coil.Coil.imageLoader(context))

    var b: ImageLoader? = null
        set(value) {
            field = value
            value?.let { coil.Coil.setImageLoader(it) }
        }
}

class o(@JvmField val f: Lazy<Any?>, @JvmField val g_2: b_2)

interface e
