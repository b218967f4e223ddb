package com.c.marketing.base

import com.c.data.ImageStatic

/** One ad of a place: its image and the link it opens. */
data class ItemInfo(val link: String? = null, val image: ImageStatic = ImageStatic()) {
    fun linkUrl(): String? = link

    fun imageStatic(): ImageStatic = image
}

/** One ad place: its id and its ads. */
data class AdPlaceInfo(val id: String = "", val items: List<ItemInfo> = emptyList())

data class AppMarketingInfo(val data: List<AdPlaceInfo> = emptyList())
