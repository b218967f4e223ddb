package com.res

import com.novel.app.R

/** The attribute sets of the app's custom text views. */
object Styleables {
    val CamelTextView: IntArray = R.styleable.CamelTextView
    val ThreeTextView: IntArray = R.styleable.ThreeTextView
}
