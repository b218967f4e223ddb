package com.ea

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ext.SystemBars
import com.router.Router

/** Screen helpers: the system bars of a screen, and views that open a route. */
object DatabaseBuilder {
    @JvmStatic
    fun systemBars(activity: Activity) = SystemBars(activity)

    @JvmStatic
    fun of(activity: Activity) = SystemBars(activity)

    /** value dp in pixels. */
    @JvmStatic
    fun dp(res: android.content.res.Resources, value: Float) = value * res.displayMetrics.density

    @JvmStatic
    fun routeOnClick(view: View, route: String) {
        view.setOnClickListener { Router.open(it.context, Uri.parse(route), Bundle()) }
    }

    @JvmStatic
    fun bindRandomUrl(view: View, url: String) = routeOnClick(view, url)
}
