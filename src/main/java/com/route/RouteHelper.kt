/*
 * Hands a view and a route to DatabaseBuilder.routeOnClick, callable statically from Java.
 */
package com.route

import android.view.View
import com.ea.DatabaseBuilder

object RouteHelper {
    @JvmStatic
    fun bindRoute(view: View, route: String) = DatabaseBuilder.routeOnClick(view, route)
}
