/*
 * Shows one child view per reading page, chosen by the page's type: text pages, simple colored
 * debug pages and advert pages. Each child is created and added to this layout the first time its
 * page type appears, and bindPage hides every other child. Any other type, or a null page, hides
 * all children.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.isVisible

import com.ixretra.place.AdvertPlaceManager
import com.milanix.novel.book.ui.reader.data.ReadingPage

class NormalBodyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val vText: TextContentView by lazy { TextContentView(context, attrs).also { addView(it) } }
    private val vSimple: SimpleContentView by lazy { SimpleContentView(context, attrs).also { addView(it) } }
    private val vAdvert: AdvertContentView by lazy { AdvertContentView(context, attrs).also { addView(it) } }

    fun bindPage(page: ReadingPage?) {
        when (page?.type) {
            1 -> {
                vText.bind(page)
                for (child in children) {
                    // The lazy vText is created and added before this loop runs, so it is among
                    // the children and ends up as the only visible one.
                    child.isVisible = vText == child
                }
            }
            100 -> {
                vSimple.textView.text = "${SimpleContentView.counter}, ${page?.index}, ${page?.id}"
                // The color is chosen by page id modulo 4: id 6 picks colors[2], and a null id
                // picks colors[0].
                vSimple.setBackgroundColor(SimpleContentView.colors[(page?.id?.toInt() ?: 0) % 4])
                for (child in children) {
                    child.isVisible = vSimple == child
                }
            }
            10 -> {
                // The advert view is rebound only when the page changes, and guardPlace is called
                // only while it holds fewer than two children.
                if (vAdvert.page != page) {
                    vAdvert.page = page
                    if (vAdvert.childCount < 2) {
                        AdvertPlaceManager.guardPlace("reader_between_page", vAdvert, emptySet())
                    }
                }
                for (child in children) {
                    child.isVisible = vAdvert == child
                }
            }
            else -> {
                for (child in children) {
                    child.isVisible = false
                }
            }
        }
        // Requests a new layout so the visibility changes take effect.
        requestLayout()
    }
}
