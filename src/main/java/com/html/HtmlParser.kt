package com.html

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlParser {
    /** The styled text of html; handler gets the tags Android does not know. */
    @JvmStatic
    fun fromHtml(html: String, handler: Html.TagHandler?): Spanned =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, handler)
}
