package com.htmltag

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/** The app's texts use only tags Android knows; any other tag is left out, its text kept. */
class HtmlTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {}
}
