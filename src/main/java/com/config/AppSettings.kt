package com.config

import com.sdk.RemoteConfig

object AppSettings {
    /** The key of the app's ad places; the server's remote config gives it. */
    @JvmStatic
    fun getMarketingKey(): String = RemoteConfig.getInstance().get("marketingKey", "", null) as String
}
