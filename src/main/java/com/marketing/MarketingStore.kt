package com.marketing

import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.json.JsonUtils
import com.tencent.mmkv.MMKV

/** The ad places from the server, by id, with their JSON kept under "appMarketing". */
object MarketingStore {
    @JvmField val mmkvLazy: com.cb.v<MMKV> = com.ub.a.T { MMKV.defaultMMKV() }
    @JvmField val places = LinkedHashMap<String, AdPlaceInfo>()

    fun save(info: AppMarketingInfo) {
        mmkvLazy.value.encode("appMarketing", JsonUtils.adapterFor(AppMarketingInfo::class.java).toJson(info))
        info.data.forEach { places[it.id] = it }
    }
}
