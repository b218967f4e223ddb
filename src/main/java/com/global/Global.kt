package com.global

import com.alvovia.EventBusKt
import com.alvovia.VersionedLiveData
import com.appconfig.AppConfigProvider
import com.c.data.Me
import com.core.data.Tab
import com.session.UserSession
import java.util.concurrent.ConcurrentHashMap

/** The main screen's tabs: those of the app config, or these five. */
object AppConfig {
    private val defaultTabs = listOf(
        Tab("home", "Books"), Tab("comic", "Comics"), Tab("shelf", "Shelf"), Tab("movie", "Movies"), Tab("mine", "Me"),
    )

    val tabs: List<Tab> get() = AppConfigProvider.get()?.tabs?.takeIf { it.isNotEmpty() } ?: defaultTabs
}

/** The app's events, each the event bus's holder of its key, so postEvent(key) reaches their observers. */
object Events {
    @Suppress("UNCHECKED_CAST")
    private fun of(key: String): VersionedLiveData {
        val map = EventBusKt.bus.byKey.value as ConcurrentHashMap<String, VersionedLiveData>
        return map.getOrPut(key) { VersionedLiveData() }
    }

    val loginEvent get() = of("login")
    val logoutEvent get() = of("logout")
    val vipEvent get() = of("vip")
    val switchTabEvent get() = of("switchTab")
    val refreshEvent get() = of("refresh")
}

object UserManager {
    val userChanged get() = UserSession.changes

    fun currentUser(): Me = UserSession.me

    fun isVip() = UserSession.isVip()

    /** The user as it changes (VIP time among the rest). */
    val vipState get() = UserSession.userState
}
