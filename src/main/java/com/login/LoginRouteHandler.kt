package com.login

import android.content.Context
import android.os.Bundle
import com.alvovia.EventBusKt

/** The "login" route has no screen: it asks the app (the main screen) to sign in. */
class LoginRouteHandler {
    fun handle(context: Context, path: String, args: Bundle): Boolean {
        EventBusKt.postEvent("login")
        return true
    }
}
