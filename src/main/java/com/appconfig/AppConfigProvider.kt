package com.appconfig

import com.c.data.AppConfig
import com.session.UserSession

/** The app config the server gave last. */
object AppConfigProvider {
    private var config: AppConfig? = null

    @JvmStatic
    fun get() = config

    @JvmStatic
    fun getConfig() = config

    @JvmStatic
    fun set(config: AppConfig) {
        this.config = config
    }
}

object AppSettings {
    @JvmStatic
    val currentUser get() = UserSession.me
}
