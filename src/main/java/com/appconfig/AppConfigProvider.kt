package com.appconfig

import com.c.data.AppConfig
import com.json.JsonUtils
import com.session.UserSession
import com.tencent.mmkv.MMKV

/** The app config the server gave last, kept ("appConfig" in the default store) for the next start. */
object AppConfigProvider {
    private val kv get() = MMKV.defaultMMKV()
    private var config: AppConfig? = null

    @JvmStatic
    fun get(): AppConfig? = config ?: kv.decodeString("appConfig")?.let { JsonUtils.adapterFor(AppConfig::class.java).b(it) }?.also { config = it }

    @JvmStatic
    fun getConfig() = get()

    @JvmStatic
    fun set(config: AppConfig) {
        this.config = config
        kv.encode("appConfig", JsonUtils.adapterFor(AppConfig::class.java).toJson(config))
    }
}

object AppSettings {
    @JvmStatic
    val currentUser get() = UserSession.me

    fun isLoggedIn() = UserSession.isLogin()

    fun isVip() = UserSession.isVip()

    fun vipDays() = UserSession.vipDays()

    /** The code the user gives to redeem a VIP gift: their invite code. */
    fun exchangeCode() = currentUser.inviteCode

    fun supportEmail() = AppConfigProvider.get()?.foreverRandom?.email.orEmpty()
}
