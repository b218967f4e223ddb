/*
 * Hands the uri's event parameter to an EventReceiver context; with any other context, or without
 * the parameter, it does nothing.
 */
package com.milanix.novel.book.ui.detail

import com.core.EventReceiver
import com.router.RouteCall
import com.router.RouteRequest

class RouteEventCall : RouteCall {

    override fun call(request: RouteRequest) {
        val receiver = request.context as? EventReceiver
        receiver?.onEvent(request.uri.getQueryParameter("event") ?: return)
    }
}
