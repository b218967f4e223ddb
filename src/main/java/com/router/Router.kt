package com.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.routeinterceptor.RouteInterceptor
import com.routetable.RouteTable

/**
 * Opens a screen from a route such as "book/detail?bookId=1" (an http or https address opens as a
 * view intent): an interceptor may take the route
 * over, then a handler registered for its path, then what the route table holds for it (a screen,
 * or a RouteCall that handles the route). The query parameters reach the screen as extras.
 */
object Router {
    @JvmField val table = RouteTable()
    @JvmField val handlers = mutableMapOf<String, RouteCall>()
    @JvmField val interceptors = mutableListOf<RouteInterceptor>()

    @JvmStatic
    fun pathOf(uri: Uri): String = (uri.host?.let { "$it${uri.path.orEmpty()}" } ?: uri.path.orEmpty()).trim('/')

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, uri: Uri, extras: Bundle? = null, options: Bundle? = null, key: Any? = null): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") return start(context, Intent(Intent.ACTION_VIEW, uri), options)
        val path = pathOf(uri)
        val args = Bundle(extras ?: Bundle.EMPTY)
        if (uri.isHierarchical) uri.queryParameterNames.forEach { args.putString(it, uri.getQueryParameter(it)) }
        if (interceptors.any { it.intercept(context, path, args) }) return false
        handlers[path]?.let { it.call(RouteRequest(context, uri)); return true }
        val screen = table.routes[path] ?: return false
        if (RouteCall::class.java.isAssignableFrom(screen)) {
            (screen.getDeclaredConstructor().newInstance() as RouteCall).call(RouteRequest(context, uri))
            return true
        }
        return start(context, Intent(context, screen).putExtras(args), options)
    }

    /** Starts intent from context (in a new task when context is no activity). */
    private fun start(context: Context, intent: Intent, options: Bundle?): Boolean {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun open(context: Context, uri: Uri, extras: Bundle? = null, options: Bundle? = null, key: Any? = null) =
        navigate(context, uri, extras, options, key)
}

/** A route that runs code instead of opening a screen. */
interface RouteCall {
    fun call(request: RouteRequest)
}

/** A route being opened: where from, and the route (target: what it opens). */
class RouteRequest(val context: Context, val uri: Uri) {
    val target: Uri get() = uri
}
