package com.github.ihsg.patternlocker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.da.d

/**
 * Stand-in for the PatternLocker library's view (not served here): a 3x3 grid of cells, 0 to 8
 * row by row. A drag hits the cells it passes; the listener hears the start (e), each new hit (g),
 * the end with the hit list (d) and a clear (i). x marks the last pattern wrong (cells drawn red).
 * Cells are grey; hit cells take the hit cell view's colour (normalCellView's style by default).
 */
class PatternLockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField var x = false
    val normalCellView = DefaultLockerNormalCellView()
    private var hitCellView: HitCellView? = null
    private var listener: d? = null
    private val hits = mutableListOf<Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setHitCellView(view: HitCellView) {
        hitCellView = view
    }

    fun setOnPatternChangedListener(listener: d?) {
        this.listener = listener
    }

    private fun cellAt(px: Float, py: Float): Int? {
        val col = (px * 3 / width).toInt()
        val row = (py * 3 / height).toInt()
        return if (col in 0..2 && row in 0..2) row * 3 + col else null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hits.clear()
                x = false
                listener?.i(this)
                listener?.e(this)
                hit(event)
            }
            MotionEvent.ACTION_MOVE -> hit(event)
            MotionEvent.ACTION_UP -> listener?.d(this, hits.toList())
        }
        invalidate()
        return true
    }

    private fun hit(event: MotionEvent) {
        val cell = cellAt(event.x, event.y) ?: return
        if (cell !in hits) {
            hits.add(cell)
            listener?.g(this, hits.toList())
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cellW = width / 3f
        val cellH = height / 3f
        for (cell in 0..8) {
            paint.color = when {
                cell !in hits -> Color.GRAY
                x -> Color.RED
                else -> hitCellView?.dotColor ?: normalCellView.r.c
            }
            canvas.drawCircle((cell % 3 + 0.5f) * cellW, (cell / 3 + 0.5f) * cellH, minOf(cellW, cellH) / 6, paint)
        }
    }
}

/** The cells' style: r.c the colour of a hit dot, r.d that of the line between hits. */
class DefaultLockerNormalCellView {
    class Style(@JvmField var c: Int, @JvmField var d: Int)

    @JvmField val r = Style(Color.BLUE, Color.BLUE)
}

/** The look of a hit cell. */
open class HitCellView {
    var dotColor = Color.BLUE
    var lineColor = Color.BLUE
}
