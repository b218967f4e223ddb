package com.bd

import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.session.MediaController
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat.Token
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.WindowInsetsAnimation
import androidx.activity.result.ActivityResult
import com.tencent.mmkv.MMKV
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KType

@Suppress("UNCHECKED_CAST")
class PolymorphicHolder : com.c2.l, com.m2.n, com.q2.q, com.yc.b_2, com.k9.s {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Same as the three-argument constructor, with the two values given in reverse order.
    constructor(secondary: Any?, kind: Int, primary: Any?, reversed: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(matchingTypeConstructors: HashMap<Any?, Any?>?, equalityAxioms: com.yc.c) {
        kind = 18
        primary = matchingTypeConstructors
        secondary = equalityAxioms
    }

    constructor(registry: com.i.j, key: String, contract: com.g8.a) {
        kind = 19
        primary = registry
        secondary = key
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                primary = com.k6.c(null)
                secondary = HashMap<Any?, Any?>()
            }
            22 -> {
                primary = lazy(LazyThreadSafetyMode.NONE, com.l0.k.INSTANCE)
                val comparator = com.l0.q0(1)
                secondary = com.l0.J0(comparator)
            }
            23 -> {
                primary = PolymorphicHolder(22)
                secondary = PolymorphicHolder(22)
            }
            25 -> {
                primary = com.I.d(arrayOfNulls<com.l0.z>(16))
            }
            26 -> {
                primary = HashMap<Any?, Any?>()
                secondary = com.l6.c(0)
            }
            27 -> {
                primary = com.D6.j(1000L)
                secondary = com.E6.d.a(10, com.k3.f(4))
            }
            29 -> {
                primary = com.I.d(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
            else -> {}
        }
    }

    constructor(fallback: Any?) {
        kind = 20
        primary = HashMap<Any?, Any?>()
        secondary = fallback
    }

    constructor(type: Class<*>, default: Parcelable) {
        kind = 7
        primary = type
        secondary = default
    }

    constructor(codec: MediaCodec, loudnessController: com.W7.c?) {
        kind = 3
        primary = codec
        secondary = loudnessController
        if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
            val controller = loudnessController.t as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                com.L7.b_2.c0((loudnessController.r as HashSet<Any?>).add(codec))
            }
        }
    }

    constructor(compute: (KClass<*>, List<KType>) -> com.Xc.b_2?, kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                primary = compute
                secondary = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                primary = compute
                secondary = com.bd.q()
            }
        }
    }

    constructor(context: Context, token: Token?) {
        kind = 13
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        secondary = Collections.synchronizedSet(HashSet<com.e3.k>())
        if (Build.VERSION.SDK_INT >= 29) {
            primary = com.g.f(context, token)
        } else {
            primary = android.support.v4.media.session.b_2(context, token)
        }
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 2
        primary = com.U0.c.d(bounds.lowerBound)
        secondary = com.U0.c.d(bounds.upperBound)
    }

    constructor(client: com.f2.n) {
        kind = 10
        secondary = client
        primary = com.L1.N.o(null)
    }

    override fun A(type: com.Ac.e, typeConstructor: com.Ac.i) {
    }

    override fun A0(type: com.Ac.d): com.xc.L {
        val simpleType = com.yc.i.h(type)
        return com.yc.i.V(simpleType ?: y0(type))
    }

    override fun B(typeConstructor: com.Ac.i): Int = com.yc.i.Q(typeConstructor)

    override fun B0(type: com.Ac.d) {
        com.yc.i.g(type)
    }

    override fun C(type: com.Ac.e): com.Ac.g = com.yc.i.d(type)

    override fun C0(typeConstructor: com.Ac.i): Boolean = com.yc.i.D(typeConstructor)

    override fun D(type: com.Ac.e): Collection<*> = com.yc.i.R(this, type)

    override fun D0(argument: com.Ac.h): Boolean = com.yc.i.K(argument)

    override fun E(type: com.Ac.e): Boolean = com.yc.i.D(com.yc.i.V(type))

    override fun E0(arguments: com.Ac.g, index: Int): com.Ac.h {
        if (arguments is com.Ac.f) {
            return com.yc.i.p(arguments as com.Ac.d, index)
        }
        if (arguments !is com.Ac.a) {
            error("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments[index] as com.Ac.h
    }

    override fun F(argument: com.Ac.h): com.Ac.k = com.yc.i.t(argument)

    override fun F0(simpleType: com.xc.A): com.Ac.c? = com.yc.i.e(this, simpleType)

    override fun G(argument: com.Ac.h): com.xc.b0 = com.yc.i.r(this, argument)

    override fun G0(typeConstructor: com.Ac.i): Boolean = com.yc.i.z(typeConstructor)

    override fun H(typeConstructor: com.Ac.i): Boolean = com.yc.i.y(typeConstructor)

    override fun H0(type: com.Ac.e): Boolean = com.yc.i.B(type)

    override fun I(type: com.Ac.d): Boolean {
        val simpleType = com.yc.i.h(type)
        return (if (simpleType != null) com.yc.i.f(simpleType) else null) != null
    }

    override fun I0(type: com.xc.b0): Boolean =
        com.yc.i.F(y0(type)) != com.yc.i.F(P(type))

    override fun J(typeConstructor: com.Ac.i): Collection<*> = com.yc.i.U(typeConstructor)

    override fun J0(params: ArrayList<*>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(params as List<String>)
    }

    override fun K(capturedType: com.Ac.c): com.xc.b0 = com.yc.i.O(capturedType)

    override fun K0(type: com.Ac.d, index: Int): com.Ac.h = com.yc.i.p(type, index)

    override fun L(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    fun isPendingDone(id: Long): Boolean {
        val changes = (secondary as PolymorphicHolder).primary as ArrayList<*>
        var match: com.f0.j? = null
        for (i in 0 until changes.size) {
            val next = changes[i]
            if ((next as com.f0.j).a_3 == id) {
                match = next
                break
            }
        }
        return match?.h ?: false
    }

    override fun M(flexibleType: com.xc.q): com.xc.A = com.yc.i.X(flexibleType)

    fun addNode(node: com.l0.z) {
        if (!node.y()) {
            com.pd.l.S("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (secondary as com.l0.J0).add(node)
    }

    override fun N(parameter: com.Ib.W, typeConstructor: com.Ac.i): Boolean =
        com.yc.i.v(parameter, typeConstructor)

    fun updateNode(node: com.l0.z, addToBoth: Boolean) {
        if (addToBoth) {
            (primary as PolymorphicHolder).addNode(node)
            (secondary as PolymorphicHolder).addNode(node)
        } else {
            if (!((primary as PolymorphicHolder).secondary as com.l0.J0).contains(node)) {
                (secondary as PolymorphicHolder).addNode(node)
            }
        }
    }

    override fun O() {
        (primary as MediaCodec).detachOutputSurface()
    }

    fun computeDigestHex(key: com.g6.g): String {
        val container = (secondary as com.g.r).e() as com.l6.g
        return try {
            key.b(container.c)
            val digest = container.c.digest()
            val chars = com.D6.n.b
            synchronized(chars) {
                for (i in digest.indices) {
                    val value: Byte = digest[i]
                    val index = i * 2
                    val hexDigits = com.D6.n.a
                    chars[index] = hexDigits[(value.toInt() and 0xff) ushr 4]
                    chars[index + 1] = hexDigits[value.toInt() and 0xf]
                }
                String(chars)
            }
        } finally {
            (secondary as com.g.r).x(container)
        }
    }

    override fun P(type: com.Ac.d): com.xc.A {
        val flexibleType = com.yc.i.g(type)
        if (flexibleType != null) {
            val upperBound = com.yc.i.X(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        val simpleType = com.yc.i.h(type)
        return simpleType!!
    }

    override fun Q(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    fun findPointerHandler(event: MotionEvent): Any? {
        val toolType = event.getToolType(0)
        val key = com.k3.w(toolType, event.source)
        val handlers = primary as HashMap<Any?, Any?>
        var handler = handlers[key]
        if (handler == null) {
            handler = handlers[com.k3.w(toolType)]
        }
        return handler ?: secondary
    }

    override fun R(type: com.xc.w): com.xc.A? = com.yc.i.h(type)

    fun removeLastFor(key: com.k6.g): Any? {
        val groups = secondary as HashMap<Any?, Any?>
        var queue = groups[key] as com.k6.c?
        if (queue == null) {
            queue = com.k6.c(key)
            groups[key] = queue
        } else {
            key.a()
        }
        // Unlink the entry and move it right after the head.
        val previous = queue.d
        previous.c = queue.c
        queue.c.d = previous
        queue.d = primary as com.k6.c
        queue.c = queue.d.c
        queue.c.d = queue
        queue.d.c = queue
        val objArrayList = queue.b
        val size = objArrayList?.size ?: 0
        return if (size > 0) objArrayList?.removeAt(size - 1) else null
    }

    override fun S(type: com.Ac.e): Boolean = com.yc.i.y(com.yc.i.V(type))

    fun invokeCached(kClass: KClass<*>, types: ArrayList<KType>): Result<com.Xc.b_2?> {
        when (kind) {
            0 -> {
                val reference = (secondary as com.bd.q).get(kClass.java) as com.bd.T
                var cached = reference.a.get()
                if (cached == null) {
                    synchronized(reference) {
                        cached = reference.a.get()
                        if (cached == null) {
                            cached = com.bd.X()
                            reference.a = SoftReference(cached)
                        }
                    }
                }
                val entry = cached as com.bd.X
                val keys = types.map { com.bd.K(it) }
                val serializers = entry.a
                var result = serializers[keys]
                if (result == null) {
                    val computed = runCatching {
                        (primary as (KClass<*>, List<KType>) -> com.Xc.b_2?).invoke(kClass, types)
                    }
                    result = serializers.putIfAbsent(keys, computed) ?: computed
                }
                return result as Result<com.Xc.b_2?>
            }
            else -> {
                val cache = secondary as ConcurrentHashMap<Any?, Any?>
                val type = kClass.java
                var entry = cache[type]
                if (entry == null) {
                    entry = com.bd.X()
                    val existing = cache.putIfAbsent(type, entry)
                    if (existing != null) {
                        entry = existing
                    }
                }
                val keys = types.map { com.bd.K(it) }
                val serializers = (entry as com.bd.X).a
                var result = serializers[keys]
                if (result == null) {
                    val computed = runCatching {
                        (primary as (KClass<*>, List<KType>) -> com.Xc.b_2?).invoke(kClass, types)
                    }
                    result = serializers.putIfAbsent(keys, computed) ?: computed
                }
                return result as Result<com.Xc.b_2?>
            }
        }
    }

    override fun T(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    fun getOrComputeHash(key: com.g6.g): String {
        var hexString: String? = null
        synchronized(primary as com.D6.j) {
            hexString = (primary as com.D6.j).a(key) as String?
        }

        if (hexString == null) {
            hexString = computeDigestHex(key)
        }

        synchronized(primary as com.D6.j) {
            (primary as com.D6.j).d(key, hexString)
        }
        return hexString!!
    }

    override fun U(type: com.Ac.d): com.Ac.d = com.yc.i.Y(this, type)

    fun createTransportControls(): com.g.h {
        val transportControls: MediaController.TransportControls =
            (primary as android.support.v4.media.session.b_2).a.transportControls
        val sdk = Build.VERSION.SDK_INT
        return if (sdk >= 29) {
            com.g.j(transportControls)
        } else if (sdk >= 24) {
            com.g.i(transportControls)
        } else {
            com.g.h(transportControls)
        }
    }

    override fun V(type: com.Ac.e): com.xc.A = com.yc.i.Z(type, false)

    fun getValue(thisRef: Any, property: KProperty<*>): Parcelable {
        val mmkv: MMKV = com.milanix.novel.config.Q.a(thisRef)
        val name = property.name
        val parcelable: Parcelable? = mmkv.f(primary as Class<Parcelable>, name)
        return parcelable ?: secondary as Parcelable
    }

    fun setValue(thisRef: Any, property: KProperty<*>, value: Parcelable) {
        com.milanix.novel.config.Q.a(thisRef).encode(property.name, value)
    }

    override fun W(type: com.Ac.e): com.xc.A = com.yc.i.Z(type, true)

    fun isNotEmpty(): Boolean {
        return !(((secondary as PolymorphicHolder).secondary as com.l0.J0).isEmpty() &&
            ((primary as PolymorphicHolder).secondary as com.l0.J0).isEmpty())
    }

    override fun X(type: com.Ac.d): com.xc.F? = com.yc.i.i(type)

    fun onDescribeResponse(response: PolymorphicHolder) {
        var timing = com.f2.D.c
        val range = (response.secondary as com.f2.G).a["range"] as String?
        val client = secondary as com.f2.n
        if (range != null) {
            try {
                timing = com.f2.D.a(range)
            } catch (e: com.I1.J) {
                client.c.N("SDP format error.", e)
                return
            }
        }
        val uri = client.x
        com.l9.U.f(4, "initialCapacity")
        var tracks = arrayOfNulls<Any>(4)
        var trackCount = 0
        var i = 0
        while (true) {
            val description = response.secondary as com.f2.G
            if (i >= description.b.size) {
                break
            }
            val media = description.b[i] as com.f2.c
            when (com.zd.f.m0(media.j.b)) {
                "MPEG4-GENERIC", "L8", "AC3", "AMR", "L16", "VP8", "VP9", "H264", "H265",
                "OPUS", "PCMA", "PCMU", "MP4A-LATM", "AMR-WB", "MP4V-ES", "H263-1998", "H263-2000" -> {
                    val track = com.f2.x(response.primary as com.f2.o, media, uri)
                    val newCount = trackCount + 1
                    val capacity = com.l9.I0.c(tracks.size, newCount)
                    if (capacity > tracks.size) {
                        tracks = Arrays.copyOf(tracks, capacity)
                    }
                    tracks[trackCount] = track
                    trackCount = newCount
                }
                else -> {}
            }
            i++
        }
        val trackList = com.l9.M0.asImmutableList(tracks, trackCount)
        val empty = trackList.isEmpty()
        val listener = client.c
        if (empty) {
            listener.N("No playable track.", null)
            return
        }
        var trackIndex = 0
        var player: com.f2.s
        while (true) {
            player = listener.r_2 as com.f2.s
            if (trackIndex >= trackList.size) {
                break
            }
            val rtspTrack = trackList[trackIndex] as com.f2.x
            val loadInfo = com.f2.r(player, rtspTrack, trackIndex, player.x)
            player.u.add(loadInfo)
            val loadable = loadInfo.a.b
            loadInfo.b.f(loadable, player.s, 0)
            trackIndex++
        }
        val callback = player.w
        val startUs = timing.a
        val endUs = timing.b
        val durationMs = com.L1.N.O(endUs - startUs)
        val source = callback.r_2 as com.f2.w
        source.l = durationMs
        // -9223372036854775807L marks an unset time.
        source.m = endUs != -9223372036854775807L
        source.n = endUs == -9223372036854775807L
        source.o = false
        source.t()
        client.F = true
    }

    override fun Y(first: com.Ac.f, second: com.Ac.f): com.xc.b0 {
        return com.yc.i.m(this, first, second)
    }

    fun resumeSession() {
        val client = secondary as com.f2.n
        com.L7.b_2.c0(client.E == 2)

        client.E = 1
        client.H = false
        val pendingPositionUs = client.I
        if (pendingPositionUs != -9223372036854775807L) {
            client.k(com.L1.N.d0(pendingPositionUs))
        }
    }

    override fun Z(listener: com.o2.i, handler: Handler) {
        val frameRenderedListener = com.c2.b_2(this, listener, 1)
        (primary as MediaCodec).setOnFrameRenderedListener(frameRenderedListener, handler)
    }

    fun addToList(key: com.k6.g, value: Any?) {
        val groups = secondary as HashMap<Any?, Any?>
        var queue = groups[key] as com.k6.c?
        if (queue == null) {
            queue = com.k6.c(key)
            queue.d = queue
            val head = primary as com.k6.c
            queue.d = head.d
            queue.c = head
            head.d = queue
            queue.d.c = queue
            groups[key] = queue
        } else {
            key.a()
        }

        if (queue.b == null) {
            queue.b = ArrayList<Any?>()
        }
        queue.b!!.add(value)
    }

    override fun a(type: com.Ac.d): Boolean = com.yc.i.F(type)

    override fun a0(arguments: com.Ac.g): Int {
        if (arguments is com.Ac.e) {
            return com.yc.i.c(arguments as com.Ac.d)
        }
        if (arguments !is com.Ac.a) {
            error("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.size
    }

    fun registerCallback(callback: com.e3.k?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        if (!(secondary as MutableSet<com.e3.k>).add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
            return
        }
        val handler = Handler()
        callback.f(handler)
        val controller = primary as android.support.v4.media.session.b_2
        controller.a.registerCallback(callback.a, handler)
        synchronized(controller.b) {
            if (controller.e.a() != null) {
                val extraCallback = com.g.e(callback)
                controller.d[callback] = extraCallback
                callback.c = extraCallback
                try {
                    controller.e.a().Q(extraCallback)
                    callback.e(null, 13, null)
                } catch (e: RemoteException) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                }
            } else {
                callback.c = null
                controller.c.add(callback)
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return ((primary as com.fd.o).r as com.k9.s).apply(input)
    }

    override fun b(index: Int, info: com.S1.b_2, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = info.i
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    override fun b0(type: com.Ac.d): com.xc.b0 = com.yc.i.P(type)

    fun releaseLock(safeKey: String) {
        val lock = synchronized(this) {
            val value = (primary as HashMap<Any?, Any?>)[safeKey]
            com.L7.b_2.X("Argument must not be null", value)
            val lock = value as com.l6.b_2
            val held = lock.b
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lock.b
                )
            }
            lock.b = held - 1
            if (lock.b == 0) {
                val removed = (primary as HashMap<Any?, Any?>).remove(safeKey) as com.l6.b_2
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                            ", but actually removed: " + removed +
                            ", safeKey: " + safeKey
                    )
                }
                (secondary as com.l6.c).b(removed)
            }
            lock
        }

        lock.a.unlock()
    }

    override fun c(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    override fun c0(capturedType: com.Ac.c): Boolean = com.yc.i.J(capturedType)

    fun removeNode(node: com.l0.z): Boolean {
        if (!node.y()) {
            com.pd.l.S("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (secondary as com.l0.J0).remove(node)
    }

    override fun d(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun d0(typeConstructor: com.Ac.i): Boolean = com.yc.i.x(typeConstructor)

    fun removeLast(): Any? {
        val head = primary as com.k6.c
        var last = head.d
        while (true) {
            if (last == head) {
                return null
            }
            val values = last.b
            val size = values?.size ?: 0
            val removed = if (size > 0) values?.removeAt(size - 1) else null
            if (removed != null) {
                return removed
            }
            // The group is empty: unlink it and drop its key.
            val previous = last.d
            previous.c = last.c
            last.c.d = previous
            val key = last.a
            (secondary as HashMap<Any?, Any?>).remove(key)
            key.a()
            last = last.d
        }
    }

    override fun e(info: MediaCodec.BufferInfo): Int {
        while (true) {
            val dequeueOutputBuffer = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
            // -3 is INFO_OUTPUT_BUFFERS_CHANGED, which is skipped.
            if (dequeueOutputBuffer != -3) {
                return dequeueOutputBuffer
            }
        }
    }

    override fun e0(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    override fun f(type: com.Ac.e): Boolean {
        return com.yc.i.G(A0(type)) && !com.yc.i.H(type)
    }

    @Throws(IOException::class)
    override fun f0(uri: Uri, input: com.O1.j): Any {
        val manifest = (primary as com.m2.n).f0(uri, input) as com.e2.a
        val streamKeys = secondary as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.a(streamKeys) as com.e2.a else manifest
    }

    fun trackOutputFor(type: Int): com.q2.F {
        var i = 0
        while (i < (primary as IntArray).size) {
            if (type == (primary as IntArray)[i]) {
                return (secondary as Array<com.i2.J>)[i]
            }
            i++
        }
        com.L1.b_2.g("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return com.q2.n()
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun g(type: com.Ac.d): com.xc.A? = com.yc.i.h(type)

    override fun g0(flexibleType: com.xc.q): com.xc.A = com.yc.i.N(flexibleType)

    fun cleanupRegistry() {
        val registry = primary as com.i.j
        val key = secondary as String
        if (key !in registry.d) {
            (registry.b.remove(key) as Int?)?.let {
                registry.a_3.remove(it)
            }
        }
        registry.e.remove(key)
        val parsedResults = registry.f
        if (parsedResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request $key: ${parsedResults[key]}"
            )
            parsedResults.remove(key)
        }
        val pendingResults = registry.g
        if (pendingResults.containsKey(key)) {
            val pendingResult: ActivityResult?
            if (Build.VERSION.SDK_INT >= 34) {
                pendingResult = com.Y0.a.b(key, pendingResults) as ActivityResult?
            } else {
                val resultClass = ActivityResult::class.java
                @Suppress("DEPRECATION")
                val parcelable = pendingResults.getParcelable<Parcelable>(key)
                pendingResult = if (resultClass.isInstance(parcelable)) parcelable as ActivityResult? else null
            }
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request $key: $pendingResult"
            )
            pendingResults.remove(key)
        }
        val lifecycleContainer = registry.c[key] as com.i.LifecycleContainer?
        if (lifecycleContainer != null) {
            lifecycleContainer.clearObservers()
            registry.c.remove(key)
        }
    }

    override fun h(type: com.Ac.e, status: com.Ac.b_2): com.xc.A? = com.yc.i.j(type, status)

    override fun h0(id: Int, type: Int): com.q2.F = primary as com.i2.J

    fun unregisterCallback(callback: com.e3.k?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        if (!(secondary as MutableSet<com.e3.k>).remove(callback)) {
            Log.w("MediaControllerCompat", "the callback has never been registered")
            return
        }
        try {
            (primary as android.support.v4.media.session.b_2).b(callback)
        } finally {
            callback.f(null)
        }
    }

    override fun i(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun i0(type: com.Ac.e) {
        com.yc.i.L(type)
    }

    override fun j(type: com.Ac.e) {
        com.yc.i.M(type)
    }

    override fun j0(value: com.P8.s): Boolean = false

    override fun k(flexibleType: com.xc.q): com.xc.A = com.yc.i.N(flexibleType)

    override fun k0(seekMap: com.q2.y) {
    }

    override fun l(type: com.Ac.d): Boolean {
        return com.yc.i.V(y0(type)) != com.yc.i.V(P(type))
    }

    override fun l0(capturedType: com.Ac.c): com.Ac.b_2 = com.yc.i.k(capturedType)

    override fun m(capturedType: com.Ac.c): com.yc.k = com.yc.i.W(capturedType)

    override fun m0(capturedType: com.Ac.c): Boolean = capturedType is com.kc.a

    override fun n(marker: com.kc.b_2): com.xc.P = com.yc.i.S(marker)

    override fun n0(typeConstructor: com.Ac.i): Boolean = com.yc.i.E(typeConstructor)

    override fun o(task: com.Fd.b_2) {
        task.run()
    }

    override fun o0(typeConstructor: com.Ac.i): Boolean = com.yc.i.A(typeConstructor)

    override fun p(parameter: com.Ib.W): com.Ac.k {
        val variance = parameter.C0()
        return com.ea.m.q(variance)
    }

    override fun p0(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    override fun q() {
        val player = secondary as com.f2.s
        player.r.post(com.f2.p(player, 0))
    }

    override fun q0(first: com.Ac.i, second: com.Ac.i): Boolean {
        require(first is com.xc.L)
        require(second is com.xc.L)

        if (!com.yc.i.b(first, second)) {
            if (!(secondary as com.yc.c).a(first, second)) {
                val matchingTypeConstructors = primary as HashMap<Any?, Any?>?
                if (matchingTypeConstructors != null) {
                    val firstMatch = matchingTypeConstructors[first] as com.xc.L?
                    val secondMatch = matchingTypeConstructors[second] as com.xc.L?
                    if (firstMatch != null && firstMatch == second || secondMatch != null && secondMatch == first) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun r(typeConstructor: com.Ac.i): Boolean = com.yc.i.G(typeConstructor)

    override fun r0(): Int = (primary as MediaCodec).dequeueInputBuffer(0L)

    override fun release() {
        val loudnessController = secondary as com.W7.c?
        val codec = primary as MediaCodec
        try {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                codec.stop()
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
                loudnessController.L(codec)
            }
            codec.release()
        }
    }

    override fun s(type: com.Ac.e): com.xc.L = com.yc.i.V(type)

    override fun s0(typeConstructor: com.Ac.i, index: Int): com.Ib.W = com.yc.i.q(typeConstructor, index)

    override fun t(type: com.Ac.d): Boolean = type is com.Yb.f

    override fun t0(type: com.Ac.d): com.xc.q? = com.yc.i.g(type)

    override fun toString(): String {
        when (kind) {
            2 -> return "Bounds{lower=${primary as com.U0.c} upper=${secondary as com.U0.c}}"
            21 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as com.k6.c
                var current = head.c
                var hadAtLeastOneItem = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.a)
                    builder.append(':')
                    builder.append(current.b?.size ?: 0)
                    builder.append("}, ")
                    current = current.c
                    hadAtLeastOneItem = true
                }
                if (hadAtLeastOneItem) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            22 -> return (secondary as com.l0.J0).toString()
            else -> return super.toString()
        }
    }

    override fun u(flexibleType: com.xc.q): com.xc.A = com.yc.i.X(flexibleType)

    override fun u0(type: com.Ac.e): Boolean {
        val simpleType = com.yc.i.h(type)
        return (if (simpleType != null) y(simpleType) else null) != null
    }

    override fun v(first: com.Ac.e, second: com.Ac.e): Boolean = com.yc.i.w(first, second)

    override fun v0(params: ArrayList<*>) {
        (primary as MediaCodec).subscribeToVendorParameters(params as List<String>)
    }

    override fun w(types: ArrayList<*>): com.xc.b0 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            val lowerBounds = ArrayList<com.xc.A>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (item in types) {
                val type = item as com.xc.b0
                hasErrorType = hasErrorType || com.xc.c.j(type)
                val simpleType: com.xc.A = when (type) {
                    is com.xc.A -> type
                    is com.xc.q -> {
                        hasFlexibleType = true
                        type.r_2
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                lowerBounds.add(simpleType)
            }
            if (hasErrorType) {
                return com.zc.l.c(com.zc.k.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val intersector = com.yc.t.a_3
            if (!hasFlexibleType) {
                return intersector.b(lowerBounds)
            }
            val upperBounds = types.map { com.xc.c.D(it as com.xc.b0) }
            return com.xc.c.e(intersector.b(lowerBounds), intersector.b(upperBounds))
        }
        return types.single() as com.xc.b0
    }

    override fun w0(type: com.Ac.d): Int = com.yc.i.c(type)

    override fun x(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    override fun x0(type: com.Ac.e): Boolean = com.yc.i.f(type) != null

    override fun y(type: com.Ac.e): com.Ac.c? {
        val definitelyNotNull = com.yc.i.f(type)
        val original: com.Ac.f = definitelyNotNull?.r ?: type as com.Ac.f
        return com.yc.i.e(this, original)
    }

    override fun y0(type: com.Ac.d): com.xc.A {
        val flexibleType = com.yc.i.g(type)
        if (flexibleType != null) {
            val lowerBound = com.yc.i.N(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        val simpleType = com.yc.i.h(type)
        return simpleType!!
    }

    override fun z(type: com.Ac.e): com.yc.a = com.yc.i.T(this, type)

    override fun z0(type: com.Ac.e, index: Int): com.Ac.h? {
        if (index >= 0 && index < com.yc.i.c(type)) {
            return com.yc.i.p(type, index)
        }
        return null
    }

    companion object {

        @JvmStatic
        fun resetNodeTree(node: com.l0.z) {
            val state = node.M
            if (state.b == com.l0.u.Idle && !state.d_2 && !state.c && !node.S && node.z()) {
                val head = node.L.f as com.R.e
                if ((head.s and 0x100) != 0) {
                    var current: com.R.e? = head
                    while (current != null) {
                        if ((current.r and 0x100) != 0) {
                            var candidate: com.R.e? = current
                            while (candidate != null) {
                                if (candidate is com.l0.e) {
                                    val coordinates = com.l0.C.j(candidate, 256)
                                    if (candidate.C_2 == null) {
                                        throw NullPointerException(
                                            "null cannot be cast to non-null type androidx.compose.ui.layout.OnGloballyPositionedModifier"
                                        )
                                    }
                                    (candidate.C_2 as com.l0.OnGloballyPositionedModifier).onGloballyPositioned(coordinates)
                                }
                                candidate = null
                            }
                        }
                        if ((current.s and 0x100) == 0) {
                            break
                        }
                        current = current.u
                    }
                }
            }

            node.R = false
            val children = node.r()
            val count = children.s
            if (count > 0) {
                val content = children.c
                var i = 0
                do {
                    resetNodeTree(content[i] as com.l0.z)
                } while (++i < count)
            }
        }

        @JvmStatic
        fun putParcelable(thisRef: Any, property: KProperty<*>, value: Parcelable) {
            com.milanix.novel.config.Q.a(thisRef).l(property.name, value)
        }
    }
}
