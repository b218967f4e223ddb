package com.routing

import android.net.Uri

object RouteKeys {
    /** The key a route is opened with: its uri; name says where it came from. */
    @JvmStatic
    fun forUri(uri: Uri, name: String): Uri = uri
}
