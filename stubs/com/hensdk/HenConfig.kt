package com.hensdk

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * Stand-in for the Hen line/DoH SDK's configuration (the vendor SDK is not here): the app, its
 * channel and key, and the SDK's MMKV store.
 */
object HenConfig {
    @JvmField var application: Application? = null
    @JvmField var channel: String = ""
    @JvmField var appKey: String = ""
    @JvmField val store = Store()

    class Store {
        @JvmField var mmkv: MMKV? = null
    }

    @JvmStatic
    fun getApp(): Application = application ?: error("HenConfig.application is not set")

    @JvmStatic
    fun isReady(): Boolean = application != null && appKey.isNotBlank()
}
