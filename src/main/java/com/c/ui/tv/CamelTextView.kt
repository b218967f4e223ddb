package com.c.ui.tv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.res.Styleables

class CamelTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Set only in init from the styled attributes, so the leading layout is rebuilt only when it
     * is null.
     */
    private val leadingText: String?
    /** The text drawn after the main text (an order's state); a change measures the view again. */
    var trailingText: String? = null
        set(value) {
            field = value
            requestLayout()
        }

    private val leadingPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val trailingPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Cached between measures and rebuilt by buildLayout; null means nothing is drawn on that side
     * and no padding is added.
     */
    private var leadingLayout: Layout? = null
    private var trailingLayout: Layout? = null


    /**
     * Adding the leading width here makes the base TextView place the main text after the leading
     * string, e.g. padding 8 plus a 30px leading layout gives 38.
     */
    override fun getCompoundPaddingLeft(): Int {
        return super.getCompoundPaddingLeft() + (leadingLayout?.width ?: 0)
    }

    override fun getCompoundPaddingRight(): Int {
        return super.getCompoundPaddingRight() + (trailingLayout?.width ?: 0)
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textY = layout.getLineBaseline(0) + (height - layout.height + compoundPaddingTop - compoundPaddingBottom) / 2f

        leadingLayout?.let {
            canvas.save()
            // Subtracting the side layout's own baseline puts its baseline on textY, so the
            // smaller text sits on the main text's baseline; it ends where the main text starts.
            canvas.translate(layout.getLineLeft(0) + compoundPaddingLeft - it.width, textY - it.getLineBaseline(0))
            it.draw(canvas)
            canvas.restore()
        }

        trailingLayout?.let { layout ->
            canvas.save()
            // The main layout's line coordinates do not include the left compound padding (the
            // padding and the leading width), so it is put back here.
            canvas.translate(
                this.layout.getLineRight(0) + compoundPaddingLeft,
                textY - layout.getLineBaseline(0)
            )

            layout.draw(canvas)
            canvas.restore()
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The side layouts must exist before super.onMeasure, because the base measure reads the
        // compound paddings, which include their widths.
        leadingLayout = buildLayout(leadingLayout, leadingText, leadingPaint)
        trailingLayout = buildLayout(trailingLayout, trailingText, trailingPaint)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * Returns null for null or empty text, text narrower than 1px, or text BoringLayout
         * rejects (it returns null for text that needs more than a simple one-line layout); such
         * text is neither drawn nor padded.
         */
        private fun buildLayout(layout: Layout?, text: String?, textPaint: TextPaint): Layout? {
            if (text.isNullOrEmpty()) {
                return null
            }

            // The side paints do not change after init, so equal text means the cached layout's
            // width still holds.
            if (layout != null && layout.text == text) {
                return layout
            }

            // The width is truncated, e.g. 23.7px becomes 23.
            val width = textPaint.measureText(text as CharSequence, 0, text.length).toInt()
            if (width < 1) {
                return null
            }

            val metrics = BoringLayout.isBoring(text, textPaint)

            return if (metrics != null) {
                BoringLayout.make(
                    text, textPaint,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f, 0f,
                    metrics, false
                )
            } else {
                null
            }
        }
    }

    init {
        val ta = this.context.obtainStyledAttributes(attrs, Styleables.CamelTextView)

        val leadingTextColor = ta.getColor(1, currentTextColor)
        // When unset, a side text is two thirds of the main text size, e.g. 18px gives 12px; the
        // same default applies to the trailing size.
        val leadingTextSize = ta.getDimension(2, textSize * 2f / 3f)

        val trailingTextColor = ta.getColor(4, currentTextColor)
        val trailingTextSize = ta.getDimension(5, textSize * 2f / 3f)

        leadingText = ta.getString(0)
        trailingText = ta.getString(3)

        ta.recycle()

        leadingPaint.textAlign = Paint.Align.LEFT
        leadingPaint.color = leadingTextColor
        leadingPaint.textSize = leadingTextSize
        // The main paint's typeface is copied once here, so both side strings start in the main
        // text's face.
        leadingPaint.typeface = paint.typeface

        trailingPaint.textAlign = Paint.Align.LEFT
        trailingPaint.color = trailingTextColor
        trailingPaint.textSize = trailingTextSize
        trailingPaint.typeface = paint.typeface

        setSingleLine()
        setHorizontallyScrolling(false)
    }
}
