package com.milanix.novel.config

import com.c.data.InitData
import com.json.JsonUtils
import com.tencent.mmkv.MMKV

/** The init data the server gave last, kept as JSON ("initJson" in the "init" store) for an offline start. */
object InitDataStore : SettingsStore {
    @JvmField val properties = arrayOf(
        com.M0.MathUtil.propertyRef(InitDataStore::class.java, "initJson", "getInitJson()Ljava/lang/String;", 0, com.sb.D.a),
    )

    @JvmField val initJsonDelegate = KvDelegates.stringDelegate()

    override fun getKv(): MMKV = MMKV.mmkvWithID("init")

    /** The stored init data, or empty data when none is stored. */
    fun load(): InitData =
        (initJsonDelegate.getValue(this, properties[0]) as String?)?.let { JsonUtils.adapterFor(InitData::class.java).b(it) } ?: InitData()

    fun local() = load()
}
