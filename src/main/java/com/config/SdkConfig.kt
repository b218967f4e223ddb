package com.config

import com.app.helpers.AppHelper

/** The Hen reporting SDK: on while AppHelper.enabled, for this app id. */
object SdkConfig {
    @JvmField var appId: String = ""

    @JvmStatic
    fun isEnabled(): Boolean = AppHelper.enabled
}
