/*
 * Boolean switches in the "settings" MMKV store, each read through a KvDelegates boolean delegate
 * paired with a property reference picked by index from properties.
 */
package com.settings

import com.M0.MathUtil
import com.milanix.novel.config.KvDelegates
import com.tencent.mmkv.MMKV

/** The player and coin switches, kept in the "settings" store under their property names. */
object SettingsStore : com.milanix.novel.config.SettingsStore {
    /**
     * Builds the reference a delegate receives, naming the Boolean getter of name, e.g.
     * "getAutoPlay()Z" for autoPlay.
     */
    private fun ref(name: String) = MathUtil.propertyRef(SettingsStore::class.java, name, "get${name.replaceFirstChar { it.uppercase() }}()Z", 0, com.sb.D.a)

    /**
     * Positions matter: callers pass indexes 4 to 11, and the reserved names only hold earlier
     * positions.
     */
    @JvmField val properties = arrayOf(
        "reserved0", "reserved1", "reserved2", "reserved3", "bzPlayer", "autoPlay", "loopPlay", "mutePlay",
        "reserved8", "autoCoinTimes", "autoCoinComic", "autoCoinMovie",
    ).map { ref(it) }.toTypedArray()

    @JvmField val bzPlayerDelegate = KvDelegates.booleanDelegate()
    @JvmField val autoPlayDelegate = KvDelegates.booleanDelegate()
    @JvmField val loopPlayDelegate = KvDelegates.booleanDelegate()
    @JvmField val mutePlayDelegate = KvDelegates.booleanDelegate()
    @JvmField val autoCoinTimesDelegate = KvDelegates.booleanDelegate()
    @JvmField val autoCoinComicDelegate = KvDelegates.booleanDelegate()
    @JvmField val autoCoinMovieDelegate = KvDelegates.booleanDelegate()

    override fun getKv(): MMKV = MMKV.mmkvWithID("settings")

    /**
     * index must point at the delegate's own name in properties, as AppSettings passes 5 with
     * autoPlayDelegate.
     */
    fun read(delegate: com.Vc.PropertyDelegate, index: Int) = delegate.getValue(this, properties[index]) as Boolean
}
