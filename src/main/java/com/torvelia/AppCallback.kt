package com.torvelia

import com.milanix.novel.app.base.App
import com.milanix.novel.config.ReportHelper

/** Id 0: when the app goes to the background, the reporter is woken to send what it holds. */
class AppCallback(private val app: App, private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        ReportHelper.reporter?.reaWaken()
        return Unit
    }
}
