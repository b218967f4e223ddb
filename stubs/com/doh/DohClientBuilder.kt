package com.doh

import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import java.net.InetAddress

/** Shim: okhttp-dnsoverhttps' DnsOverHttps.Builder under its minified name (ctor args are the default mask). */
class DohClientBuilder(mask: Int, flag: Boolean) {
    @JvmField var client: OkHttpClient? = null
    @JvmField var url: HttpUrl? = null
    @JvmField var bootstrapHosts: List<InetAddress>? = null

    fun build(): Dns {
        val builder = DnsOverHttps.Builder().client(client!!).url(url!!)
        bootstrapHosts?.let { builder.bootstrapDnsHosts(it) }
        return builder.build()
    }
}
