package com.config

import com.c.data.InitData

/** Whether ads show: the server's init data switches them on ("adEnabled" = "1"). */
object AdFlags {
    @JvmField val instance = this
    @JvmField var initData: InitData? = null
    @JvmField var initialized = false

    fun isEnabled(): Boolean = initData?.config?.get("adEnabled") == "1"

    /** Whether a tap on the splash's countdown skips it. */
    @JvmField var splashEnabled = true

    /** Whether the server offers VIP lines (init config "vipLine" = "1"). */
    @JvmStatic
    fun hasVipLine(): Boolean = initData?.config?.get("vipLine") == "1"
}
