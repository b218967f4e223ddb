package com.config

import android.app.Application
import android.content.Context
import com.quabeno.AppContext

object AppConfig2 {
    @JvmStatic
    fun get(): Application = AppContext.getApp()

    @JvmStatic
    fun getContext(): Context = AppContext.getApp().applicationContext

    /** The app config the server gave last. */
    @JvmStatic
    fun current() = com.appconfig.AppConfigProvider.get()
}
