/*
 * Opens the book list, category, detail, chapters, search and end screens through routes against
 * the ServerApp test server. It checks the rows each screen shows and the screens or routes that
 * its taps open. Lists are read through helpers that wait until the adapter holds enough items.
 * Taps bind a row into a fresh view holder and click it. readerRoutes replaces the "book/read"
 * handler with one that records URIs, and the @After hook removes it and stops the server.
 */
package com.milanix.novel.book.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.milanix.novel.book.R
import com.milanix.novel.book.data.AdBanner1
import com.milanix.novel.book.data.AdBanner2
import com.milanix.novel.book.data.BannerParent
import com.milanix.novel.book.data.BookChapter
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.book.data.BookCoverRow
import com.milanix.novel.book.ui.detail.BookChaptersActivity
import com.milanix.novel.book.ui.detail.BookDetailActivity
import com.milanix.novel.book.ui.discover.BookCategoryActivity
import com.milanix.novel.book.ui.discover.BookListAuthorActivity
import com.milanix.novel.book.ui.discover.BookListBlockActivity
import com.milanix.novel.book.ui.discover.BookListCategoryActivity
import com.milanix.novel.book.ui.discover.BookListGeneralActivity
import com.milanix.novel.book.ui.discover.BookSearchActivity
import com.milanix.novel.book.ui.read.BookEndActivity
import com.milanix.novel.main.ui.MainActivity
import com.pager.BookCategoriesPage
import com.router.RouteCall
import com.router.RouteRequest
import com.router.Router
import com.viewutils.ViewAnimUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ServerApp
import start.await
import start.openRoute
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class BookScreensTest {
    @After
    fun stopServer() {
        ServerApp.stopServer()
        // Removes the recording handler that readerRoutes may have installed, so it does not reach
        // the next test.
        Router.handlers.remove("book/read")
    }

    /**
     * Waits until the adapter holds at least count items and returns a copy, so later adapter
     * changes do not alter what the test checks.
     */
    private fun items(list: RecyclerView, count: Int = 1) = await { (list.adapter as ServiceAdapter).items.takeIf { it.size >= count }?.toList() }

    /**
     * Every row must be a BookCommon, or the cast fails the test.
     */
    private fun titles(list: RecyclerView, count: Int = 1) = items(list, count).map { (it as BookCommon).title }

    /** Binds row index of the list and taps it. */
    private fun tap(list: RecyclerView, index: Int) {
        val adapter = list.adapter as ServiceAdapter
        // Binds the row at index into a new holder, whatever the scroll position; only listeners
        // set during binding fire on the click.
        adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView.performClick()
    }

    /** Routes opened through the reader's path while the test runs. */
    private fun readerRoutes() = mutableListOf<String>().also { opened ->
        Router.handlers["book/read"] = object : RouteCall {
            override fun call(request: RouteRequest) { opened.add(request.uri.toString()) }
        }
    }

    @Test
    fun aListLinkOpensTheScreenOfItsPageWithTheCacheLine() {
        // Opens a route from the application context and reports the class of the activity it
        // started together with its useCdn extra.
        fun target(route: String): Pair<String, String?> {
            val app = RuntimeEnvironment.getApplication()
            Router.open(app, android.net.Uri.parse(route))
            val intent = shadowOf(app).nextStartedActivity
            return intent.component!!.className to intent.getStringExtra("useCdn")
        }
        // Cache routes for a category and for a tag both land on the category list, each with
        // useCdn set to "1".
        assertEquals(BookListCategoryActivity::class.java.name to "1", target("book/listForCache?page=category&categoryId=1"))
        assertEquals(BookListCategoryActivity::class.java.name to "1", target("book/listForCache?page=tag&tagId=1"))
        assertEquals(BookListBlockActivity::class.java.name to "1", target("book/listForCache?page=block&blockId=10001"))
        assertEquals(BookListAuthorActivity::class.java.name to "1", target("book/listForCache?page=authorBooks&authorId=a1"))
        // The logic route starts the general list and passes no useCdn.
        assertEquals(BookListGeneralActivity::class.java.name to null, target("book/listForLogic?page=other&tagId=1"))
    }

    @Test
    fun theCategoryListPagesOnUntilTheLastPage() {
        val screen = openRoute("book/listForCache?page=category&categoryId=1&title=Adventure") as BookListCategoryActivity
        val list = screen.binding.bookList
        val first = titles(list, 10)
        assertEquals(10, first.size)
        assertEquals("Quiet Hills", first.first())
        // Scrolling to the tenth row asks for the next page.
        list.scrollToPosition(9)
        // The second page adds one book, so 10 + 1 = 11 rows.
        assertEquals(11, titles(list, 11).size)
        list.scrollToPosition(10)
        // Scrolling to the last row and letting a second pass would start a third request if the
        // paging had not stopped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // There are only two category requests, because the one-book page ended the paging.
        assertEquals(2, ServerApp.server.requests.count { it.startsWith("GET book/category/1") })
    }

    @Test
    fun aFilterReloadsTheCategoryListWithOnlyItsBooksAndNamesItInTheSummary() {
        val screen = openRoute("book/listForCache?page=category&categoryId=1&title=Adventure&sort=2") as BookListCategoryActivity
        assertEquals(listOf("Quiet Hills", "Blue Harbor"), titles(screen.binding.bookList, 10).take(2))
        // Clicks the third child of the status row; the summary then names Finished.
        screen.binding.filterLayout.statusRow.getChildAt(2).performClick()
        // The filtered list has fewer than 10 rows, which shows that the reload is done.
        val finished = await { titles(screen.binding.bookList).takeIf { it.size < 10 } }
        assertEquals(listOf("Quiet Hills", "Blue Harbor", "Iron Gate", "River Song", "Winter Orchard", "The Sea Road"), finished)
        // The summary joins the title and the three filter choices with dots.
        assertEquals("Adventure.All lengths.Finished.Longest", screen.binding.filterSummary.text.toString())
    }

    @Test
    fun theTagBlockAndAuthorListsShowTheirServerBooks() {
        val tag = openRoute("book/listForLogic?page=other&tagId=2") as BookListGeneralActivity
        // The tag list shows six books in server order.
        assertEquals(listOf("Glass City", "North Star", "Paper Moon", "Salt Wind", "Last Lantern", "Red Canyon"), titles(tag.binding.bookList, 6))
        val block = openRoute("book/listForCache?page=block&blockId=10001&title=Picks") as BookListBlockActivity
        assertEquals(10, titles(block.binding.recyclerView, 10).size)
        // The block list's search button opens the search screen.
        block.binding.btnSearch.performClick()
        assertEquals(BookSearchActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        val quest = openRoute("book/listForCache?page=tag&tagId=1&title=Quest") as BookListCategoryActivity
        // The titles are sorted first, so only the set of seven books is checked, not their order.
        assertEquals(listOf("Blue Harbor", "Iron Gate", "Quiet Hills", "River Song", "Stone Bridge", "The Sea Road", "Winter Orchard"), titles(quest.binding.bookList, 7).sorted())
        val author = openRoute("book/listForCache?page=authorBooks&authorId=a1") as BookListAuthorActivity
        // Shows three books of author a1, in server order.
        assertEquals(listOf("The Sea Road", "North Star", "Blue Harbor"), titles(author.binding.recyclerView, 3))
    }

    @Test
    fun theCategoryPageShowsAllCategoriesAndTheTagsTabAndACategoryOpensItsList() {
        val screen = openRoute("book/category?tab=tag") as BookCategoryActivity
        val pager = screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        // tab=tag opens the pager on page 1.
        await { pager.currentItem.takeIf { it == 1 } }
        val page = await { screen.supportFragmentManager.fragments.firstOrNull { it is BookCategoriesPage }?.view }
        // The list id comes from a different R class than this module's.
        val list = page.findViewById<RecyclerView>(com.novel.app.R.id.feed_list)
        assertEquals(2, items(list, 2).size)
        tap(list, 0)
        assertEquals(BookListCategoryActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDetailShowsTheBookItsLabelsAndChaptersLinkAndPutsItOnTheShelf() {
        val opened = readerRoutes()
        val dao = ViewAnimUtils.buildDb(RuntimeEnvironment.getApplication()).bookDao()
        // Database reads go through a single-thread executor, and the test waits for the result,
        // so they stay off the main thread.
        fun favourites() = Executors.newSingleThreadExecutor().submit<List<String>> { dao.favorBooks().map { it.id } }.get()
        // Clears the favourites first, so the final check can only see b2.
        Executors.newSingleThreadExecutor().submit { dao.setFavor(dao.favorBooks().map { it.id }, false) }.get()
        val screen = openRoute("book/detail?bookId=b2") as BookDetailActivity
        val list = screen.binding.recyclerView
        items(list)
        // The first child of the list is the header row; it is awaited because layout may not have
        // placed it yet.
        val header = await { list.getChildAt(0) }
        assertEquals("Glass City", header.findViewWithTag<TextView>("title").text.toString())
        assertEquals(listOf("Family"), items(header.findViewById(R.id.rv_labels)).map { (it as com.milanix.novel.book.ui.reader.data.NovelLabel).name })
        header.findViewById<View>(R.id.btn_chapters).performClick()
        assertEquals(BookChaptersActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.binding.btnStart.performClick()
        // Start reading goes through the recorded route with the book id.
        assertEquals(listOf("book/read?bookId=b2"), opened)
        screen.binding.btnFavor.performClick()
        // The favourite button turns disabled once the book is on the shelf, and the test waits
        // for that before reading the database.
        await { screen.binding.btnFavor.takeIf { !it.isEnabled } }
        assertEquals(listOf("b2"), favourites())
    }

    @Test
    fun aChapterOpensTheReaderAtIt() {
        val opened = readerRoutes()
        val screen = openRoute("book/chapters?bookId=b1") as BookChaptersActivity
        val chapters = items(screen.binding.recyclerView, 4)
        assertEquals(listOf("Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4"), chapters.map { (it as BookChapter).title })
        // Tapping the second row opens the reader at chapter b1-2.
        tap(screen.binding.recyclerView, 1)
        assertEquals(listOf("book/read?bookId=b1&chapterId=b1-2"), opened)
    }

    @Test
    fun searchFindsTheServerBooksForAKeywordAndIgnoresABlankOne() {
        val screen = openRoute("book/search") as BookSearchActivity
        // With an empty keyword, the tap sends no search request.
        screen.binding.btnSearch.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ServerApp.server.requests.none { it.startsWith("GET book/search") })
        // Two seconds pass on the main looper's clock before the real search.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        screen.binding.editKeyword.setText("bo chen")
        screen.binding.btnSearch.performClick()
        assertEquals(listOf("Glass City", "Paper Moon"), titles(screen.binding.recyclerView, 2))
    }

    @Test
    fun typingAsksForSuggestionsAndATapSearchesOneWhileABlankFieldAsksNothing() {
        val screen = openRoute("book/search") as BookSearchActivity
        val field = screen.binding.editKeyword
        field.requestFocus()
        // A field of only spaces counts as blank: no suggest request is sent and the clear button
        // stays hidden.
        field.setText("  ")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ServerApp.server.requests.none { it.startsWith("GET book/search/suggest") })
        assertFalse(screen.binding.btnClear.isShown)
        field.setText("chen")
        // Any non-blank text shows the clear button at once.
        assertTrue(screen.binding.btnClear.isShown)
        val suggestions = await { (screen.binding.suggestList.adapter as ServiceAdapter).items.takeIf { it.isNotEmpty() }?.toList() }
        assertEquals(listOf("Bo Chen"), suggestions.map { (it as com.milanix.novel.comic.data.SearchSuggest).name })
        // Tapping the suggestion searches its name, which gives the same books as typing "bo
        // chen", and hides the suggestion list.
        tap(screen.binding.suggestList, 0)
        assertEquals(listOf("Glass City", "Paper Moon"), titles(screen.binding.recyclerView, 2))
        assertFalse(screen.binding.suggestList.isShown)
    }

    @Test
    fun theEndPageRecommendsBooksOfTheSameCategoryAndLeadsBackToTheMainScreen() {
        val screen = openRoute("book/end?bookId=b12") as BookEndActivity
        val rows = items(screen.findViewById(R.id.recycler_view), 4)
        // The rows come in a fixed order: two ad banners, a banner parent, then one book cover.
        assertEquals(listOf(AdBanner1::class, AdBanner2::class, BannerParent::class, BookCoverRow::class), rows.map { it::class })
        assertEquals("Stone Bridge", (rows[3] as BookCoverRow).book.title)
        assertEquals("recommend:default:0", (rows[3] as BookCoverRow).book.bookModule)
        screen.findViewById<View>(R.id.action_button).performClick()
        // The action button starts MainActivity and finishes the end screen.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
