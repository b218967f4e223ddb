package com.zb

import com.httpsetup.HttpClientSetup

/** The app's helpers under this minified name. */
object H {
    /** The setup every client of the app shares. */
    @JvmStatic
    fun c(builder: com.fd.H) {
        HttpClientSetup.configure(builder.builder)
    }
}
