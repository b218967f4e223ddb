/*
 * Hosts two titled pages, all categories and all tags, in a ViewPager2 tied to a TabLayout.
 * TabLayoutMediator keeps the tabs and pager in sync, and a selection listener copies the selected
 * tab's text into the centered toolbar title. The category intent argument picks the start page: a
 * value of tag switches to the second page after setup.
 */
package com.milanix.novel.book.ui.discover

import android.graphics.Color
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.milanix.novel.book.R
import com.base.widget.CenteredTitleBar
import com.core.ui.arch.XuArchActivity
import com.milanix.novel.config.AppUtils.getString as stringOf
import com.Y3.BundleArgument as IntentExtra
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ext.routeOnClick as clickToRoute
import com.ext.systemBars as statusBar
import com.pager.TitlePagerAdapter
import com.tabstyle.TabSelectListener
import com.tabstyle.TabTextSizeListener
import com.views.bindView

class BookCategoryActivity : XuArchActivity(R.layout.activity_book_category) {

    private val tab by IntentExtra("category")

    private val toolbar: CenteredTitleBar by bindView(R.id.toolbar)

    private val tabs: TabLayout by bindView(R.id.tabs)

    private val pager: ViewPager2 by bindView(R.id.pager)

    private val btnSearch: ImageView by bindView(R.id.btn_search)

    override fun initView() {
        val statusBar = statusBar()
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        btnSearch.clickToRoute(EVENT_SEARCH)
        val items = listOf(getString(R.string.common_title_all_category), getString(R.string.common_title_all_tag))
        // -1 is ViewPager2's default limit, which leaves keeping offscreen pages to the underlying
        // RecyclerView.
        pager.offscreenPageLimit = -1
        pager.adapter = TitlePagerAdapter(this, items, 3)
        tabs.addOnTabSelectedListener(TabTextSizeListener(14.0f, 16.0f))
        // Keeps the toolbar title equal to the text of the chosen tab.
        tabs.addOnTabSelectedListener(TabSelectListener({ selected ->
            toolbar.setTitle(selected.text)
        }, 0))
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = items[position]
        }.attach()
        if (tab.equals("tag")) {
            // Posted to the message queue, so the switch to index 1 runs only after initView
            // finishes and the mediator is attached.
            pager.post {
                pager.currentItem = 1
            }
            toolbar.setTitle(stringOf(R.string.common_tab_tag_book))
        }
    }

    override fun loadData(refresh: Boolean) {}

    private companion object {

        private const val EVENT_SEARCH = "book/search"
    }
}
