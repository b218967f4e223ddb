package com.config

import android.app.Application
import com.prefs.DeviceParams

/** The app as the request headers describe it. */
object ClientInfo {
    @JvmField var application: Application? = null
    @JvmField val gaid = DeviceParams.gaid
}
