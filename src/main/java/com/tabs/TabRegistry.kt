package com.tabs

/** The main screen's tab pages by the tab names the app config uses ("home", "comic" ...). */
object TabRegistry {
    @JvmField val tabs = LinkedHashMap<String, Class<*>>()
}
