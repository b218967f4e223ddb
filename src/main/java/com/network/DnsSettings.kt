package com.network

import com.fd.s

/** The resolver that the app's own clients use; null means the system resolver. */
object DnsSettings {
    @JvmField
    var dns: s? = null
}
