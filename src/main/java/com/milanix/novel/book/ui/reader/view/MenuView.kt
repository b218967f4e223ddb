/*
 * Runs the reader's overlay menu: a top bar and a bottom bar that slide in and out, a fading mask,
 * a chapter slider, and the catalog, settings and theme panels, where opening one closes the
 * others. The layout is inflated lazily through BindingInflater, and the view reads and writes the
 * activity-scoped ReaderState and BookStateModel. The first time the view becomes visible, every
 * listener and observer is wired once and both bars are parked off screen; show() then slides them
 * in and hide() slides them out. Download progress comes from ReaderState and from the global
 * "downing" and "over" events, and it sets downloadPending, which show() and hide() use to show or
 * clear the download label.
 */
package com.milanix.novel.book.ui.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.config.AdFlags
import com.anim.animateSlide
import com.anim.statusBarHeight
import com.app.AppGlobals
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookState
import com.binding.ReaderMenuBinding
import com.bookstate.BookStateModel
import com.event.observeEvent
import com.clicks.clickWithDebounce
import com.ext.lifecycleLazy
import com.google.android.material.slider.Slider
import com.ext.routeOnClick as bindRoute
import com.readerstate.ReaderState
import com.router.Router
import com.util.formatDuration
import com.util.getStr
import com.util.logD
import com.util.notifyChange

import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class MenuView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Both view models come from the host activity's ViewModelStore, so this view shares its
     * instances with anything else that asks that activity for them.
     */
    private val reader: ReaderState by ViewModelLazy(
        ReaderState::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    private val state: BookStateModel by ViewModelLazy(
        BookStateModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    /**
     * The binding is created through BindingInflater on first access, and the context must be a
     * LifecycleOwner or this cast fails when the view is constructed.
     */
    private val bindingLazy = lifecycleLazy(this.context as LifecycleOwner, BindingInflater(this))

    private val binding: ReaderMenuBinding
        get() = bindingLazy.value as ReaderMenuBinding

    /**
     * The view only works inside an AppCompatActivity; any other context throws a
     * ClassCastException at construction.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    /**
     * Set at the end of the one-time setup in onVisibilityChanged so that later visibility changes
     * do not register listeners and observers a second time.
     */
    private var initialized = false

    private var onHiddenListener: (() -> Unit)? = null

    /**
     * True once a download update has come in since the last hide; show() uses it to display
     * txtDownload, and hide() clears it.
     */
    private var downloadPending: Boolean = false

    private fun setCatalogVisible(isVisible: Boolean) {
        // Acts only when both the panel's visibility and the button's selection differ from the
        // target, so repeating a request does nothing.
        if (
            binding.catalog.isVisible != isVisible &&
            binding.btnCatalog.isSelected != isVisible
        ) {
            resetPanels()
            binding.btnCatalog.isSelected = isVisible
            if (isVisible) binding.catalog.show()
            else binding.catalog.hide()
            // The chapter prev/next controls are hidden whenever a panel is open and come back
            // when it closes.
            binding.lytChapterController.isVisible = !isVisible
        }
    }

    private fun setSettingsVisible(visible: Boolean) {
        if (binding.settings.isVisible != visible && binding.btnSetting.isSelected != visible) {
            resetPanels()
            binding.btnSetting.isSelected = visible
            binding.settings.isVisible = visible
            binding.lytChapterController.isVisible = !visible
        }
    }

    private fun setFontVisible(visible: Boolean) {}

    private fun setThemVisible(visible: Boolean) {
        // Unlike the catalog and settings toggles, this returns early if either the panel
        // visibility or the button selection already matches the target.
        if (binding.setThem.isVisible == visible || binding.btnThem.isSelected == visible) {
            return
        }
        resetPanels()
        binding.btnThem.isSelected = visible
        binding.setThem.isVisible = visible
        binding.lytChapterController.isVisible = !visible
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Setup runs once, on the first change to VISIBLE; later shows skip it.
        if (visibility != VISIBLE || initialized) return

        binding.chapterSlider.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The range is refreshed on each touch-down so the slider follows the current
                // chapterCount, and the tip appears for the current chapter before any drag.
                binding.chapterSlider.valueTo = reader.book.chapterCount.toFloat()
                binding.txtChapterTip.isVisible = true
                updateChapterTip(reader.book.chapterIndex)
            }
            // Returning false leaves the touch to the slider's own handling.
            false
        }
        binding.chapterSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) updateChapterTip(value.toInt())
        }
        binding.chapterSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                binding.txtChapterTip.isVisible = false
                // The jump happens only when the drag ends; during the drag only the tip text
                // changes.
                reader.jumpToChapter(slider.value.toInt())
            }
        })
        binding.btnPrev.setOnClickListener {
            val slider = binding.chapterSlider
            // Clamped at 1: for example, from 1 the value stays at 1 and the reader is asked for
            // chapter 1 again.
            slider.value = if (slider.value > 1f) slider.value - 1 else 1f
            reader.jumpToChapter(slider.value.toInt())
        }
        binding.btnNext.setOnClickListener {
            val slider = binding.chapterSlider
            // Clamped at chapterCount: with 30 chapters and value 30, the value stays at 30.
            slider.value = if (slider.value < reader.book.chapterCount) slider.value + 1
            else reader.book.chapterCount.toFloat()
            reader.jumpToChapter(slider.value.toInt())
        }
        binding.btnBack.setOnClickListener { activity.finish() }
        binding.btnFeedback.clickWithDebounce(1000L) {
            val url = "book/report?bookId=${reader.book.bookId}&chapterId=${reader.chapterId}"
            val bundle = Bundle()
            val uri = Uri.parse(url)
            Router.navigate(context, uri, bundle, null, uri.path)
        }
        binding.btnDownload.clickWithDebounce(1000L) {
            reader.downloadRequest.value = Unit
        }
        // The favorite button is shown only while the book is not a favorite, so tapping it adds
        // the book and hides the button.
        binding.btnFavor.isVisible = !state.isFavorite()
        binding.btnFavor.clickWithDebounce(1000L) {
            val favorite = !state.isFavorite()
            // Copies the current BookState with the flipped flag as its first argument, then fires
            // favorChanged so observers pick up the change.
            state.bookState.value = (state.bookState.value as BookState).copy(favorite)
            binding.btnFavor.isVisible = !favorite
            notifyChange(state.favorChanged)
        }
        binding.btnShare.clickWithDebounce(1000L) {
            state.shareEvent.value = Unit
        }
        binding.txtTime.clickWithDebounce(1000L) {
            setSettingsVisible(true)
        }
        binding.btnCatalog.setOnClickListener { setCatalogVisible(!it.isSelected) }
        binding.btnComment.bindRoute("book/comments?bookId=${reader.book.bookId}")
        binding.btnSetting.setOnClickListener { setSettingsVisible(!it.isSelected) }
        binding.btnThem.setOnClickListener { setThemVisible(!it.isSelected) }

        binding.lytTop.setPadding(0, binding.lytTop.statusBarHeight(), 0, 0)
        // UNSPECIFIED specs let the bars report their natural heights before layout, and these
        // heights set the off-screen offsets below.
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED)
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
        binding.lytTop.measure(widthSpec, heightSpec)
        binding.lytBottom.measure(widthSpec, heightSpec)
        // Start both bars off screen so that show() can slide them in
        binding.lytTop.translationY = -binding.lytTop.measuredHeight.toFloat()
        binding.lytBottom.translationY = binding.lytBottom.measuredHeight.toFloat()

        state.readTimeVisibility.observe(activity) {
            binding.txtTime.isVisible = state.isReadTimeVisible()
        }
        reader.downloadNotify.observe(activity) { code ->
            logD("eventDownloadNotify $code")
            binding.txtDownload.isVisible = true
            // -100 marks the download as finished
            updateDownloadState(code == -100)
        }
        reader.allDownloaded.observe(activity) { isAllDownloaded ->
            if (isAllDownloaded == null) {
                logD("isAllDownloaded fail $isAllDownloaded")
                return@observe
            }
            // The download button stays hidden when AdFlags hides downloads or when every chapter
            // is already downloaded.
            binding.btnDownload.isVisible = !AdFlags.isDownloadHidden() && !isAllDownloaded
        }
        reader.closeMenuEvent.observe(activity) {
            hide()
        }
        // These global download events apply only when the download in progress belongs to this
        // book.
        activity.observeEvent("downing") { _: String ->
            if (AppGlobals.downloadingBookId != reader.book.bookId) return@observeEvent
            binding.txtDownload.isVisible = true
            updateDownloadState(false)
            logD("download  EVENT_DOWNING " + AppGlobals.downloadStatus)
        }
        activity.observeEvent("over") { _: String ->
            if (AppGlobals.downloadingBookId != reader.book.bookId) return@observeEvent
            binding.txtDownload.isVisible = true
            updateDownloadState(true)
            // On "over", the global status goes back to "waiting" and the downloading book id is
            // cleared.
            AppGlobals.downloadStatus = "waiting"
            AppGlobals.downloadingBookId = ""
            logD("download  EVENT_OVER " + AppGlobals.downloadStatus)
        }

        initialized = true
    }

    fun setOnHiddenListener(listener: (() -> Unit)?) {
        onHiddenListener = listener
    }

    fun isShowing(): Boolean {
        // False while the top bar sits above its resting position, as it does after the one-time
        // setup and during the hide slide.
        return isVisible && binding.lytTop.translationY >= 0
    }

    fun show() {
        visibility = VISIBLE
        binding.lytTop.animateSlide(0) {}
        binding.lytBottom.animateSlide(0) {}
        binding.txtTime.isVisible = state.isReadTimeVisible()
        binding.txtTime.text = String.format(getStr(R.string.book_read_read_time), formatDuration(state.readTime))
        binding.lytMask.animate().alpha(1f).start()
        // Keeps valueTo at least 2 and value at least 1. With one chapter the range becomes 1..2
        // and the slider is disabled, until a later show finds more chapters.
        binding.chapterSlider.valueTo =
            (if (reader.book.chapterCount > 1) reader.book.chapterCount else 2).toFloat()
        binding.chapterSlider.value =
            (if (reader.book.chapterIndex > 0) reader.book.chapterIndex else 1).toFloat()
        binding.chapterSlider.isEnabled = reader.book.chapterCount >= 2
        binding.btnFavor.isVisible = !state.isFavorite()
        // The label shows only if a download update came in after the last hide.
        binding.txtDownload.visibility =
            if (downloadPending) VISIBLE else GONE
    }

    fun hide() {
        // Resets both bars to their resting position first, so each slide-out starts from 0 and
        // moves in the opposite direction of its show slide.
        binding.lytTop.translationY = 0f
        binding.lytTop.animateSlide(-1) {}
        setCatalogVisible(false)
        binding.lytBottom.translationY = 0f
        // The theme and settings panels close, and the hidden listener runs, only in this slide's
        // callback; the catalog closes at once.
        binding.lytBottom.animateSlide(1) {
            visibility = GONE
            setThemVisible(false)
            setSettingsVisible(false)
            onHiddenListener?.invoke()
        }
        binding.lytMask.animate().alpha(0f).start()
        if (downloadPending) {
            binding.txtDownload.visibility = GONE
            downloadPending = false
        }
    }

    /**
     * Clears every panel and button selection, including the font panel; each panel toggle calls
     * this before opening its own panel.
     */
    fun resetPanels() {
        binding.btnCatalog.isSelected = false
        binding.catalog.hide()
        binding.btnSetting.isSelected = false
        binding.settings.isVisible = false
        binding.btnThem.isSelected = false
        binding.setThem.isVisible = false
        binding.setFont.isVisible = false
    }

    fun updateChapterTip(chapterIndex: Int) {
        // Shows progress with one truncated decimal: index 7 with valueTo 30 gives 7000/30 =
        // 233.33, then 233, then 23.3%.
        val rate = (chapterIndex * 1000f / binding.chapterSlider.valueTo).toInt() / 10f
        // The title is looked up inside a coroutine in the reader's viewModelScope, so the tip
        // text is set when that lookup returns.
        reader.viewModelScope.launch {
            binding.txtChapterTip.text = "${reader.chapterTitle(chapterIndex)}  $rate%"
        }
    }

    fun updateDownloadState(isAllDownloaded: Boolean) {
        // Sets downloadPending so the next show displays the label, and copies the global download
        // status into it.
        reader.viewModelScope.launch {
            downloadPending = true
            binding.txtDownload.text = AppGlobals.downloadStatus
        }
    }
}
