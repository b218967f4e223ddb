package com.ext

import android.content.Intent
import android.net.Uri
import android.view.View

/** A tap on the view opens url: a route its screen, a web address the browser; an empty url hides the view. */
fun View.bindLink(url: String) {
    visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
    setOnClickListener { com.router.Router.open(it.context, Uri.parse(url)) }
}

/** A tap on the view opens route. */
fun View.routeOnClick(route: String) = com.ea.DatabaseBuilder.routeOnClick(this, route)

/** Puts text on the clipboard (under label) and says it was copied. */
fun android.content.Context.copyText(label: String, text: String) {
    (getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).setPrimaryClip(android.content.ClipData.newPlainText(label, text))
    com.toast.ToastHelper.show(this, com.novel.app.R.string.common_copied)
}

/** Offers text to the apps that take shared text, under the chooser title title. */
fun android.content.Context.shareText(text: String, title: String? = null) =
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title))
