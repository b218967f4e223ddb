package com.routetable

/** Route paths and the screens they open; the generated RouteLoader classes fill it. */
class RouteTable {
    @JvmField val routes = HashMap<String, Class<*>>()

    fun put(path: String, screen: Class<*>) {
        routes[path] = screen
    }
}
