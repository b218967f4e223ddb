/*
 * Robolectric tests that open comic screens by route against the ServerApp test server and check
 * what their lists, buttons and stores show. Each test opens a screen with openRoute, then polls
 * with await on a block that yields null through takeIf until the adapter or view reaches the
 * wanted state, because loading ends asynchronously. The server, the search history in
 * ComicSearchStore and the user in UserSession are shared singletons, so stopServer resets them
 * after every test. Tests that replace the "comic/read" router handler record each opened URI in a
 * list instead of starting a reader, and remove the handler before they end.
 */
package com.milanix.novel.comic.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.milanix.novel.comic.data.ComicCommon
import android.view.inputmethod.EditorInfo
import android.content.DialogInterface
import com.api.BindApi
import com.locator.ServiceLocator
import com.comicdb.RequestBuilder
import com.milanix.novel.comic.data.Comic1
import com.milanix.novel.comic.data.ComicDetail
import com.milanix.novel.comic.data.CommentEmpty
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.milanix.novel.comic.data.ComicChapter
import com.milanix.novel.comic.ui.detail.ComicChaptersActivity
import com.router.RouteCall
import com.router.RouteRequest
import com.user.UserService
import com.session.UserSession
import com.settings.AppSettings
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import com.milanix.novel.comic.data.ComicSearchHistory
import com.milanix.novel.comic.data.HotKey
import com.milanix.novel.comic.data.SearchSuggest
import com.milanix.novel.comic.ui.discover.ComicSearchActivity
import com.search.ComicSearchStore
import com.milanix.novel.comic.data.ComicTip
import com.milanix.novel.comic.ui.discover.ComicListCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicListGeneralActivity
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
    /**
     * Runs after every test so that one test's server state, search words or signed-in user cannot
     * change what the next test sees.
     */
    @After
    fun stopServer() {
        ServerApp.stopServer()
        ComicSearchStore.comicSearchHistory = ComicSearchHistory()
        UserSession.setUser(com.c.data.Me())
    }

    /**
     * Maps items to display strings: HotKey and SearchSuggest items by name, and any other item by
     * toString, so one helper reads the hot key, suggestion and history lists alike.
     */
    private fun shown(list: RecyclerView) = (list.adapter as ServiceAdapter).items.map { (it as? HotKey)?.name ?: (it as? SearchSuggest)?.name ?: it.toString() }

    /** Binds row index of the list and taps it. */
    private fun tap(list: RecyclerView, index: Int) {
        // The holder is made and bound directly rather than taken from the list, so the click
        // handler attached in binding is tested whether or not the list has laid the row out.
        val adapter = list.adapter as ServiceAdapter
        adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView.performClick()
    }

    /**
     * Only ComicCommon items count; the block stays null until at least count of them are present,
     * so a caller waits for a whole page (for example 10) rather than for the first item.
     */
    private fun titles(list: RecyclerView, count: Int = 1) =
        await { (list.adapter as ServiceAdapter).items.filterIsInstance<ComicCommon>().takeIf { it.size >= count }?.map { it.title } }

    @Test
    fun theCategoryListSortsByTheChosenSortAndNamesItInTheSummary() {
        // Category 1 opens with "Sky Knights" first; child 2 of the sort options is the third
        // sort.
        val screen = openRoute("comic/list/category?categoryId=1&title=Adventure") as ComicListCategoryActivity
        assertEquals("Sky Knights", titles(screen.binding.comicList, 10).first())
        screen.binding.sortHeader.sortOptions.getChildAt(2).performClick()
        // The wait ends only when the first title is no longer "Sky Knights", so the list from
        // before the sort change cannot pass the check.
        assertEquals(listOf("Ghost Baker", "Paper Dragons", "Sky Knights"), await { titles(screen.binding.comicList).takeIf { it.first() != "Sky Knights" } }.take(3))
        // The summary joins the list title and the chosen sort's name with a dot.
        assertEquals("Adventure.Most chapters", screen.binding.filterText.text.toString())
    }

    @Test
    fun theTagAndGeneralListsShowTheirComics() {
        // With tagId instead of categoryId the same screen lists the tag's comics and hides the
        // sort options.
        val screen = openRoute("comic/list/category?tagId=1&title=Blue") as ComicListCategoryActivity
        assertEquals(listOf("Night Cat", "Paper Dragons", "Rust Robots", "Star Post", "Snow Kingdom", "Iron Chef Ren"), titles(screen.binding.comicList, 6))
        assertEquals(View.GONE, screen.binding.sortHeader.sortOptions.visibility)
        val general = openRoute("comic/list/general?categoryId=2&title=Fantasy") as ComicListGeneralActivity
        assertEquals(listOf("Cloud Farm", "Iron Chef Ren"), titles(general.binding.comicList, 2))
    }

    @Test
    fun theRankingOfItsTypeLoadsPageAfterPage() {
        // Ranking type 2 loads its first page of 10 comics.
        val screen = openRoute("comic/ranking?rankType=2") as ComicRankingActivity
        assertEquals("Ranking", screen.binding.titleBar.title)
        val list = screen.binding.comicList
        assertEquals(listOf("Ghost Baker", "Paper Dragons"), titles(list, 10).take(2))
        // Scrolling to position 9, the last row of the first page, makes the list load the next
        // page, and the count grows from 10 to 12.
        list.scrollToPosition(9)
        assertEquals(12, titles(list, 12).size)
        // The status asked for filters the ranking.
        val ongoing = openRoute("comic/ranking?rankType=2&status=1") as ComicRankingActivity
        assertEquals(listOf("Paper Dragons", "Star Post"), titles(ongoing.binding.comicList, 6).take(2))
    }

    @Test
    fun theEndPageShowsTheEndCardTheAuthorsOtherComicsAndTheCategorysPicks() {
        val screen = openRoute("comic/end?comicId=c1") as ComicEndActivity
        val list = screen.findViewById<RecyclerView>(com.milanix.novel.comic.R.id.recycler_view)
        // The wait ends at 12 items: one end card, one comic by the same author, and the
        // category's ten picks.
        val items = await { (list.adapter as ServiceAdapter).items.takeIf { it.size >= 1 + 1 + 10 }?.toList() }
        assertTrue(ComicTip("Sky Knights: the end", "comic/detail?comicId=c1") in items)
        // Rust Robots comes twice: the author's other comic, and one of the category's ten picks.
        assertEquals(2, items.filterIsInstance<Comic1>().count { it.title == "Rust Robots" })
        screen.findViewById<View>(com.milanix.novel.comic.R.id.action_button).performClick()
        // The action button leaves the end page for MainActivity, read from the application's next
        // started activity.
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchShowsHotKeysSuggestionsResultsAndKeepsTheHistoryNewestFirst() {
        val screen = openRoute("comic/search") as ComicSearchActivity
        val binding = screen.binding
        // Hot keys load as soon as the screen opens, without any typing.
        assertEquals(listOf("cat", "robots"), await { shown(binding.keywordTagRcv).takeIf { it.isNotEmpty() } })
        binding.txtSearch.setText("Cat")
        // Typing alone asks for suggestions; a search action on the field is what fills the result
        // grid.
        assertEquals(listOf("Night Cat"), await { shown(binding.suggestRc).takeIf { it.isNotEmpty() } })
        binding.txtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("Night Cat"), titles(binding.gridRc))
        assertEquals(View.VISIBLE, binding.gridRc.visibility)
        // A search waits for the one before it to end.
        listOf("robots" to "Rust Robots", "Cat" to "Night Cat").forEach { (word, title) ->
            binding.txtSearch.setText(word)
            binding.txtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Each round waits for its own single title, so the next search starts only after the
            // grid shows this one.
            assertEquals(listOf(title), await { titles(binding.gridRc).takeIf { it == listOf(title) } })
        }
        // The words went in as "Cat", "robots", "Cat"; the repeated "Cat" moves to the front
        // instead of being stored twice, giving newest first.
        assertEquals(listOf("Cat", "robots"), ComicSearchStore.comicSearchHistory.comicWords)
        assertEquals(listOf("Cat", "robots"), shown(binding.resultRc))
        binding.btnClearHistory.performClick()
        // Clearing empties the stored history itself, not only the list on screen.
        assertEquals(emptyList<String>(), ComicSearchStore.comicSearchHistory.comicWords)

        // A hot key searches itself.
        tap(binding.keywordTagRcv, 1)
        assertEquals(listOf("Rust Robots"), await { titles(binding.gridRc).takeIf { it == listOf("Rust Robots") } })
        assertEquals(listOf("robots"), ComicSearchStore.comicSearchHistory.comicWords)
    }

    @Test
    fun anEmptySearchIsNotSent() {
        val screen = openRoute("comic/search") as ComicSearchActivity
        screen.binding.txtSearch.setText("   ")
        screen.binding.txtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The main looper runs for one second so that any delayed request would already have been
        // sent before the count.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The server logs each request as method and path, so this counts search queries whatever
        // their parameters.
        assertEquals(0, ServerApp.server.requests.count { it.startsWith("GET comic/search/query") })
        assertTrue(ComicSearchStore.comicSearchHistory.comicWords.isEmpty())
    }

    /**
     * Waits for the chapter rows; the default waits for any row, and callers pass a predicate to
     * wait for a lock state to change.
     */
    private fun chapters(screen: ComicChaptersActivity, until: (List<ComicChapter>) -> Boolean = { it.isNotEmpty() }) =
        await { (screen.binding.recyclerView.adapter as ServiceAdapter).items.filterIsInstance<ComicChapter>().takeIf(until) }

    private fun tapChapter(screen: ComicChaptersActivity, index: Int) {
        val list = screen.binding.recyclerView
        val adapter = list.adapter as ServiceAdapter
        adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView.performClick()
    }

    /**
     * Counts unlock requests the server received, to prove one is sent per chapter.
     */
    private fun unlockRequests() = ServerApp.server.requests.count { it.startsWith("GET comic/unlock") }

    @Test
    fun aLockedChapterStaysLockedUntilItIsPaidForAndThenOpens() {
        // A guest login gives a user with a token, which setUser on the server needs later to
        // change that user's gold.
        val me = ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!
        UserSession.setUser(me)
        val opened = mutableListOf<String>()
        Router.handlers["comic/read"] = object : RouteCall {
            override fun call(request: RouteRequest) { opened.add(request.uri.toString()) }
        }
        val screen = openRoute("comic/chapters?comicId=c1") as ComicChaptersActivity
        val list = chapters(screen)
        assertEquals(10, list.size)
        // The first two chapters are free and the third is locked.
        assertEquals(listOf(false, false, true), list.take(3).map { it.locked })
        tapChapter(screen, 0)
        // A free chapter opens directly, with no unlock request and no unlockType in the route.
        assertEquals(listOf("comic/read?comicId=c1&chapterId=c1-1"), opened)

        // No gold: the server refuses and the chapter stays locked.
        tapChapter(screen, 2)
        // The dialog's positive button confirms the unlock and sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("not enough gold", await { ShadowToast.getTextOfLatestToast() })
        assertTrue(chapters(screen)[2].locked)

        // Gold given by the test's own call: the same chapter is unlocked, for its price, and opens.
        ServerApp.server.setUser(me.token, "gold", JsonPrimitive(15))
        tapChapter(screen, 2)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(chapters(screen) { !it[2].locked }[2].locked)
        assertEquals("comic/read?comicId=c1&chapterId=c1-3&unlockType=2", opened.last())
        // Gold was 15 and is 5 after the unlock, so this chapter cost 10.
        assertEquals(5, ServiceLocator.get(BindApi::class.java).fetchMe().execute().body()!!.data!!.gold)
        Router.handlers.remove("comic/read")
    }

    @Test
    fun anUnlockUsesAFreeUnlockWhileAnyIsLeftAndIsSentOncePerChapter() {
        val me = ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!
        UserSession.setUser(me)
        // The server gives this user one free unlock and no gold.
        ServerApp.server.setUser(me.token, "freeComicTimes", JsonPrimitive(1))
        val screen = openRoute("comic/chapters?comicId=c1") as ComicChaptersActivity
        // The screen asks the server for the user on its return to the front.
        await { AppSettings.userInfo.freeComicTimes.takeIf { it == 1 } }
        chapters(screen)
        // Two confirms for the same chapter c1-4, one right after the other, must lead to a single
        // request.
        screen.onUnlockConfirm("c1", "c1-4", 1, true)
        screen.onUnlockConfirm("c1", "c1-4", 1, true)
        assertEquals(1, unlockRequests())
        // The user has no gold: only the free unlock (type 1) can open it.
        assertFalse(chapters(screen) { !it[3].locked }[3].locked)
        // The free unlocks drop from 1 to 0.
        assertEquals(0, ServiceLocator.get(BindApi::class.java).fetchMe().execute().body()!!.data!!.freeComicTimes)
        assertTrue(AppSettings.getUnlockFlag())
        // AppSettings is not reset after each test, so the flag set by the unlock is cleared here.
        AppSettings.setUnlockFlag(false)
    }

    /**
     * Returns every item, including placeholders such as CommentEmpty, not only comments.
     */
    private fun comments(screen: ComicDetailActivity, until: (List<Any>) -> Boolean) =
        await { (screen.commentListAdapter as ServiceAdapter).items.toList().takeIf(until) }

    /**
     * inputDialog must already exist, so the comment bar or a comment row has to be tapped first.
     */
    private fun send(screen: ComicDetailActivity, text: String) {
        screen.inputDialog!!.input.setText(text)
        screen.inputDialog!!.sendButton.performClick()
    }

    @Test
    fun theDetailShowsTheComicAndTakesCommentsRepliesAndTheShelf() {
        UserSession.setUser(ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!)
        val opened = mutableListOf<String>()
        Router.handlers["comic/read"] = object : RouteCall {
            override fun call(request: RouteRequest) { opened.add(request.uri.toString()) }
        }
        val screen = openRoute("comic/detail?comicId=c1") as ComicDetailActivity
        // The first item of the recommend tab is the comic's detail once it loads.
        val detail = await { (screen.recommendTabAdapter as ServiceAdapter).items.firstOrNull() as? ComicDetail }
        assertEquals(listOf("Sky Knights", "Fantasy"), listOf(detail.title, detail.labels.single().name))
        assertEquals("9.3", screen.binding.txtScore.text.toString())
        // With no comments yet, the list holds only the empty placeholder.
        assertTrue(comments(screen) { it.isNotEmpty() }.single() is CommentEmpty)

        // The comments tab shows the comment bar in place of the shelf and reading buttons.
        screen.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(screen.binding.lytComment.visibility, screen.binding.lytFavor.visibility))
        // A blank comment is not sent; a written one shows in the list and counts on the tab.
        screen.binding.lytComment.performClick()
        send(screen, "   ")
        assertEquals("Write something first", ShadowToast.getTextOfLatestToast())
        send(screen, "Great art")
        val first = comments(screen) { it.firstOrNull() is CommentItem }.single() as CommentItem
        assertEquals("Great art", first.content)
        assertEquals("Comments (1)", screen.binding.tabLayout.getTabAt(1)!!.text)
        // The count minus one is 0 only if exactly one comment was posted, so the blank one made
        // no request.
        assertEquals(0, ServerApp.server.requests.count { it == "POST comic/comment" } - 1)

        // A tap on a comment asks for a reply to it.
        tap(androidx.recyclerview.widget.RecyclerView(screen).apply { adapter = screen.commentListAdapter as ServiceAdapter }, 0)
        send(screen, "Agreed")
        // The reply is stored under the tapped comment rather than added to the list as a new
        // comment.
        assertEquals(listOf("Agreed"), (comments(screen) { (it.first() as CommentItem).replies.isNotEmpty() }.first() as CommentItem).replies.map { it.content })

        screen.binding.btnFavor.performClick()
        assertEquals("On the shelf", await { screen.binding.btnFavor.text.toString().takeIf { it == "On the shelf" } })
        // A LiveData from observeAll updates its value only while it has an observer, which is why
        // an empty one is attached.
        val shelf = RequestBuilder.buildDb(screen).comicDao().observeAll().also { it.observeForever { } }
        assertEquals(listOf("c1"), await { shelf.value?.takeIf { it.isNotEmpty() } }.map { it.id })
        // The start button opens the reader with just the comic id.
        screen.binding.btnStart.performClick()
        assertEquals(listOf("comic/read?comicId=c1"), opened)
        screen.binding.btnShare.performClick()
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, so the
        // text is read from inside it.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("Sky Knights: comic/detail?comicId=c1", share.getStringExtra(android.content.Intent.EXTRA_TEXT))
        Router.handlers.remove("comic/read")
    }
}
