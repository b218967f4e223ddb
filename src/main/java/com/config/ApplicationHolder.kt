package com.config

import com.appstate.ItemTypes
import com.itemtype.ItemViewType

/** The item types that the shared list views show. */
object ApplicationHolder {
    @JvmField
    val videoBinders: List<ItemViewType> = ItemTypes.movieTypes

    @JvmStatic
    fun comicBinders(): Array<ItemViewType> = ItemTypes.comicTypes.toTypedArray()

    @JvmStatic
    fun listBinders(): Array<ItemViewType> = ItemTypes.bookTypes.toTypedArray()

    @JvmStatic
    fun movieBinders(): Array<ItemViewType> = ItemTypes.movieTypes.toTypedArray()
}
