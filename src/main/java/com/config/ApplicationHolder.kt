package com.config

import com.appstate.ItemTypes
import com.itemtype.ItemViewType

import com.itemtype.LayoutItemType
import com.itemtype.ViewItemType
import com.ixleza.ItemBinder
import com.milanix.novel.book.R
import com.milanix.novel.book.data.AdBanner1
import com.milanix.novel.book.data.AdBanner2
import com.milanix.novel.book.data.BannerParent
import com.milanix.novel.book.data.BookCoverRow
import com.milanix.novel.book.ui.read.AdBanner1View

/** The item types that the shared list views show. */
object ApplicationHolder {
    @JvmField
    val videoBinders: List<ItemViewType> = ItemTypes.movieTypes

    @JvmStatic
    fun comicBinders(): Array<ItemViewType> = ItemTypes.comicTypes.toTypedArray()

    @JvmStatic
    fun listBinders(): Array<ItemViewType> = ItemTypes.bookTypes.toTypedArray()

    /** The item types of the video lists. */
    @JvmStatic
    fun secondary(): Array<ItemViewType> = ItemTypes.movieTypes.toTypedArray()

    @JvmStatic
    fun movieBinders(): Array<ItemViewType> = ItemTypes.movieTypes.toTypedArray()

    /** The end-of-book page's rows: the two ad slots, the title and the recommended books. */
    @JvmStatic
    fun primary(): Array<ItemViewType> = arrayOf(
        ViewItemType(AdBanner1::class.java, AdBanner1View::class.java, null),
        LayoutItemType(AdBanner2::class.java, R.layout.item_book_end_ad, ItemBinder(null, 4)),
        LayoutItemType(BannerParent::class.java, R.layout.item_book_end_title, ItemBinder(null, 4)),
        LayoutItemType(BookCoverRow::class.java, R.layout.item_book_cover_row, ItemBinder(null, 4)),
    )
}
