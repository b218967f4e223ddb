package com.adshow

import com.milanix.novel.config.AppUtils

/** Actions of the ad and reward timers, by kind: 29 a tick of the auto-reading time left (seconds). */
class ShowAdAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        AppUtils.log("auto read left $value")
        return Unit
    }
}
