/*
 * Shows reading history in three tabs (book, comic, movie), using a ViewPager2 tied to a
 * TabLayout, with one delete button shared by all tabs. deleteAction follows the selected tab. A
 * delete tap posts an empty fragment result under that key, and any listener registered for the
 * key with supportFragmentManager receives it. The button's visibility comes from the view model's
 * canDelete flag for the open tab. It is worked out again on each tab selection and each
 * historyChanged emission. The "tab" argument picks the starting tab.
 */
package com.milanix.novel.main.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.milanix.novel.config.AppUtils
import com.milanix.novel.main.R
import com.base.widget.CenteredTitleBar
import com.quatabex.BundleArgument
import com.core.ui.arch.XuArchActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.history.HistoryViewModel
import com.pager.TitlePagerAdapter
import com.tabstyle.TabSelectListener
import com.tabstyle.TabTextSizeListener
import com.ext.systemBars
import com.views.bindView
import com.views.singleClick

class HistoryActivity : XuArchActivity(R.layout.activity_history) {

	private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)
	private val tabs by bindView<TabLayout>(R.id.tabs)
	private val pager by bindView<ViewPager2>(R.id.pager)
	private val deleteButton by bindView<ImageView>(R.id.btn_delete)
	private val viewModel by viewModels<HistoryViewModel>()
	/**
	 * This is the fragment-result key sent by the delete button, that of the open tab. It also
	 * picks which canDelete flag controls the button's visibility.
	 */
	private var deleteAction = "bookDelete"
	private val tab: String by BundleArgument("", 2)

	override fun initView() {
		// 白色状态栏
		val bar = systemBars()
		bar.window.statusBarColor = Color.WHITE
		bar.setLightStatusBar(true)
		// 渲染页签
		toolbar.setNavigationOnClickListener { finish() }
		AppUtils.log("history...")
		val titles = listOf(getString(R.string.common_tab_book), getString(R.string.common_tab_comic), getString(R.string.common_tab_movie))
		// -1 is ViewPager2's default limit, so page retention is left to RecyclerView's own
		// caching.
		pager.offscreenPageLimit = -1

		pager.adapter = TitlePagerAdapter(this, titles, 6)
		tabLayout.addOnTabSelectedListener(TabTextSizeListener(14.0f, 16.0f))
		tabLayout.addOnTabSelectedListener(TabSelectListener({
			// The keys are in the same order as titles, so tab position 0, 1 or 2 maps straight to
			// its key.
			deleteAction = listOf("bookDelete", "comicDelete", "movieDelete")[it.position]
			updateDeleteButton()
		}, 0))
		// Each tab gets a plain TextView with its title as a custom view.
		TabLayoutMediator(tabLayout, pager) { t, position ->
			t.customView = TextView(this).apply { text = titles[position] }
		}.attach()
		// 默认页签
		val start = when (tab) {
			"novel" -> 0
			"comic" -> 1
			"movie" -> 2
			else -> 0
		}
		// "novel" opens the book tab, and unknown values fall back to it. The initial "bookDelete"
		// already matches tab 0, so the key is correct even if this select fires no listener.
		tabLayout.getTabAt(start)?.select()
		tabLayout.visibility = if (titles.size > 1) View.VISIBLE else View.GONE
		// UI渲染
		deleteButton.singleClick {
			// The tap only sends the key. What is deleted depends on whoever listens for that key.
			supportFragmentManager.setFragmentResult(deleteAction, Bundle())
		}
		// 一些数据监听
		viewModel.historyChanged.observe(this) {
			// A history change can change what can be deleted, so the open tab's flag is checked
			// again.
			updateDeleteButton()
		}
	}

	override fun loadData(isVisible: Boolean) {

	}

	val tabLayout: TabLayout
		get() = tabs

	fun updateDeleteButton() {
		// For example, with deleteAction "comicDelete" the first two checks fail, so
		// canDeleteComic decides the visibility.
		deleteButton.visibility = if (
			if (deleteAction == "bookDelete") viewModel.canDeleteBook
			else if (deleteAction == "movieDelete") viewModel.canDeleteMovie
			else viewModel.canDeleteComic
		) View.VISIBLE else View.GONE
	}
}
