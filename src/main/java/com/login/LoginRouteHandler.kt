package com.login

import com.alvovia.EventBusKt
import com.router.RouteCall
import com.router.RouteRequest

/** The "login" route has no screen: it asks the app (the main screen) to sign in. */
class LoginRouteHandler : RouteCall {
    override fun call(request: RouteRequest) {
        EventBusKt.postEvent("login")
    }
}
