/*
 * Runs the end-of-book screen. initView styles the status bar and toolbar and stores the
 * repository's successful results in pendingIds. It also starts the book-end view model from the
 * intent and fills one list from its recommend event with two ad rows, a title row and one row per
 * book. The action button opens the "main" route and closes the screen, and category data is
 * passed to AppsFlyer tracking. Data.currentSection is set to "recommend" both in initView and on
 * every resume.
 */
package com.milanix.novel.book.ui.read

import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.distinctUntilChanged
import com.adapter.ServiceAdapter
import com.config.ApplicationHolder
import com.analytics.AppsFlyerUtil
import com.milanix.novel.book.R
import com.milanix.novel.book.data.*
import com.bookend.BookEndViewModel
import com.lannodor.CategoryViewModel
import com.milanix.novel.config.AppUtils
import com.common.Data
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivityBookEndBinding
import com.ext.systemBars as statusBar
import com.core.ui.arch.viewBinding
import com.repository.BookEndRepository
import com.repository.Resource
import com.settings.AppSettings
import com.ext.ViewExt as ViewDebouncer
import com.router.Router

class BookEndActivity : XuArchActivity(R.layout.activity_book_end) {
    private val binding by viewBinding<ActivityBookEndBinding>()
    /**
     * Loading does not happen here; it starts from initView.
     */
    override fun loadData(value: Boolean) = Unit
    private val bookEndViewModel: BookEndViewModel by viewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()

    private val adapter by lazy { ServiceAdapter(*ApplicationHolder.primary()) }
    /**
     * items is only appended to, so each handled recommend event adds rows after earlier ones, and
     * the full list is handed to the adapter again.
     */
    private val items = ArrayList<Any>()
    private val repository by lazy {
        BookEndRepository()
    }

    override fun initView() {
        Data.currentSection = "recommend"
        val statusBar = statusBar()
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)
        val hintColor = ResourcesCompat.getColor(resources, R.color.textHint, theme)
        binding.toolbar.navigationIcon?.setTint(hintColor)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Emissions equal to the previous one are skipped. Only a Success with non-null data
        // changes pendingIds, and an Error shows a toast only in debug builds.
        repository.fetch().distinctUntilChanged().observe(this) { resource ->
            AppUtils.log("QueryTrackPageDefault " + (resource == null))
            when (resource) {
                is Resource.Loading -> Unit
                is Resource.Success -> resource.data?.let {
                    pendingIds = it
                }
                is Resource.Error -> {
                    if (com.appstate.AppSettings.isDebug()) toastShortMessage(resource.message)
                }

                else -> Unit
            }
        }

        bookEndViewModel.parseIntent(intent)
        bookEndViewModel.loadData()

        bookEndViewModel.status.observe(this) { it }
        // A recommend value becomes rows only if getContentIfNotHandled returns content; otherwise
        // nothing is appended.
        bookEndViewModel.recommend.observe(this) { data ->
            data?.getContentIfNotHandled()?.let { recommend ->
                items.addAll(listOf(AdBanner1(BookEndItem(VIEW_TYPE_BANNER_1, value = recommend.head))))
                items.addAll(listOf(AdBanner2(BookEndItem(VIEW_TYPE_BANNER_2, value = recommend.foot))))
                items.addAll(listOf(BannerParent(BookEndItem(VIEW_TYPE_TITLE, name = "title", data = recommend))))
                // Each book object gets its list position in bookModule; for example, the third
                // book gets "recommend:default:2".
                items.addAll(recommend.list.mapIndexed { index, book ->
                    book.bookModule = "recommend:default:${index}"
                    BookCoverRow(book)
                })
                adapter.setItems(items)
            }
        }
        // With no item animator, list updates from setItems appear without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        ViewDebouncer.throttleClick(binding.actionButton, 1000L) {
            Router.open(this, android.net.Uri.parse("main"))
            finish()
        }
        // Categories load for the profile's categoryId, and only non-null blocks that differ from
        // the previous one are tracked.
        categoryViewModel.load(AppSettings.profile.categoryId)
        categoryViewModel.recommendBlock.distinctUntilChanged().observe(this) { data ->
            if (data != null) {
                AppsFlyerUtil.trackCategory(this, data)
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        Data.currentSection = "recommend"
    }

    /**
     * Starts empty and holds the last non-null set from a successful repository result; the shown
     * code only writes it.
     */
    var pendingIds: Set<String> = emptySet()
}
