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

    /** The version of the app config in use: its content's hash, new whenever the server's config changes. */
    val configVersion get() = current().hashCode()

    /** The screen in front, if any. */
    @JvmStatic
    fun currentActivity() = com.core.ActivityStack.topActivity()

    /** The app's build flags (none set). */
    @JvmField
    var flags = 0

    /** Whether the homes show the continue-reading card (until it is used). */
    @JvmField
    var showContinueReading = true
}
