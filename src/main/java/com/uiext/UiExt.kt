package com.uiext

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.router.Router

/** A tap on the text opens link: a web address in the browser, anything else as a route. */
fun TextView.applyTwitterLink(link: String) {
    setOnClickListener {
        if (link.startsWith("http")) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        else Router.open(context, Uri.parse(link), Bundle())
    }
}
