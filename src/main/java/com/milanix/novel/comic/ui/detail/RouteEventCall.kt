/*
 * Passes a route's "event" query parameter to the request context if that context is an
 * EventReceiver, and otherwise does nothing.
 */
package com.milanix.novel.comic.ui.detail

import com.core.EventReceiver
import com.router.RouteCall
import com.router.RouteRequest

class RouteEventCall : RouteCall {
    override fun call(request: RouteRequest) {
        (request.context as? EventReceiver)?.also {
            it.onEvent(request.uri.getQueryParameter("event") ?: return)
        }
    }
}
