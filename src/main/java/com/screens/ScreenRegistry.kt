package com.screens

/** The shelf and history pages by key ("shelf_book", "history_comic" ...). */
object ScreenRegistry {
    @JvmField val screens = LinkedHashMap<String, Class<*>>()

    @JvmStatic
    fun register(screen: Class<*>, key: String) {
        screens[key] = screen
    }
}
