package com.config

import com.quabeno.AppContext

import android.app.Application
import com.prefs.DeviceParams

/** The app as the request headers describe it. */
object ClientInfo {
    @JvmField var application: Application? = null
    @JvmField val gaid = DeviceParams.gaid

    /** The client as the event reports name it: app version and device. */
    @JvmStatic
    fun current(): String = "android/" + com.toast.ToastHelper.getVersionName(AppContext.getContext()) + "/" + android.os.Build.MODEL
}
