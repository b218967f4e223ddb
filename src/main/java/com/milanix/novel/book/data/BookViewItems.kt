package com.milanix.novel.book.data

import com.c.data.ImageStatic

/* The book feed's rows that are shown by their own views. */

/** The banner's slot while it loads. */
class BannerPlaceholder

data class BannerItem(val title: String = "", val link: String = "", val imageStatic: ImageStatic? = null)

data class BannerLink(val data: List<BannerItem> = emptyList())

/** An ad row; data is the id of its ad place. */
data class AdHome(val data: String = "")
