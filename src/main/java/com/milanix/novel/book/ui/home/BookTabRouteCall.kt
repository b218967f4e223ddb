/*
 * Sends a route request to LinkHandler.open, opening the "main" route first when needed. The check
 * is a substring test on the class name of the current activity.
 */
package com.milanix.novel.book.ui.home

import android.net.Uri
import android.os.Bundle
import com.config.AppConfig2 as AppConfig
import com.appstate.TabRouter as LinkHandler
import com.router.RouteCall
import com.router.RouteRequest
import com.router.Router

/**
 * 当前页面不是 MainActivity 时，先打开主页，再把请求的链接交给链接处理器打开。
 */
class BookTabRouteCall : RouteCall {
    override fun call(request: RouteRequest) {
        val activity = AppConfig.currentActivity()
        // A null current activity skips the main-page step.
        if (activity != null && !activity.componentName.className.contains("MainActivity")) {
            Router.navigate(request.context, Uri.parse("main"), Bundle())
        }
        LinkHandler.open(request.target.toString())
    }
}
