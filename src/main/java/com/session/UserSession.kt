package com.session

import androidx.lifecycle.MutableLiveData
import com.appconfig.AppConfigProvider
import com.c.data.Me
import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json

/** The signed-in user, kept in the "user" store; changes tells each new one. */
object UserSession {
    private val kv get() = MMKV.mmkvWithID("user")
    private var cached: Me? = null
    val changes = MutableLiveData<Me>()

    @JvmStatic
    val me: Me
        get() = cached ?: (kv.decodeString("me")?.let { Json.decodeFromString(Me.serializer(), it) } ?: Me()).also { cached = it }

    @JvmStatic
    fun setUser(me: Me) {
        cached = me
        kv.encode("me", Json.encodeToString(Me.serializer(), me))
        changes.postValue(me)
    }

    val kefuUrl get() = me.kefuUrl

    @JvmStatic
    fun isVip() = me.vip.expireTime > System.currentTimeMillis()

    /** Whole days of VIP left. */
    @JvmStatic
    fun vipDays() = if (isVip()) ((me.vip.expireTime - System.currentTimeMillis()) / 86_400_000L).toInt() else 0
}

fun appConfig() = AppConfigProvider.get()
