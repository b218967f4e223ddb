package com.config

import com.sdk.RemoteConfig

object AppSettings {
    /** The key of the app's ad places; the server's remote config gives it. */
    @JvmStatic
    fun getMarketingKey(): String = RemoteConfig.getInstance().get("marketingKey", "", null) as String

    // The settings screen's switches, each showing the setting its listener writes
    // (SettingsSwitchListener): 0 auto play, 1 loop play, 2 mute, 3 to 5 automatic coins for
    // episodes, comics and movies, 6 the other player.
    val infoNotice get() = com.settings.AppSettings.autoPlay
    val autoAd get() = com.settings.AppSettings.loopPlay
    val cacheKill get() = com.settings.AppSettings.mutePlay
    val preloadImg get() = com.settings.AppSettings.autoCoinTimes
    val nightMode get() = com.settings.AppSettings.autoCoinComic
    val lineVip get() = com.settings.AppSettings.autoCoinMovie
    val notifyContent get() = com.settings.AppSettings.bzPlayer

    @JvmStatic
    fun isLoggedIn() = com.session.UserSession.isLogin()

    val userInfo get() = com.session.UserSession.me

    /** The user's settings from the server (the comic category among them). */
    val config get() = com.session.UserSession.me

    /** The signed-in user as a live value, set by saveUser. */
    @JvmField val settings = com.z1.H()

    /** Keeps me as the signed-in user. */
    @JvmStatic
    fun saveUser(me: com.c.data.Me) {
        com.session.UserSession.setUser(me)
        settings.postValue(me)
    }
}
