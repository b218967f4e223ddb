package com.appstate

import com.itemtype.ItemViewType

/** The item types of the movie, book and comic lists, filled at start-up. */
object ItemTypes {
    @JvmField
    val movieTypes = mutableListOf<ItemViewType>()

    @JvmField
    val bookTypes = mutableListOf<ItemViewType>()

    @JvmField
    val comicTypes = mutableListOf<ItemViewType>()
}
