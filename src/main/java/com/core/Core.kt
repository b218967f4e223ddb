package com.core

import com.iget.datareporter.DataReporter
import okhttp3.OkHttpClient

/** The API client's shared state: its client, the session and the error callback. */
object ApiClient {
    @JvmField var client: OkHttpClient? = null
    @JvmField var callback: ((Throwable) -> kotlin.Unit)? = null
    @JvmField var sessionId: String = ""
    @JvmField var authToken: String = ""
}

/** The plain client for downloads outside the API. */
object PlainHttp {
    @JvmField var client: OkHttpClient? = null
}

object Reporter {
    lateinit var dr: DataReporter
}

/** The app's build environment. */
object AppEnv {
    @JvmStatic
    fun getConfig(): Map<String, Any> = mapOf("debug" to false)
}

/** The signed-in user and its changes. */
object UserState {
    val me get() = com.session.UserSession.me
    val changes get() = com.session.UserSession.changes
    /** The privacy switches: recommendations and ads picked for the user, kept across launches. */
    var personalizedRecommend by booleanPref(true)
    var personalizedAds by booleanPref(true)

    fun isLoggedIn() = com.session.UserSession.isLogin()

    fun isVip() = com.session.UserSession.isVip()

    fun vipDays() = com.session.UserSession.vipDays()

    /** The header's figures: the free comic unlocks left, and the invite code. */
    fun primaryStat() = "${me.freeComicTimes} free unlocks"

    fun secondaryStat() = "Invite code ${me.inviteCode}"
}

fun currentAppConfig() = com.appconfig.AppConfigProvider.get()

/** The app lock's gesture pattern ("" = none), kept in the "lock" store as its cells joined by ",". */
object LockSettings {
    private val kv get() = com.tencent.mmkv.MMKV.mmkvWithID("lock")

    @JvmStatic
    fun password(): String = kv.decodeString("pattern") ?: ""

    @JvmStatic
    fun pattern() = password()

    @JvmStatic
    fun setPassword(pattern: String) {
        kv.encode("pattern", pattern)
    }
}

/** The lines and text domains the server gave (the "domains" store of DomainSettings). */
object DomainStore {
    private val kv = com.milanix.novel.config.DomainSettings.INSTANCE
    private val properties = com.milanix.novel.config.DomainSettings.delegatedProperties

    val lines get() = com.milanix.novel.config.DomainSettings.lineList.getValue(kv, properties[8]) as com.c.data.LineList

    var txtDomains: com.c.data.DomainTxtList
        get() = com.milanix.novel.config.DomainSettings.txtRemote.getValue(kv, properties[7]) as com.c.data.DomainTxtList
        set(value) = com.bd.PolymorphicHolder.putParcelable(kv, properties[7], value)
}

/** The routes the app opens for named places, as the init data sets them. */
object RouteUrls {
    @JvmField val paths = LinkedHashMap<String, String>()
}

/** A flag kept across launches in the "prefs" store (com.common.PrefDelegates). */
fun booleanPref(default: Boolean) = com.common.PrefDelegates.boolean(default)

/** A screen that takes the events of "linkEvent?event=" routes. */
interface EventReceiver {
    fun onEvent(event: String)
}

/** The screens of the app, the one in front last (com.appstate.AppLifecycle keeps it). */
object ActivityStack {
    private val activities = ArrayList<android.app.Activity>()

    @JvmStatic
    fun topActivity(): android.app.Activity? = activities.lastOrNull()

    fun resumed(activity: android.app.Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun destroyed(activity: android.app.Activity) {
        activities.remove(activity)
    }
}
