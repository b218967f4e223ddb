package com.settings

import com.session.UserSession

/** The signed-in user's settings, and the player and coin switches (kept in SettingsStore). */
object AppSettings {
    @JvmField var autoPlay = SettingsStore.read(SettingsStore.autoPlayDelegate, 5)
    @JvmField var loopPlay = SettingsStore.read(SettingsStore.loopPlayDelegate, 6)
    @JvmField var mutePlay = SettingsStore.read(SettingsStore.mutePlayDelegate, 7)
    @JvmField var muted = mutePlay
    @JvmField var bzPlayer = SettingsStore.read(SettingsStore.bzPlayerDelegate, 4)
    @JvmField var autoCoinMovie = SettingsStore.read(SettingsStore.autoCoinMovieDelegate, 11)

    @JvmStatic
    var autoCoinTimes: Boolean
        get() = SettingsStore.read(SettingsStore.autoCoinTimesDelegate, 9)
        set(value) = SettingsStore.autoCoinTimesDelegate.setValue(SettingsStore, SettingsStore.properties[9], value)

    @JvmStatic
    var autoCoinComic: Boolean
        get() = SettingsStore.read(SettingsStore.autoCoinComicDelegate, 10)
        set(value) = SettingsStore.autoCoinComicDelegate.setValue(SettingsStore, SettingsStore.properties[10], value)

    @JvmStatic
    fun ensureInit() = UserSession.load()

    @JvmStatic
    fun isLoggedIn() = UserSession.isLogin()

    val profile get() = UserSession.me
}
