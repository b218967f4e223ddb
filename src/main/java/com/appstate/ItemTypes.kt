package com.appstate

import com.binder.ItemBinder

/** The item types of the movie, book and comic lists, filled at start-up. */
object ItemTypes {
    @JvmField
    val movieTypes = mutableListOf<ItemBinder>()

    @JvmField
    val bookTypes = mutableListOf<ItemBinder>()

    @JvmField
    val comicTypes = mutableListOf<ItemBinder>()
}
