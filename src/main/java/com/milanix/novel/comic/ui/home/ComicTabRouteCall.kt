/*
 * Handles a tab route by first navigating to the main route when the foreground activity's class
 * name lacks MainActivity, then switching to the tab named by the request target.
 */
package com.milanix.novel.comic.ui.home

import android.net.Uri
import android.os.Bundle
import com.config.AppConfig2
import com.appstate.TabRouter
import com.navigation.RouteOptionsFactory
import com.router.RouteCall
import com.router.RouteRequest
import com.router.Router

class ComicTabRouteCall : RouteCall {

    override fun call(routeRequest: RouteRequest) {
        val activity = AppConfig2.currentActivity()
        if (activity != null) {
            val className = activity.componentName.className
            if (!className.contains("MainActivity")) {
                val uri = Uri.parse("main")
                Router.navigate(routeRequest.context, uri, Bundle(), null, RouteOptionsFactory.create(uri, "parse(uri)"))
            }
        }
        // Runs even when no current activity is known, so only the main-route hop is skipped.
        val scheme = routeRequest.target.toString()
        TabRouter.instance.switchTo(scheme)
    }
}
