package com.store

import com.milanix.novel.config.DownloadSettings

/** The day the download count belongs to. */
object DownloadPrefs {
    val downloadDay: String get() = DownloadSettings.downloadDate.getValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[1]) as String
}
