package com.settings

import androidx.lifecycle.MutableLiveData
import com.lifecycle.LiveValue
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.readersettings.ReaderState
import com.session.UserSession
import com.tencent.mmkv.MMKV

/** The book reader's settings as live values, kept in the "reader" store: text layout, theme, brightness (-1: the system's) and font. */
object ReaderSettings {
    private val kv get() = MMKV.mmkvWithID("reader")

    val typeset get() = ReaderState.typeset
    val pageTheme = MutableLiveData(ReaderTheme.all.firstOrNull { it.name == kv.decodeString("pageTheme") } ?: ReaderTheme.day)
    val brightness = MutableLiveData(kv.decodeInt("brightness", -100) / 100f)
    val selectedFontName = MutableLiveData(kv.decodeString("fontName") ?: "Default")
    val selectedRegularFont = MutableLiveData(kv.decodeString("regularFont").orEmpty())

    val eyeCare = MutableLiveData(kv.decodeBool("eyeCare", false))
    /** The auto-lock choice (index of book_read_auto_lock_times). */
    val lockMode = MutableLiveData(AppSettings.autoLockIndex())

    fun setEyeCare(on: Boolean) {
        kv.encode("eyeCare", on)
        eyeCare.value = on
    }

    fun setLockMode(index: Int) {
        AppSettings.getKv().encode("autoLockIndex", index)
        lockMode.value = index
    }

    fun selectFont(fontName: String, regularName: String) {
        kv.encode("fontName", fontName)
        kv.encode("regularFont", regularName)
        selectedFontName.value = fontName
        selectedRegularFont.value = regularName
    }

    fun setPageTheme(theme: ReaderTheme) {
        kv.encode("pageTheme", theme.name)
        pageTheme.value = theme
    }

    fun setBrightness(value: Float) {
        kv.encode("brightness", (value * 100).toInt())
        brightness.value = value
    }
}

/** Whether ads are off now (VIP, or ad-free time left) and whether auto reading may run. */
object AdFreeState {
    @JvmField val removeAdsState = LiveValue(UserSession.isVip() || AppSettings.adFreeUntilMs > System.currentTimeMillis())
    @JvmField val autoReadState = LiveValue(AppSettings.autoReadUntilMs > System.currentTimeMillis())
}
