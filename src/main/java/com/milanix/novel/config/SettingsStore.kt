package com.milanix.novel.config

import com.tencent.mmkv.MMKV

/** A settings object stored in its own MMKV store. */
interface SettingsStore {
    fun getKv(): MMKV
}

object Q {
    @JvmStatic
    fun a(thisRef: Any): MMKV = (thisRef as SettingsStore).getKv()
}
