/*
 * Keeps the device's ids in the MMKV store "device", opened through getKv.
 */
package com.config

import com.M0.MathUtil
import com.milanix.novel.config.KvDelegates
import com.milanix.novel.config.SettingsStore
import com.tencent.mmkv.MMKV

/** The device's ids in the "device" store: [1] is the generated uuid. */
object DeviceIdHolder : SettingsStore {
    @JvmField val instance = this
    /**
     * Two property references, installId then uuid; their order gives each its index.
     */
    @JvmField val properties = arrayOf(
        MathUtil.propertyRef(DeviceIdHolder::class.java, "installId", "getInstallId()Ljava/lang/String;", 0, com.sb.D.a),
        MathUtil.propertyRef(DeviceIdHolder::class.java, "uuid", "getUuid()Ljava/lang/String;", 0, com.sb.D.a),
    )
    @JvmField val uuidDelegate = KvDelegates.stringDelegate()

    /**
     * Looked up on every call rather than cached.
     */
    override fun getKv(): MMKV = MMKV.mmkvWithID("device")
}
