package com.app

import com.tencent.mmkv.MMKV

/** App settings shown on the home screen. */
object AppSettings {
    /** The home banner shows the bundled background instead of the current banner's blurred image. */
    var useDefaultBanner: Boolean
        get() = MMKV.defaultMMKV().decodeBool("useDefaultBanner", false)
        set(value) {
            MMKV.defaultMMKV().encode("useDefaultBanner", value)
        }
}
