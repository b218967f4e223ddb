/*
 * A vertical comic reader built on a RecyclerView. Init sets up a vertical list with ComicAdapter
 * and no item animations, then observes the shared view model. updateListEvent diffs model.items
 * into the adapter and restores the model's saved position. scrollEvent smooth-scrolls by two
 * thirds of the screen height. Touch interception turns still taps in the top or bottom third into
 * scrollEvent posts and middle taps into tapEvent. When model.canScroll() is false, it blocks
 * upward drags and releases in those outer thirds. The context must be an AppCompatActivity.
 */
package com.belvalix.lib.comic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ub.AppGlobals
import com.comicreader.ComicAdapter
import com.comicreader.ComicDiffCallback
import com.comicreader.ReaderItemTouchListener
import com.comicreader.ReaderScrollListener
import com.comicreader.ReaderViewModel
import com.detail.DetailViewModelProducer
import com.extras.DefaultExtras
import com.comiclib.RequestBuilder
import com.databinding.ReaderBinding
import androidx.recyclerview.widget.DiffUtil
import com.lazyinit.ViewInitializer
import androidx.lifecycle.ViewModelLazy
import com.M0.MathUtil
import kotlin.math.abs

class VerticalReaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Declared above init because property initializers run in order, and init already reads
     * binding through this lazy.
     */
    private val bindingLazy = AppGlobals.lazy(ViewInitializer(context, 15, this))
    private val adapter = ComicAdapter()
    /**
     * Throws ClassCastException if the view is inflated with any other context; the observers are
     * also tied to this activity's lifecycle.
     */
    private val activity = context as AppCompatActivity
    val model by ViewModelLazy(
        ReaderViewModel::class,
        DetailViewModelProducer(this, 0),
        DetailViewModelProducer(this, 1),
        DefaultExtras(5),
    )

    private var downX = 0F
    private var downY = 0F
    var lastPosition = -1

    private val pageWidth get() = width
    private val pageHeight get() = height

    init {
        isClickable = true
        val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(ReaderScrollListener(this))
        binding.recyclerView.addOnItemTouchListener(ReaderItemTouchListener(this))

        model.updateListEvent.observe(activity) {
            postRefresh()
        }
        // Only the sign of the posted value matters; a null distance means no scroll.
        model.scrollEvent.observe(activity) { index ->
            val y = eventScroll(index) ?: return@observe
            binding.recyclerView.smoothScrollBy(0, y)
        }
    }

    /**
     * Returns a pixel distance: with a screen height of 2400, dy > 0 gives 2400 - 800 = 1600 and
     * dy < 0 gives 800 - 2400 = -1600. It returns null when the model reports scrolling stopped or
     * dy is zero.
     */
    private fun eventScroll(dy: Int): Int? {
        if (model.isScrollStopped) {
            RequestBuilder.log("eventScroll -- stop chapterIndex=${model.chapterIndex}")
            return null
        }
        val itemCount = adapter.itemCount
        if (dy > 0) {
            val point = RequestBuilder.screenSize(activity.windowManager)
            return point.y.let { it - it / 3 }
        }
        if (dy < 0) {
            val point = RequestBuilder.screenSize(activity.windowManager)
            return point.y / 3 - point.y
        }
        return null
    }

    private fun postRefresh() {
        RequestBuilder.log("eventUpdateList: start---")
        // Posting defers the refresh to a later pass of the UI thread, outside any layout that is
        // in progress.
        binding.recyclerView.post { refreshList() }
    }

    private fun refreshList(){
        val itemList = model.items
        val list = adapter.data
        // The diff must be taken before the adapter's own list is cleared and refilled in place;
        // otherwise the old contents would be lost and the diff would be wrong.
        val diff = DiffUtil.calculateDiff(ComicDiffCallback(itemList, list))
        list.clear()
        list.addAll(itemList)
        diff.dispatchUpdatesTo(adapter)
        val lm = binding.recyclerView.layoutManager as LinearLayoutManager
        // Expected to hold at least two values, the position and the pixel offset.
        val scrollPosition = model.scrollPosition()
        val position = scrollPosition[0]
        val offset = scrollPosition[1]
        lm.scrollToPositionWithOffset(position, offset)
        RequestBuilder.log("eventUpdateList: end--- $position | $offset")
    }

    /**
     * Set on ACTION_DOWN and cleared once a gesture is consumed, so one press yields at most one
     * tap action.
     */
    private var tapCandidate = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                tapCandidate = true
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Runs before the tap check, so when scrolling is off any release in the outer
                // thirds is swallowed, e.g. y < 400 or y > 800 for a height of 1200. CANCEL is
                // handled the same way as UP.
                if ((ev.y < pageHeight / 3 || ev.y > pageHeight * 2 / 3) && !model.canScroll()) {
                    tapCandidate = false
                    return true
                }
                if (tapCandidate) {
                    tapCandidate = false
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    // Movement of up to 5 px on both axes counts as a tap.
                    if (dx <= 5 && dy <= 5) {
                        // 点击上三分之一向上翻动，下三分之一向下翻动
                        if (ev.y < pageHeight / 3) {
                            downX = 0F
                            downY = 0F
                            model.scrollEvent.post(-50)
                            return true
                        }
                        if (ev.y > pageHeight * 2 / 3) {
                            downX = 0F
                            downY = 0F
                            model.scrollEvent.post(50)
                            return true
                        }
                        // A middle tap is not consumed; the event still goes on to super.
                        MathUtil.emit(model.tapEvent)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive value means the finger moved upward by that many pixels since the
                // press.
                val dy = downY - ev.y
                if (dy > 5 && !model.canScroll()) {
                    tapCandidate = false
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Every access casts the lazily created view binding to ReaderBinding.
     */
    private val binding get() = bindingLazy.value as ReaderBinding
}
