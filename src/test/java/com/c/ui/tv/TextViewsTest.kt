/*
 * Draws custom text views and a list divider into bitmaps with native graphics and checks where
 * ink lands. It covers CamelTextView's marks on both sides of an order amount, ThreeTextView's
 * caption beside a gold count, and DividerDecoration's lines between rows. inflate and draw give
 * views that are really measured and laid out; inked tells whether any pixel in a column range has
 * non-zero alpha.
 */
package com.c.ui.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextViewsTest {
    private fun inflate(layout: Int): View {
        // The AppCompat theme is needed for the AppCompat-based layouts to inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        return LayoutInflater.from(context).inflate(layout, null)
    }

    /** Measures view (unbounded, or width px), lays it out and draws it; the pixels it drew. */
    private fun draw(view: View, width: Int = 0): Bitmap {
        // UNSPECIFIED lets the view pick its own size; the height is always measured this way.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) else spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The bitmap has the measured size, so a view measuring zero in either direction would
        // make createBitmap throw.
        return Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /**
     * ushr 24 takes the alpha byte of an ARGB pixel; from is inclusive and to is exclusive.
     */
    private fun Bitmap.inked(from: Int, to: Int) = (from until to).any { x -> (0 until height).any { y -> getPixel(x, y) ushr 24 != 0 } }

    @Test
    fun theOrderAmountHasItsCurrencyBeforeAndItsStateAfterOnTheSameLine() {
        val amount = inflate(com.milanix.novel.user.R.layout.item_order).findViewById<CamelTextView>(com.milanix.novel.user.R.id.amount)
        amount.text = "6.00"
        val pixels = draw(amount)
        val own = amount.paint.measureText("6.00")
        assertTrue(amount.compoundPaddingLeft > 0 && amount.compoundPaddingRight > 0)
        // The width must fit the text plus both side paddings, so the side drawings do not overlap
        // the amount.
        assertTrue(amount.measuredWidth >= own + amount.compoundPaddingLeft + amount.compoundPaddingRight)
        assertTrue(pixels.inked(0, amount.compoundPaddingLeft))
        assertTrue(pixels.inked(pixels.width - amount.compoundPaddingRight, pixels.width))
        // A left padding stays blank: the currency and the state keep to the amount's sides.
        amount.setPadding(30, 0, 0, 0)
        val padded = draw(amount)
        // With a left padding of 30, columns 0 to 29 stay blank, and ink starts inside
        // compoundPaddingLeft, which now includes those 30 px.
        assertTrue(!padded.inked(0, 30) && padded.inked(30, amount.compoundPaddingLeft))
        // The right-hand drawing still fills the last 20 columns.
        assertTrue(padded.inked(padded.width - 20, padded.width))
    }

    @Test
    fun theGoldCountIsDrawnWithItsTwoLineCaptionBesideIt() {
        val mine = inflate(com.novel.app.R.layout.fragment_mine) as ViewGroup
        val gold = mine.findViewById<ThreeTextView>(com.novel.app.R.id.gold)
        gold.text = "120"
        val pixels = draw(gold, 600)
        // The view is taller than one text line because its caption takes two lines.
        assertTrue(gold.measuredHeight > gold.lineHeight)
        // The value stands at the end; the caption is drawn in the room left at the start.
        assertTrue(gold.layout.getLineLeft(0) > gold.layout.width / 2)
        assertTrue(pixels.inked(0, 200))
        // Narrower, the caption wraps to the width left beside the value.
        val wide = gold.measuredHeight
        draw(gold, 200)
        // At 200 px the caption wraps into more lines, so the view grows taller than it was at 600
        // px.
        assertTrue(gold.measuredHeight > wide)
    }

    @Test
    fun theChapterListsDividerIsAStraightLineInItsColourBetweenRowsOnly() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val list = androidx.recyclerview.widget.RecyclerView(context)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        list.adapter = object : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : androidx.recyclerview.widget.RecyclerView.ViewHolder(View(context).apply { minimumHeight = 40 }) {}
            override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {}
        }
        // ORing in 0xFF000000 makes the colour opaque, so drawn pixels can be compared exactly.
        val color = context.getColor(com.milanix.novel.comic.R.color.divider) or 0xFF000000.toInt()
        list.addItemDecoration(com.jalvenex.DividerDecoration(4).apply { setDividerStyle(color, 2f) })
        val pixels = draw(list, 300)
        val rowBottom = list.getChildAt(0).bottom
        // Finds the first row, at x = 150, that has exactly the divider colour.
        val lineY = (0 until pixels.height).first { y -> pixels.getPixel(150, y) == color }
        // The line must lie within 2 px of the first row's bottom edge.
        assertTrue(lineY in rowBottom - 2..rowBottom + 2)
        // Every column across the 300 px width has the colour, so the line is straight and runs
        // the full width.
        assertTrue((0 until 300).all { x -> pixels.getPixel(x, lineY) == color })
        // None under the last row.
        assertTrue((list.getChildAt(2).top + 2 until pixels.height).none { y -> pixels.getPixel(150, y) == color })
    }
}
