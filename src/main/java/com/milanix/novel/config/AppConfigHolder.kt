package com.milanix.novel.config

/** The remote switches the app reads as one object: skipCount caps how often a play unit shows. */
object AppConfigHolder {
    class Config(val skipCount: Int)

    val config: Config
        get() = Config((com.sdk.RemoteConfig.getInstance().get("skipCount", 3, null) as Number).toInt())
}
