package com.config

import android.app.Application
import com.quabeno.AppContext

object AppConfig2 {
    @JvmStatic
    fun get(): Application = AppContext.getApp()
}
