package com.adunit

import com.c.marketing.base.ItemInfo
import com.marketing.MarketingStore

object AdUnitPlaces {
    /** The ad to show at a place: its first one, or null when the place has none. */
    @JvmStatic
    fun pick(placeId: String): ItemInfo? = MarketingStore.places[placeId]?.items?.firstOrNull()
}
