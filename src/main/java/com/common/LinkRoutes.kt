package com.common

/** A screen told of the "linkEvent?event=" links tapped in its texts. */
interface LinkEventListener {
    fun onLinkEvent(event: String)
}

/** The route each link name in the app's texts opens (a name with no entry is a route itself). */
object LinkRoutes {
    val routes = HashMap<String, String>()
}
