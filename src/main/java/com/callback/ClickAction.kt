package com.callback

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.router.Router

/** A tap in the comic reader: kind 6 (the VIP prompt of a locked chapter) opens the VIP page. */
class ClickAction(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        Router.open(view.context, Uri.parse("user/vip"), Bundle())
    }
}
