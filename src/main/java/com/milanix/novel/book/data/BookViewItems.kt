package com.milanix.novel.book.data

import com.c.data.ImageStatic

/* The book feed's rows that are shown by their own views. */

/** The banner's slot while it loads. */
class BannerPlaceholder

data class BannerItem(val title: String = "", val link: String = "", val imageStatic: ImageStatic? = null)

data class BannerLink(val data: List<BannerItem> = emptyList())

/** An ad row; data is the id of its ad place. */
data class AdHome(val data: String = "")

/** A native ad row of the home feed; data is its ad place. */
data class AdNative1(val data: String = "")

const val VIEW_TYPE_BANNER_1 = 1
const val VIEW_TYPE_BANNER_2 = 2
const val VIEW_TYPE_TITLE = 3

/** A row of the end-of-book page: its view type, the ad place (value), its name and data. */
data class BookEndItem(val viewType: Int, val value: String = "", val name: String = "", val data: Any? = null)

/** The end page's head ad; data is its ad place. */
data class AdBanner1(val item: BookEndItem) {
    val data: String get() = item.value
}

/** The end page's foot ad; data is its ad place. */
data class AdBanner2(val item: BookEndItem) {
    val data: String get() = item.value
}

/** The title row over the end page's recommendations. */
data class BannerParent(val item: BookEndItem)

/** A recommended book on the end page; bookModule tells where it was shown. */
data class BookCoverRow(val book: com.bookend.RecommendBook)
