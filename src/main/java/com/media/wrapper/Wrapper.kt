/*
 * Wraps one object per instance and exposes it through many unrelated interfaces, so a single
 * class can stand in for whichever of them a caller expects. The constructor fixes the role by
 * setting kind and stores the wrapped object in target. Each method casts target to the type its
 * role needs without checking first, so calling a method built for a different role throws
 * ClassCastException. Only j, f and toString branch on kind. The other methods depend only on what
 * target holds. The roles cover binder telemetry calls, window-inset padding, HTTP callbacks,
 * image memory-cache lookup and keys, video rendering, content info and font provider queries.
 */
package com.media.wrapper

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo

import coil.memory.MemoryCache.Key

import com.Ib.S
import com.Qc.J
import com.V1.P
import com.c1.C0
import com.fd.O
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.c
import com.google.android.material.internal.e
import com.google.android.material.internal.r
import com.google.android.material.navigationrail.NavigationRailView

import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Objects

import kotlin.math.abs

import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * Wraps a single target object; [kind] selects which role the instance plays.
 */
class Wrapper : com.c1.s, com.fd.j, com.Qc.h<J>, IRenderView, com.v.j, com.P8.D, com.W1.j, com.T7.j, com.Z0.a, S,
    com.c0.b_2, com.c1.g, com.da.f {

    /**
     * Set once in the constructor. Only j, f and toString read it; every other method ignores it
     * and relies on the runtime type of target.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the wrapped object that each method casts. It stays null when the Char constructor is
     * used, and it may be null when acquireUnstableContentProviderClient finds no provider.
     */
    @JvmField
    var target: Any? = null

    /**
     * tag is not stored; it only gives this overload a distinct signature, so target starts null.
     */
    constructor(tag: Char, kind: Int) {
        this.kind = kind
    }

    constructor(x: Any?, kind: Int) {
        this.kind = kind
        target = x
    }

    /**
     * kind 21 makes toString print the wrapped object followed by the keys of its map.
     */
    constructor(a: com.Vb.u) {
        kind = 21
        target = a
    }

    /**
     * Only loader is kept. B and E later cast it back to com.I3.o to reach its memory cache and
     * keyer registry.
     */
    constructor(loader: com.I3.o, requestService: com.g.r) {
        kind = 2
        target = loader
    }

    /**
     * marker only gives this overload a distinct signature. For kind 28, target is com.d1.f on API
     * 26 and above, else com.d1.e, and both receive this. Any other kind gets an empty
     * SparseArray.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            28 -> target = if (Build.VERSION.SDK_INT >= 26) {
                com.d1.f(this)
            } else {
                com.d1.e(this)
            }
            else -> target = SparseArray<Any>()
        }
    }

    /**
     * On API 30 and above, the view goes into a new com.c1.A's b field. Older versions wrap it
     * with com.I1.a instead.
     */
    constructor(a: View) {
        kind = 25
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = com.c1.A(a)
            controller.b = a
            target = controller
        } else {
            target = com.I1.a(a)
        }
    }

    /**
     * Shares kind 25 with the View constructor, but fills the c field with the given controller
     * instead of b.
     */
    constructor(a: WindowInsetsController) {
        kind = 25
        val controller = com.c1.A(null)
        controller.c = a
        target = controller
    }

    /**
     * D and C later search and index this adapter's a list.
     */
    constructor(adapter: com.X5.a) {
        kind = 13
        target = adapter
    }

    constructor(a: Int) {
        kind = 22
        target = com.G.d.y(com.c0.a(a))
    }

    /**
     * toMutableMap copies the entries, so later edits to this map do not reach a.c.
     */
    constructor(a: com.S3.p) {
        kind = 4
        target = a.c.toMutableMap()
    }

    /**
     * On close, release frees the client.
     */
    constructor(a: Context, b: Uri) {
        kind = 17
        target = a.contentResolver.acquireUnstableContentProviderClient(b)
    }

    constructor(a: ContentInfo) {
        kind = 23
        target = a
    }

    /**
     * Writes the interface token, then a presence flag (0 for null, 1 followed by the parcel
     * data). It sends transaction 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel
     * is read. The finally block recycles the parcel even if transact throws. In that case
     * taskSource.b(null) is never reached.
     */
    override fun accept(p0: Any?, p1: Any?) {
        val client = p0 as com.Y7.c
        val taskSource = p1 as com.s8.g
        val service = client.r() as com.Y7.a
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.n_2)
        val telemetryData = target as TelemetryData?
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            service.m.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        taskSource.b(null)
    }

    /**
     * The layout's rect r is created lazily on the first call and then overwritten with the four
     * inset values each time. Drawing is turned off when impl.l() equals com.U0.c.e or the
     * layout's c is null.
     */
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: C0
    ): C0 {
        val instance = (target as ScrimInsetsFrameLayout)
        if (instance.r == null) {
            instance.r = Rect()
        }
        instance.r!!.set(windowInsets.b(), windowInsets.d(), windowInsets.c(), windowInsets.a())
        instance.e(windowInsets)
        val impl = windowInsets.a
        instance.setWillNotDraw(impl.l().equals(com.U0.c.e) || instance.c == null)
        instance.postInvalidateOnAnimation()
        return impl.c()
    }

    /**
     * Each of the top, bottom and start flags is a nullable Boolean; null falls back to
     * fitsSystemWindows. The start inset comes from c when com.P8.z.l(view) is true and from a_3
     * otherwise. relativePadding is changed in place, applied to the view, and the insets are
     * returned unchanged.
     */
    override fun u(
        view: View,
        cInsetsCompat: C0,
        relativePadding: com.P8.E
    ): C0 {
        val initialPadding = cInsetsCompat.a.g(519)
        val instance = (target as NavigationRailView)
        val paddingTopSystemWindowInsets = instance.x ?: instance.fitsSystemWindows
        if (paddingTopSystemWindowInsets) relativePadding.b += initialPadding.b
        val paddingBottomSystemWindowInsets = instance.y ?: instance.fitsSystemWindows
        if (paddingBottomSystemWindowInsets) relativePadding.d += initialPadding.d
        val paddingStartSystemWindowInsets = instance.z_2 ?: instance.fitsSystemWindows
        if (paddingStartSystemWindowInsets) {
            relativePadding.a += if (com.P8.z.l(view)) initialPadding.c
            else initialPadding.a_3
        }
        view.setPaddingRelative(
            relativePadding.a,
            relativePadding.b,
            relativePadding.c,
            relativePadding.d
        )
        return cInsetsCompat
    }

    /**
     * Emits target exactly once and then returns.
     */
    override suspend fun s(i1: com.Qc.i<J>) {
        i1.emit(target as J)
    }

    /**
     * These members return fixed values whatever arguments they get, except d, which returns its
     * count argument unchanged.
     */
    override fun t(): Long {
        return 0L
    }

    override fun v(l: Long): Long {
        return 1L
    }

    override fun w(l: Long, count: Long): Long {
        return 1L
    }

    override fun a(rowIndex: Long): Long {
        return 0L
    }

    override fun b(l: Long, l1: Long): Long {
        return 0
    }

    override fun k(l: Long, l1: Long): Long {
        return 0
    }

    override fun d(l: Long, count: Long): Long {
        return count
    }

    override fun m(l: Long, l1: Long): Long {
        return -9223372036854775807L
    }

    override fun n(l: Long): com.X1.j {
        return target as com.X1.j
    }

    override fun r(): Boolean {
        return true
    }

    /**
     * For kind 1, the exception is wrapped in com.q9.c. com.q9.n.e runs only when com.q9.n.v.n
     * returns true for instance, null and that result. For other kinds, the callback in h is
     * invoked if it is set.
     */
    override fun j(call: com.kd.i, e: IOException) {
        when (kind) {
            1 -> {
                val instance = target as com.q9.s
                val result = com.q9.c(Objects.requireNonNull(e))
                if (com.q9.n.v.n(instance, null, result)) {
                    com.q9.n.e(instance)
                }
            }
            else -> {
                val callback = (target as com.G.u).h as ((IOException) -> Unit)?
                callback?.invoke(e)
            }
        }
    }

    /**
     * For kind 1, a null response is replaced by com.q9.n.w before the same conditional step as in
     * j. For other kinds, any failure posts a kind-4 task with the exception to the main looper.
     * Failures include a null response (NullPointerException from !!), a non-success code, a null
     * body and decoding errors. On success, a kind-3 task with the decoded message is posted
     * instead.
     */
    override fun f(call: com.kd.i, response: O?) {
        when (kind) {
            1 -> {
                val instance = target as com.q9.s
                val result: Any = response ?: com.q9.n.w
                if (com.q9.n.v.n(instance, null, result)) {
                    com.q9.n.e(instance)
                }
            }
            else -> {
                val z = target as com.G.u
                try {
                    if (!response!!.c()) {
                        response.close()
                        throw IOException("Unexpected code " + response.t)
                    }
                    val body = response.w ?: throw IOException("Response body is null")
                    val string = body.k()
                    val type = z.d_2 as com.zb.w
                    val serializer = com.C3.a.Q(com.ed.a.a, type)
                    val message = (z.i as com.cd.p).a(serializer, string)
                    val task = com.H5.k(z, 3, message)
                    Handler(Looper.getMainLooper()).post(com.Z9.d(0, task))
                } catch (e: Exception) {
                    val task = com.H5.k(z, 4, e)
                    Handler(Looper.getMainLooper()).post(com.Z9.d(0, task))
                }
            }
        }
    }

    /**
     * Returns the index of the first tab whose stringId equals t, or -1 when none matches. A t
     * that is not a String throws ClassCastException.
     */
    fun D(t: Any?): Int {
        val key = t as String
        val tabs = (target as com.X5.a)
        tabs.a.forEachIndexed { index, tab ->
            if ((tab as com.W6.d).stringId == key) {
                return index
            }
        }
        return -1
    }

    /**
     * z, y, x and J do nothing: they return null, return false or have an empty body.
     */
    fun z(focusType: Int): com.d1.d? {
        return null
    }

    fun y(virtualViewId: Int): com.d1.d? {
        return null
    }

    /**
     * No bounds check: an i outside the list throws IndexOutOfBoundsException.
     */
    fun C(i: Int): String? {
        return ((target as com.X5.a).a[i] as com.W6.d).stringId
    }

    fun x(virtualViewId: Int, info: com.d1.d?, extraDataKey: String?, arguments: Bundle?) {
    }

    override fun h(): ContentInfo {
        return (target as ContentInfo)
    }

    /**
     * Looks up key in cache.a first, then in cache.b. A hit is returned only if it passes the
     * checks below; a null bitmap config counts as ARGB_8888. For the exact size com.T3.h.c, only
     * unsampled hits pass. Otherwise a stored coil#transformation_size must equal size.toString().
     */
    fun B(request: com.S3.k, key: Key, size: com.T3.h, scale: com.T3.g): com.Q3.b_2? {
        if (request.p.readEnabled) {
            val memoryCache = (target as com.I3.o).f.value as com.Q3.c?
            val result = if (memoryCache != null) {
                val cache = memoryCache as com.Q3.d
                cache.a.g(key) ?: cache.b.g(key)
            } else {
                null
            }
            if (result != null) {
                val bitmap = result.a
                val valid: Boolean
                if (com.g.r.r(request, bitmap.config ?: Bitmap.Config.ARGB_8888)) {
                    val isSampled = result.b["coil#is_sampled"] as? Boolean ?: false
                    if (size == com.T3.h.c) {
                        valid = !isSampled
                    } else {
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            valid = transformationSize == size.toString()
                        } else {
                            // A dimension that is not com.T3.a counts as unbounded
                            // (Int.MAX_VALUE). Example: a 100x50 bitmap with a width target of 101
                            // and an unbounded height passes the exact check, since 101 - 100 <=
                            // 1.
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.a
                            val dstWidth = if (widthDimension is com.T3.a) widthDimension.e else Int.MAX_VALUE
                            val heightDimension = size.b
                            val dstHeight = if (heightDimension is com.T3.a) heightDimension.e else Int.MAX_VALUE
                            val multiplier = com.i8.e.s(width, height, dstWidth, dstHeight, scale)
                            val allowInexactSize = com.X3.g.a(request)
                            val sizeMatches = if (allowInexactSize) {
                                // The multiplier is capped at 1.0, so only downscaling is
                                // compared. A match in either dimension within one pixel is
                                // enough.
                                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                abs(dstWidth - downsampleMultiplier * width) <= 1.0 ||
                                    abs(dstHeight - downsampleMultiplier * height) <= 1.0
                            } else {
                                (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                                    abs(dstWidth - width) <= 1) &&
                                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE ||
                                        abs(dstHeight - height) <= 1)
                            }
                            // Without a size match, the hit is still accepted if the multiplier is
                            // 1.0 or inexact sizing is allowed. It is never accepted when the
                            // multiplier exceeds 1.0 and the bitmap was sampled. Example: inexact
                            // sizing, multiplier 0.5, not sampled gives valid.
                            valid = sizeMatches ||
                                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                        }
                    }
                } else {
                    valid = false
                }
                if (valid) {
                    return result
                }
            }
        }
        return null
    }

    /**
     * Uses the first registered keyer whose class accepts data's class; every branch sets key, so
     * the loop stops there. Keyer 0 keys files as path plus ":" plus last-modified time. Other
     * keyers use the Uri string. Returns null when no keyer matches.
     */
    fun E(request: com.S3.k, data: Any, options: com.S3.o, eventListener: com.I3.e): Key? {
        val component2 = (target as com.I3.o).g_2.c
        var key: String? = null
        for (x in 0 until component2.size) {
            val item = component2[x] as com.cb.o<*, *>
            val keyer = item.component1() as com.O3.a
            if ((item.component2() as Class<*>).isAssignableFrom(data.javaClass)) {
                when (keyer.a) {
                    0 -> {
                        val file = data as File
                        key = file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        key = if (uri.scheme == "android.resource") {
                            // The night-mode bits of uiMode (mask 0x30) are appended, so each
                            // theme gets its own key. Example: night mode yes gives "$uri-32".
                            val configuration = options.a.resources.configuration
                            "$uri-${configuration.uiMode and 0x30}"
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }
        val entries = request.z.c
        val parameters: Map<String, String>
        if (entries.isEmpty()) {
            parameters = emptyMap()
        } else {
            parameters = LinkedHashMap()
            val iterator = entries.entries.iterator()
            if (iterator.hasNext()) {
                // A non-empty parameter map cannot be turned into cache key extras
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        // With no transformations and no parameters, the key carries empty extras.
        if (request.h.isEmpty() && parameters.isEmpty()) {
            return Key(key, emptyMap())
        }
        val extras = parameters.toMutableMap()
        // Each transformation's b() is stored under its index, along with options.c. B compares
        // that stored size against the requested size.
        if (request.h.isNotEmpty()) {
            val size = request.h.size
            for (i in 0 until size) {
                val transformation = request.h[i] as com.V3.c
                extras["coil#transformation_$i"] = transformation.b()
            }
            extras["coil#transformation_size"] = options.c.toString()
        }
        return Key(key, extras)
    }

    override fun setVideoRotation(degree: Int) {
        (target as TextureRenderView).setVideoRotation(degree)
    }

    /**
     * Sizes that are zero or negative are ignored. A portrait video such as 1080x1920 gets scale
     * type 5; landscape or square gets 0.
     */
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            val renderView: IRenderView = target as TextureRenderView
            renderView.setVideoSize(videoWidth, videoHeight)
            if (videoHeight > videoWidth) {
                renderView.setScaleType(5)
                return
            }
            renderView.setScaleType(0)
        }
    }

    /**
     * The request code 1025 is fixed, so the result must be matched on that value.
     */
    override fun g(intent: Intent) {
        (target as com.da.x).startActivityForResult(intent, 1025)
    }

    override fun A(item: com.v.l?, it: MenuItem?): Boolean {
        return false
    }

    override fun G(d: com.v.l?) {
    }

    override fun e(): Int {
        return (target as ContentInfo).source
    }

    override fun l(): Int {
        return (target as ContentInfo).flags
    }

    override fun c(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * If the wrapped object's Y0 has no handler b, the error is only logged.
     */
    fun I(e: Exception) {
        com.L1.b_2.h(
            "MediaCodecAudioRenderer",
            "Audio sink error", e
        )
        val instance = (target as P).Y0
        instance.b?.post(com.V1.o(instance, e, 1))
    }

    /**
     * Returns null when no client was acquired. The selection is always "query = ?", filled from
     * selectionArgs. A RemoteException is logged and turns into null.
     */
    override fun i(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    fun J(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?
    ): Boolean {
        return false
    }

    /**
     * These methods pass straight through to the TextureRenderView. setScaleType here does
     * nothing, while setVideoSize sets the scale type on the target directly.
     */
    override fun release() {
        (target as TextureRenderView).release()
    }

    override fun getView(): View {
        return (target as TextureRenderView).getView()
    }

    override fun setScaleType(scaleType: Int) {
    }

    override fun attachToPlayer(player: AbstractPlayer) {
        (target as TextureRenderView).attachToPlayer(player)
    }

    override fun doScreenShot(): Bitmap? {
        return (target as TextureRenderView).doScreenShot()
    }

    /**
     * Kinds other than 21 and 23 use the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> {
                val thiz = target as com.Vb.u
                "$thiz: ${(com.g8.a.B(thiz.A, com.Vb.u.E[0]) as Map<*, *>).keys}"
            }
            23 -> {
                "ContentInfoCompat{${(target as ContentInfo)}}"
            }
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Builds a memory-cache result from a cached bitmap, wrapping it in a drawable with the
         * request's resources. The disk cache key is read from extras and defaults to null; the
         * sampled flag also comes from extras and defaults to false. The placeholder flag is set
         * only when interceptor is non-null and its g is true.
         */
        @JvmStatic
        fun F(interceptor: com.N3.m?, request: com.S3.k, key: Key, value: com.Q3.b_2): com.S3.r {
            val bitmap = value.a
            val resources = request.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val isPlaceholderCached = interceptor != null && interceptor.g
            return com.S3.r(drawable, request, com.J3.g.MEMORY_CACHE, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        /**
         * CollectionInfo.obtain takes hierarchical before selectionMode, the reverse of this
         * method's parameter order. The result is wrapped with kind 27.
         */
        @JvmStatic
        fun H(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): Wrapper {
            return Wrapper(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode),
                27
            )
        }
    }
}
