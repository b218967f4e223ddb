package com.session

import com.appconfig.AppConfigProvider
import com.c.data.Me
import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json

/** The signed-in user, kept in the "user" store; changes tells each new one. */
object UserSession {
    /** The user as it changes (a redeemed code, a refresh). */
    @JvmField val userState = com.lifecycle.LiveValue<Me?>(null)

    private val kv get() = MMKV.mmkvWithID("user")
    private var cached: Me? = null
    val changes = com.z1.E()

    @JvmStatic
    val me: Me
        get() = cached ?: (kv.decodeString("me")?.let { Json.decodeFromString(Me.serializer(), it) } ?: Me()).also { cached = it }

    @JvmStatic
    fun setUser(me: Me) {
        cached = me
        kv.encode("me", Json.encodeToString(Me.serializer(), me))
        changes.i(me)
        userState.postValue(me)
    }

    val kefuUrl get() = me.kefuUrl

    val nickname get() = me.nickname

    @JvmStatic
    val user get() = me

    /** Reads the stored user, so that the first use does not. */
    @JvmStatic
    fun load() {
        me
    }

    /** Whether someone (a guest too) is signed in. */
    @JvmStatic
    fun isLogin() = me.token.isNotEmpty()

    @JvmStatic
    fun isVip() = me.vip.expireTime > System.currentTimeMillis()

    /** Whole days of VIP left. */
    @JvmStatic
    fun vipDays() = if (isVip()) ((me.vip.expireTime - System.currentTimeMillis()) / 86_400_000L).toInt() else 0
}

fun appConfig() = AppConfigProvider.get()
