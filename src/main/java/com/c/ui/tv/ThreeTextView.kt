/*
 * Shows an end-aligned single-line main text, with two extra texts stacked at the left edge beside
 * it. onMeasure first runs the base measure and then builds the top and bottom layouts in whatever
 * width the main line leaves. When the height is not exact, it grows the measured height to fit
 * the stack. onDraw centres the stack vertically at the left compound padding, with lineGap
 * between the two texts only when both are present. The compound paddings count only the view
 * padding, the side drawable and a custom drawable gap. Layout-direction changes are ignored, and
 * horizontal scrolling is turned off once in init.
 */
package com.c.ui.tv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.res.Styleables
import kotlin.math.max

class ThreeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    private val topPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val bottomPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Used only when both the top and bottom layouts have a height above zero.
     */
    private val lineGap: Int
    private var topText: CharSequence?
    private var bottomText: String?

    private var topLayout: Layout? = null
    private var bottomLayout: Layout? = null
    /**
     * Used in the compound paddings in place of the base drawable padding.
     */
    private val drawablePaddingLeft: Int
    private val drawablePaddingRight: Int


    override fun getCompoundPaddingLeft(): Int {
        // Its result is not used; the left padding counts only the view padding, the left
        // drawable's intrinsic width and drawablePaddingLeft, e.g. 16 + 24 + 8 = 48.
        super.getCompoundPaddingLeft()

        val drawable = compoundDrawables[0] ?: return paddingLeft
        return paddingLeft + drawable.intrinsicWidth + drawablePaddingLeft
    }

    override fun getCompoundPaddingRight(): Int {
        val drawable = compoundDrawables[2] ?: return paddingRight

        return paddingRight + drawable.intrinsicWidth + drawablePaddingRight
    }

    /**
     * With this empty, left and right stay physical, so the stack is always drawn at the left.
     */
    override fun onRtlPropertiesChanged(layoutDirection: Int) {}

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val topHeight = topLayout?.height ?: 0
        val bottomHeight = bottomLayout?.height ?: 0
        val gap = if (topHeight > 0 && bottomHeight > 0) lineGap else 0
        val x = this.compoundPaddingLeft.toFloat()
        val viewHeight = height
        // Centres the stack, e.g. height 100, top 30, bottom 20 and gap 4 give y = 23.
        val y = (viewHeight - topHeight - bottomHeight - gap) / 2f

        topLayout?.let {
            canvas.save()
            canvas.translate(x, y)
            it.draw(canvas)
            canvas.restore()
        }

        bottomLayout?.let {
            canvas.save()
            canvas.translate(x, y + topHeight + gap)
            it.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Calls through this override do nothing; init calls the super version directly to turn
     * scrolling off.
     */
    override fun setHorizontallyScrolling(whether: Boolean) {
        // Don't scrolling.
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The stack gets the width left after the paddings and the main line, e.g. 300 - 48 - 16 =
        // 236, minus a 100px line, leaves 136; a spec size of 0 leaves no width, so both layouts
        // are null.
        val layoutWidth = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        val workWidth = layoutWidth - layout.getLineWidth(0).toInt()

        topLayout = buildLayout(topLayout, topText, topPaint, workWidth)
        bottomLayout = buildLayout(bottomLayout, bottomText, bottomPaint, workWidth)

        if (topLayout == null && bottomLayout == null) {
            return
        }

        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // An exact height is kept even when the stack does not fit.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            return
        }

        val topHeight = topLayout?.height ?: 0
        val bottomHeight = bottomLayout?.height ?: 0
        val gap = if (topHeight > 0 && bottomHeight > 0) lineGap else 0

        // e.g. 30 + 4 + 20 = 54 beats a main layout of 40; paddings of 8 and 8 make 70, which
        // replaces a measured 60.
        var suggestHeight = topHeight + gap + bottomHeight
        suggestHeight = max(suggestHeight, layout.height)
        suggestHeight = compoundPaddingTop + suggestHeight + compoundPaddingBottom
        suggestHeight = max(measuredHeight, suggestHeight)

        setMeasuredDimension(measuredWidth, suggestHeight)
    }

    companion object {
        /**
         * Uses a one-line BoringLayout when the text is simple and strictly narrower than width,
         * e.g. 120 within 136; otherwise a StaticLayout wraps it at width without extra padding.
         */
        private fun buildLayout(layout: Layout?, text: CharSequence?, textPaint: TextPaint, width: Int): Layout? {
            if (text.isNullOrEmpty()) {
                return null
            }

            // A layout is reused only for the same text at the same width.
            if (layout != null && layout.text == text && layout.width == width) {
                return layout
            }

            if (width < 1) {
                return null
            }

            val metrics = BoringLayout.isBoring(text, textPaint)

            return if (metrics != null && metrics.width < width) {
                BoringLayout.make(
                    text, textPaint,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f, 0f,
                    metrics, false
                )
            } else {
                StaticLayout.Builder
                        .obtain(text, 0, text.length, textPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setIncludePad(false)
                        .build()
            }
        }
    }

    init {
        val arr = this.context.obtainStyledAttributes(attrs, Styleables.ThreeTextView)
        // Both texts fall back to fixed colours of their own when unset, not to the main text
        // colour.
        val bottomTextColor = arr.getColor(1, -0x666667)
        val bottomTextSize = arr.getDimension(2, textSize)
        bottomText = arr.getString(0)
        lineGap = arr.getDimensionPixelSize(5, 0)
        val topTextColor = arr.getColor(8, -0xcccccd)
        // The top text defaults to 16dp, e.g. 32px at density 2.
        val defaultSize = resources.displayMetrics.density * 16f
        val topTextSize = arr.getDimension(9, defaultSize)
        val typefaceName = arr.getString(6)
        topText = arr.getString(7)

        drawablePaddingLeft = arr.getDimensionPixelSize(3, 0)
        drawablePaddingRight = arr.getDimensionPixelSize(4, 0)
        arr.recycle()

        topPaint.textAlign = Paint.Align.LEFT
        topPaint.color = topTextColor
        topPaint.textSize = topTextSize

        // The match is case-sensitive; any name containing "bold" gives bold sans-serif, and other
        // names are looked up as a family. bottomPaint keeps its default typeface.
        topPaint.typeface = if (typefaceName != null && typefaceName.contains("bold", false)) {
            Typeface.create("sans-serif", Typeface.BOLD)
        } else {
            Typeface.create(typefaceName, Typeface.NORMAL)
        }

        bottomPaint.textAlign = Paint.Align.LEFT
        bottomPaint.color = bottomTextColor
        bottomPaint.textSize = bottomTextSize

        textAlignment = TEXT_ALIGNMENT_TEXT_END
        // The end is given in the gravity too: with direction changes ignored, the text alignment
        // alone is never resolved, and the value would stay at the start.
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        setSingleLine()
        super.setHorizontallyScrolling(false)
    }
}
