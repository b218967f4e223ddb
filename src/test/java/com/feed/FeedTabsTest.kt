package com.feed

import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.home.HomeTab
import com.milanix.novel.book.data.BannerLink
import com.milanix.novel.book.data.Book1
import com.milanix.novel.book.data.NavLink
import com.milanix.novel.book.data.Section
import com.milanix.novel.main.ui.MainActivity
import com.novel.app.R
import com.welbeno.ComicTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ServerApp
import start.await

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class FeedTabsTest {
    @After
    fun stopServer() = ServerApp.stopServer()

    @Test
    fun eachHomeTabShowsTheRowsOfItsFeedThatTheAppKnows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun rows(tab: Class<*>): List<Any> {
            main.selectTab(if (tab == HomeTab::class.java) "home" else "comic")
            val page = main.supportFragmentManager.fragments.single { tab.isInstance(it) && !it.isHidden }
            val list = page.requireView().findViewById<RecyclerView>(R.id.feed_list)
            return await { (list.adapter as ServiceAdapter).items.takeIf { it.isNotEmpty() }?.toList() }
        }
        assertEquals(
            listOf(BannerLink::class, Section::class, Book1::class, Book1::class, NavLink::class),
            rows(HomeTab::class.java).map { it::class },
        )
        assertEquals("The Sea Road", (rows(HomeTab::class.java)[2] as Book1).title)
        assertEquals(listOf("Sky Knights", "Night Cat"), rows(ComicTab::class.java).drop(1).map { (it as com.milanix.novel.comic.data.Comic1).title })
    }
}
