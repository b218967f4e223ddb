package com.settings

import com.session.UserSession

/** The signed-in user's settings. */
object AppSettings {
    @JvmStatic
    fun ensureInit() = UserSession.load()

    @JvmStatic
    fun isLoggedIn() = UserSession.isLogin()

    val profile get() = UserSession.me
}
