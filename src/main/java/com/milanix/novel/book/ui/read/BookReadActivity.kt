/*
 * Hosts the book reader. initView ties each live value of the reader view model, the reader
 * settings and the ad-free state to a numbered ReadActivityActions kind, and does the same for the
 * auto-read and auto-lock buttons. loadData opens the book and chapter from the intent, fetches
 * the title and cover for the reading record and the shelf, and checks whether the book is already
 * on the shelf. The activity also times reading between resume and pause and decides when the
 * screen may turn off.
 */
package com.milanix.novel.book.ui.read

import android.app.Dialog
import com.ext.shareText
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import com.bookstate.BookStateModel
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityBookReadBinding
import com.drarovio.PostBindFunction
import com.drarovio.ReadActivityActions
import com.eyecare.EyeCareController
import com.garvorio.ExchangeDialogHelper
import com.loading.LoadingDialog
import com.locator.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookState
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.readersettings.ReaderState as ReaderLiveSettings
import com.readerstate.ReaderState
import com.readerstate.ReadingViewModel
import com.router.Router
import com.service.BookService
import com.settings.AdFreeState
import com.settings.AppSettings
import com.settings.ReaderSettings
import com.viewutils.ViewAnimUtils
import kotlinx.coroutines.Job

/**
 * The book reader (route book/read?bookId=&chapterId=): the chapter's pages, turned by taps, the
 * menu (chapters, text, theme, report, download, shelf, share, comments), the font panel, auto
 * reading and the screen lock. Its observers and clicks run ReadActivityActions.
 */
class BookReadActivity : XuArchActivity(R.layout.activity_book_read) {
    private val binding by viewBinding<ActivityBookReadBinding>()
    private val viewModel: ReaderState by viewModels()
    private val readingViewModel: ReadingViewModel by viewModels()
    private val bookState: BookStateModel by viewModels()

    @JvmField var dialog: LoadingDialog? = null
    @JvmField var vipDialog: Dialog? = null
    @JvmField var exchangeDialog: ExchangeDialogHelper? = null
    /**
     * The eye-care overlay is inflated and added to the root only when the lazy is first read.
     */
    @JvmField val eyeCare = EyeCareController(lazy { layoutInflater.inflate(R.layout.view_eye_care, binding.root as android.view.ViewGroup, false).also { (binding.root as android.view.ViewGroup).addView(it) } })
    @JvmField var readReward = 0
    @JvmField var autoReadStart = -1L
    @JvmField var autoReadJob: Job? = null
    private var bookTitle = ""
    private var bookCover = ""
    private var resumedAt = 0L

    fun binding() = binding

    fun viewModel() = viewModel

    fun readingViewModel() = readingViewModel

    /** Runs ReadActivityActions kind for each value of this live data. */
    private fun <T> LiveData<T>.on(kind: Int) = observe(this@BookReadActivity) { ReadActivityActions(this@BookReadActivity, kind).invoke(it) }

    private fun View.onClick(kind: Int) = setOnClickListener { ReadActivityActions(this@BookReadActivity, kind).invoke(it) }

    override fun initView() {
        dialog = LoadingDialog(this, getString(R.string.common_loading))
        vipDialog = Dialog(this)
        exchangeDialog = ExchangeDialogHelper(this, PostBindFunction(this))
        viewModel.loading.on(8)
        viewModel.pageChanged.on(24)
        // The record uses bookTitle and bookCover as they stand at that moment, so pages turned
        // before the detail answer arrives are recorded with empty strings.
        viewModel.pageChanged.observe(this) { readingViewModel.record(viewModel, bookTitle, bookCover) }
        viewModel.loginRequired.observe(this) { if (it) Router.open(this, Uri.parse("login")) }
        // bookEnd and autoReadingState each feed two kinds, and every value goes to both
        // observers.
        viewModel.bookEnd.on(7)
        viewModel.bookEnd.on(14)
        viewModel.menuEvent.on(13)
        viewModel.fontState.on(23)
        viewModel.autoReadingState.on(25)
        viewModel.autoReadingState.on(5)
        viewModel.downloadRequest.on(DOWNLOAD)
        viewModel.error.on(18)
        ReaderSettings.typeset.on(9)
        ReaderSettings.pageTheme.on(22)
        ReaderSettings.selectedRegularFont.on(22)
        ReaderSettings.eyeCare.on(17)
        ReaderSettings.lockMode.on(6)
        ReaderSettings.brightness.observe(this) { value ->
            window.attributes = window.attributes.apply { screenBrightness = if (value > 0) value else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
        }
        ReaderLiveSettings.pageTurnMode.on(2)
        AdFreeState.removeAdsState.on(1)
        AdFreeState.autoReadState.on(3)
        binding.btnAutoRead.onClick(26)
        binding.btnAutoLock.onClick(4)
        // Eye care toggles from its current value, with null counting as off, so the first tap
        // turns it on.
        binding.btnEyeCare.setOnClickListener { ReaderSettings.setEyeCare(ReaderSettings.eyeCare.value != true) }
        binding.menuView.setOnHiddenListener { binding.readView.setMenuShowing(false) }
        // Only a change that leaves the book as a favourite writes it; a change the other way
        // writes nothing here.
        bookState.favorChanged.observe(this) { if (bookState.isFavorite()) addToShelf() }
        bookState.shareEvent.observe(this) {
            shareText(bookTitle, bookTitle)
        }
    }

    override fun loadData(refresh: Boolean) {
        val bookId = intent.getStringExtra("bookId").orEmpty()
        viewModel.open(bookId, intent.getStringExtra("chapterId").orEmpty())
        val db = ViewAnimUtils.buildDb(this)
        // The fields are set through runOnUiThread and the database write runs on the query
        // executor, so neither depends on which thread the answer arrives on.
        ServiceLocator.get(BookService::class.java).detail(bookId).enqueue { result ->
            result.getOrNull()?.data?.let {
                runOnUiThread { bookTitle = it.title; bookCover = it.cover }
                db.queryExecutor.execute { db.bookDao().setInfo(bookId, it.title, it.cover) }
            }
        }
        db.queryExecutor.execute {
            val favorite = db.bookDao().favorBooks().any { it.id == bookId }
            // postValue is used because this code runs on the query executor, not the main thread.
            bookState.bookState.postValue(BookState(favorite))
        }
    }

    private fun addToShelf() {
        val bookId = viewModel.book.bookId
        val db = ViewAnimUtils.buildDb(this)
        db.queryExecutor.execute {
            // The title and cover are whatever has arrived so far; before the detail loads, both
            // are empty.
            db.bookDao().addToShelf(listOf(BookRecord().apply { id = bookId; title = bookTitle; cover = bookCover }))
        }
    }

    override fun onResume() {
        super.onResume()
        resumedAt = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Adds the milliseconds since the last onResume to the model's read time: resumed at 1000
        // and paused at 61000 adds 60000.
        bookState.readTime += System.currentTimeMillis() - resumedAt
    }

    /** Each touch counts as use: the auto-lock time starts again (kind 5). */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs before the views handle the touch, and the touch is still passed on
        // afterwards.
        ReadActivityActions(this, 5).invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    private val releaseScreen = Runnable { window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

    /**
     * The screen stays on while auto reading, or when the lock choice is "never"; with 5 or 15
     * minutes it stays on until that long after the last touch; "system" leaves it to the system.
     */
    fun updateKeepScreenOn() {
        val lock = AppSettings.autoLockIndex()
        // Example: choice 1 gives 5, so the flag is set and cleared 300000 ms later unless a touch
        // calls this again first. Choice 0 gives 0 and clears the flag. Choice 3 keeps the screen
        // on with no timer.
        val minutes = LOCK_MINUTES.getOrNull(lock) ?: 0
        // Removing any pending release first means each call restarts the countdown instead of
        // stacking timers.
        window.decorView.removeCallbacks(releaseScreen)
        if (viewModel.autoReading || lock == NEVER_LOCK || minutes > 0) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!viewModel.autoReading && minutes > 0) window.decorView.postDelayed(releaseScreen, minutes * 60_000L)
    }

    fun showSystemBars() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    fun dismissLoading(value: Any?) {
        dialog?.dismiss()
    }

    /** Redeems a code (the exchange dialog's): the answer goes to ReadActivityActions 16, a failure to 18. */
    fun postBind(code: String) = PostBindFunction(this).invoke(code)

    companion object {
        /** ReadActivityActions' kind that downloads the whole book. */
        const val DOWNLOAD = 27
        /** The auto-lock choice that keeps the screen on. */
        const val NEVER_LOCK = 3
        /** The minutes after the last touch that the screen stays on, by auto-lock choice ("system" and "never" have none). */
        private val LOCK_MINUTES = listOf(0, 5, 15)
    }
}
