package com.c.marketing.base

/** One ad place: its id, whether it shows and the ad it shows. */
data class AdPlaceInfo(val id: String = "", val enabled: Boolean = false, val image: String = "", val link: String = "")

data class AppMarketingInfo(val data: List<AdPlaceInfo> = emptyList())
