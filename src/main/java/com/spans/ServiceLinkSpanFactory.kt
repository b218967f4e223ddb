package com.spans

import android.view.View

/** A tapped link of a text that is itself a link: taps the text, which opens its address. */
class ServiceLinkSpanFactory : (View, String) -> Unit {
    override fun invoke(view: View, name: String) {
        view.performClick()
    }
}
