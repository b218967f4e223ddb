package com.milanix.novel.comic.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.data.Comic1
import com.milanix.novel.comic.data.ComicTip
import com.milanix.novel.comic.ui.discover.ComicListCategoryActivity
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.milanix.novel.main.ui.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import com.milanix.novel.comic.ui.discover.ComicRankingActivity
import com.router.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ServerApp
import start.await
import start.openRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class ComicScreensTest {
    @After
    fun stopServer() {
        ServerApp.stopServer()
    }

    private fun titles(list: RecyclerView, count: Int = 1) =
        await { (list.adapter as ServiceAdapter).items.filterIsInstance<ComicCommon>().takeIf { it.size >= count }?.map { it.title } }

    @Test
    fun theCategoryListSortsByTheChosenSortAndNamesItInTheSummary() {
        val screen = openRoute("comic/list/category?categoryId=1&title=Adventure") as ComicListCategoryActivity
        assertEquals("Sky Knights", titles(screen.binding.comicList, 10).first())
        screen.binding.sortHeader.sortOptions.getChildAt(2).performClick()
        assertEquals(listOf("Ghost Baker", "Paper Dragons", "Sky Knights"), await { titles(screen.binding.comicList).takeIf { it.first() != "Sky Knights" } }.take(3))
        assertEquals("Adventure.Most chapters", screen.binding.filterText.text.toString())
    }

    @Test
    fun aTagListHidesTheSortsAndShowsTheTagsComics() {
        val screen = openRoute("comic/list/category?tagId=1&title=Blue") as ComicListCategoryActivity
        assertEquals(listOf("Night Cat", "Paper Dragons", "Rust Robots", "Star Post", "Snow Kingdom", "Iron Chef Ren"), titles(screen.binding.comicList, 6))
        assertEquals(View.GONE, screen.binding.sortHeader.sortOptions.visibility)
    }

    @Test
    fun theRankingOfItsTypeLoadsPageAfterPage() {
        val screen = openRoute("comic/ranking?rankType=2") as ComicRankingActivity
        assertEquals("Ranking", screen.binding.titleBar.title)
        val list = screen.binding.comicList
        assertEquals(listOf("Ghost Baker", "Paper Dragons"), titles(list, 10).take(2))
        list.scrollToPosition(9)
        assertEquals(12, titles(list, 12).size)
    }

    @Test
    fun theEndPageShowsTheEndCardTheAuthorsOtherComicsAndTheCategorysPicks() {
        val screen = openRoute("comic/end?comicId=c1") as ComicEndActivity
        val list = screen.findViewById<RecyclerView>(com.milanix.novel.comic.R.id.recycler_view)
        val items = await { (list.adapter as ServiceAdapter).items.takeIf { it.size >= 1 + 1 + 10 }?.toList() }
        assertTrue(ComicTip("Sky Knights: the end", "comic/detail?comicId=c1") in items)
        // Rust Robots comes twice: the author's other comic, and one of the category's ten picks.
        assertEquals(2, items.filterIsInstance<Comic1>().count { it.title == "Rust Robots" })
        screen.findViewById<View>(com.milanix.novel.comic.R.id.action_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
