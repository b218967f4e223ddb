package com.config

import com.c.data.InitData

/** Whether ads show: the server's init data switches them on ("adEnabled" = "1"). */
object AdFlags {
    @JvmField val instance = this
    /** Free minutes of auto reading a day (init config "autoReadMinutes", 30 when not given). */
    @JvmField val autoReadMinutes = ConfigValue { initData?.config?.get("autoReadMinutes")?.toLongOrNull() ?: 30L }
    private var autoReadMinutesValue = 0L
    /** The flags' properties as the Java callers index them: 5 the auto-reading minutes. */
    @JvmField val properties: Array<kotlin.reflect.KProperty<*>> = Array(6) { ::autoReadMinutesValue }
    @JvmField var initData: InitData? = null
    @JvmField var initialized = false

    /** Whether the reader's download button is hidden (init config "downloadHidden" = "1"). */
    @JvmStatic
    fun isDownloadHidden(): Boolean = initData?.config?.get("downloadHidden") == "1"

    @JvmStatic
    fun isEnabled(): Boolean = initData?.config?.get("adEnabled") == "1"

    /** Whether a tap on the splash's countdown skips it. */
    @JvmField var splashEnabled = true

    /** Whether gold can be bought and earned (init config "goldEnabled" = "1"). */
    @JvmStatic
    fun isGoldEnabled(): Boolean = initData?.config?.get("goldEnabled") == "1"

    /** Whether the server offers VIP lines (init config "vipLine" = "1"). */
    @JvmStatic
    fun hasVipLine(): Boolean = initData?.config?.get("vipLine") == "1"
}

/** A value of the server's init config, read as a property. */
class ConfigValue(private val read: () -> Any) {
    operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Any = read()
}
