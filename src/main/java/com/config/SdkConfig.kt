package com.config

/** The Hen reporting SDK: on once it is set up with its key, for this app id. */
object SdkConfig {
    @JvmField var appId: String = ""

    @JvmStatic
    fun isEnabled(): Boolean = com.hensdk.HenConfig.isReady()
}
