package com.routeinterceptor

import android.content.Context
import android.os.Bundle
import com.emptymap.EmptyMapProvider

/** A check run before a route opens; returning true takes the route over. These let routes through. */
class RouteInterceptor(private val params: EmptyMapProvider?, private val id: Int) {
    constructor() : this(null, -1)

    fun intercept(context: Context, path: String, args: Bundle): Boolean = false
}
