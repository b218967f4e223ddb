package com.henline

import com.hensdk.HenConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Dns
import java.net.InetAddress

/*
 * Stand-in for the Hen line/DoH SDK (the vendor SDK is not here): its key-value prefs, its DoH
 * list (a few public DoH servers, resolved by the system's DNS), its resolver and its line loader.
 */

/** The SDK's prefs over its MMKV store ("mHenCommon"). */
class HenPrefs private constructor() {
    private val kv: MMKV get() = HenConfig.store.mmkv ?: MMKV.mmkvWithID("mHenCommon")
    private val objects = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        if (value is String) kv.encode(key, value) else objects[key] = value
    }

    fun get(key: String, default: Any?, kvOverride: MMKV?): Any? =
        objects[key] ?: (kvOverride ?: kv).decodeString(key) ?: default

    companion object {
        private val instance = HenPrefs()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DohServer(val id: String, val url: String, val dohHosts: List<InetAddress>? = null)

object DohProvider {
    @JvmField val dohList = listOf(
        DohServer("Cloudflare", "https://cloudflare-dns.com/dns-query"),
        DohServer("Google", "https://dns.google/dns-query"),
        DohServer("Quad9", "https://dns.quad9.net/dns-query"),
    )
}

/** The SDK's resolver: the system one. */
class HenDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)

    companion object {
        @JvmField val LOCK = Any()
        @JvmField var instance: Dns? = null

        /** Builds the resolver; configure receives the client builder the SDK would use. */
        @JvmStatic
        fun create(configure: (Any?) -> Any?): Dns {
            configure(com.network.HttpClientBuilder())
            return HenDns()
        }
    }
}

object HenLines {
    @JvmField var logger: Any? = null
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun log(message: String, error: Boolean) {
        android.util.Log.println(if (error) android.util.Log.ERROR else android.util.Log.INFO, "HenLines", message)
    }

    /** No line server is reachable here, so there are no lines to load. */
    suspend fun loadLines() {}
}
