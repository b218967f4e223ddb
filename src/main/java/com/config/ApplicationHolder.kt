package com.config

import com.appstate.ItemTypes
import com.binder.ItemBinder

/** The item types that the shared list views show. */
object ApplicationHolder {
    @JvmField
    val videoBinders: List<ItemBinder> = ItemTypes.movieTypes

    @JvmStatic
    fun comicBinders(): Array<ItemBinder> = ItemTypes.comicTypes.toTypedArray()

    @JvmStatic
    fun listBinders(): Array<ItemBinder> = ItemTypes.bookTypes.toTypedArray()

    @JvmStatic
    fun movieBinders(): Array<ItemBinder> = ItemTypes.movieTypes.toTypedArray()
}
