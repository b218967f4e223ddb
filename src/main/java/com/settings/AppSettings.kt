package com.settings

import com.Vc.PropertyDelegate
import com.milanix.novel.config.KvDelegates
import com.milanix.novel.config.SettingsStore as KvStore
import com.session.UserSession
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** The signed-in user's settings, the player and coin switches (kept in SettingsStore), and the reader's times ("app" store): auto reading and ad-free until (ms), the auto-lock choice. */
object AppSettings : KvStore {
    override fun getKv(): MMKV = MMKV.mmkvWithID("app")

    @JvmField val instance = this
    @JvmField val autoReadUntil = KvDelegates.longDelegate()
    @JvmField val adFreeUntil = KvDelegates.longDelegate()
    var autoReadUntilMs: Long
        get() = autoReadUntil.getValue(this, properties[9]) as Long
        set(value) = autoReadUntil.setValue(this, properties[9], value)
    var adFreeUntilMs: Long
        get() = adFreeUntil.getValue(this, properties[10]) as Long
        set(value) = adFreeUntil.setValue(this, properties[10], value)
    /** The settings' properties as the Java callers index them: 9 auto reading, 10 ad free. */
    @JvmField val properties: Array<KProperty<*>> = Array(11) { if (it == 10) ::adFreeUntilMs else ::autoReadUntilMs }

    @JvmStatic
    fun autoLockIndex() = getKv().decodeInt("autoLockIndex", 0)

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

    val userInfo get() = UserSession.me

    /** The signed-in user as it changes. */
    val settingsLiveData get() = UserSession.userState

    /** Whether a chapter is unlocked by watching ads rather than by gold (the unlock dialog's switch). */
    fun getUnlockFlag() = getKv().decodeBool("unlockByAds", false)

    fun setUnlockFlag(byAds: Boolean) = getKv().encode("unlockByAds", byAds)
}
