package com.ext

import android.content.Intent
import android.net.Uri
import android.view.View

/** A tap on the view opens url in the browser; an empty url hides the view. */
fun View.bindLink(url: String) {
    visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
    setOnClickListener { it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}

/** A tap on the view opens route. */
fun View.routeOnClick(route: String) = com.ea.DatabaseBuilder.routeOnClick(this, route)
