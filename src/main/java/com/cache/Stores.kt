package com.cache

import com.prefs.PrefStore
import com.tencent.mmkv.MMKV

object Stores {
    /** The Hen reporting SDK's events waiting to be sent. */
    @JvmField val eventStore: Lazy<PrefStore> = lazy { PrefStore(MMKV.mmkvWithID("mHenEvent")) }
}
