package com.ads.advert.base

@kotlinx.serialization.Serializable
/** One ad unit of a place: its channel, unit id and weight in the place's random pick. */
data class UnitInfo(val channel: String = "", val unitId: String = "", val weight: Int = 0)

@kotlinx.serialization.Serializable
/** An ad place and the units it picks from. */
data class PlaceInfo(val name: String = "", val units: List<UnitInfo> = emptyList())
