package com.prefs

import com.cb.v
import com.tencent.mmkv.MMKV

/** The device's own values: the "device" store (uuid) and the advertising id. */
object DeviceParams {
    @JvmField
    val lazyStore: v<AppStorage> = com.ub.a.T { AppStorage(MMKV.mmkvWithID("device")) }

    /** No advertising-id service runs here, so the id is empty. */
    @JvmField
    val gaid: v<String> = com.ub.a.T { "" }

    @JvmStatic
    fun store(): AppStorage = lazyStore.value
}
