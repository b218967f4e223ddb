package com.link

import android.net.Uri
import android.view.View
import com.common.LinkRoutes
import com.router.Router

/** Opens the route of a tapped link name (LinkRoutes), or the name itself as a route. */
class LinkClickHandler : (View, String) -> Unit {
    override fun invoke(view: View, name: String) {
        Router.open(view.context, Uri.parse(LinkRoutes.routes[name] ?: name))
    }
}
