package com.ads.advert.base

/** One ad unit of a place: its channel, unit id and weight in the place's random pick. */
data class UnitInfo(val channel: String = "", val unitId: String = "", val weight: Int = 0)

/** An ad place and the units it picks from. */
data class PlaceInfo(val name: String = "", val units: List<UnitInfo> = emptyList())
