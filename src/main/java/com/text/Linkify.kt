package com.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

/** The text with its <a href="name"> links made tappable: a tap hands the view and the name to onLink. */
fun linkify(text: String, onLink: (View, String) -> Unit): CharSequence {
    val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        spanned.removeSpan(span)
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLink(widget, span.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spanned
}

@JvmName("linkifyText")
fun String.linkify(onLink: (View, String) -> Unit) = linkify(this, onLink)
