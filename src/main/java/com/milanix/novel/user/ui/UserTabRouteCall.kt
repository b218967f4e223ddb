/*
 * Opens a tab route. When the top activity's class name does not contain "MainActivity", it first
 * navigates to "main". With no top activity, that step is skipped and the tab is opened directly
 * with the request's URI string.
 */
package com.milanix.novel.user.ui

import android.net.Uri
import android.os.Bundle
import com.core.ActivityStack
import com.appstate.TabRouter
import com.nav.RouteOptions
import com.router.Router
import com.router.RouteCall
import com.router.RouteRequest

/**
 * 不在主页面时先回到主页面，再跳转请求的页面
 */
class UserTabRouteCall : RouteCall {

    override fun call(request: RouteRequest) {
        val activity = ActivityStack.topActivity()
        if (activity != null) {
            val localClassName = activity.componentName.className
            // This is a substring match, so any activity class whose name contains "MainActivity"
            // counts as the main page.
            if (!localClassName.contains("MainActivity")) {
                val bundle = Bundle()
                val uri = Uri.parse("main")
                Router.navigate(request.context, uri, bundle, null, RouteOptions())
            }
        }
        TabRouter.shared.open(request.uri.toString())
    }
}
