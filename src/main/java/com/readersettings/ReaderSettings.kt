/*
 * Keeps the reader's settings in the "reader" MMKV store and mirrors them in LiveData for the
 * views. ReaderState reads each value once, on first use, and only updateTypeset writes both the
 * store and its LiveData.
 */
package com.readersettings

import androidx.lifecycle.MutableLiveData
import com.milanix.novel.book.ui.reader.data.Typeset
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.tencent.mmkv.MMKV

/** The reader's stored settings ("reader" store). */
object AppSettings {
    private val kv get() = MMKV.mmkvWithID("reader")

    var typeset: Typeset
        get() = Typeset(kv.decodeInt("fontSize", 18).toFloat(), kv.decodeInt("lineSpacing", 150) / 100f)
        set(value) {
            // Font size is kept as an Int, so 18.6 is stored as 18.
            kv.encode("fontSize", value.fontSize.toInt())
            // Spacing is kept as a whole percent: 1.5 is stored as 150 and read back as 150 / 100f
            // = 1.5.
            kv.encode("lineSpacing", (value.lineSpacing * 100).toInt())
        }

    var isNight: Boolean
        get() = kv.decodeBool("isNight", false)
        set(value) { kv.encode("isNight", value) }

    var themeNightName: String
        get() = kv.decodeString("themeNightName") ?: "Night"
        set(value) { kv.encode("themeNightName", value) }

    var themeDayName: String
        get() = kv.decodeString("themeDayName") ?: "Day"
        set(value) { kv.encode("themeDayName", value) }

    var pageTurnMode: PageTurnMode
        get() = PageTurnMode.valueOf(kv.decodeString("pageTurnMode") ?: PageTurnMode.Cover.name)
        set(value) { kv.encode("pageTurnMode", value.name) }
}

/** The reader's live settings, observed by the reader's views. */
object ReaderState {
    val typeset = MutableLiveData(AppSettings.typeset)
    val nightMode = MutableLiveData(AppSettings.isNight)
    /**
     * The theme name follows the night flag as it was at first use.
     */
    val themeName = MutableLiveData(if (AppSettings.isNight) AppSettings.themeNightName else AppSettings.themeDayName)
    val pageTurnMode = MutableLiveData(AppSettings.pageTurnMode)

    fun updateTypeset(value: Typeset) {
        AppSettings.typeset = value
        typeset.value = value
    }
}
