/*
 * Drives the main screen's shelf tab under Robolectric, with the ServerApp test server behind it.
 * Helpers open the shelf and step the main looper one task at a time. Holding the lock of the
 * server's request log holds back its answers, so each test can fix the order of local database
 * writes and server replies. Database work goes through onDb on a worker thread, which the test
 * waits for. The @After hook destroys the activity, stops the server and empties the comic
 * database so that rows do not carry over.
 */
package com.lannodor

import android.view.View
import android.widget.CheckBox
import com.api.ReportApi
import com.c.data.Me
import com.c.data.SyncBook
import com.locator.ServiceLocator
import com.milanix.novel.book.R
import com.milanix.novel.book.data.Book1
import com.milanix.novel.book.data.LibraryPlaceholder
import com.milanix.novel.book.data.Section
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.milanix.novel.main.ui.MainActivity
import com.session.UserSession
import com.tencent.mmkv.MMKV
import com.user.UserService
import com.viewutils.ViewAnimUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ServerApp
import start.await
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class ShelfTest {
    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun stop() {
        main?.destroy()
        ServerApp.stopServer()
        // The comic database outlives a test: its shelf rows would stand on the next class's shelf.
        onDb { com.comicdb.RequestBuilder.buildDb(RuntimeEnvironment.getApplication()).clearAllTables() }
    }

    /**
     * Evaluated on each access, so every use calls buildDb again with the application.
     */
    private val dao get() = ViewAnimUtils.buildDb(RuntimeEnvironment.getApplication()).bookDao()

    /**
     * Runs block on a fresh single-thread executor and waits for it, so database calls stay off
     * the main thread while the test still gets their result; an exception in block comes back
     * wrapped by get().
     */
    private fun onDb(block: () -> Unit) = Executors.newSingleThreadExecutor().submit(block).get()

    /** The book shelf of a main screen on its shelf tab. */
    private fun openShelf(): ShelfFragment {
        // setup() takes the activity through create, start and resume, and the controller is
        // stored for the @After hook.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        main.selectTab("shelf")
        // single() fails the test if the shelf tab is missing or appears more than once.
        val tab = main.supportFragmentManager.fragments.single { it is ShelfTab }
        // The ShelfFragment is a child of the tab and may only be added by a later looper task, so
        // the lookup is retried through step.
        return step { tab.childFragmentManager.fragments.firstOrNull { it is ShelfFragment } as ShelfFragment? }
    }

    /** Binds row index of the list, taps it and returns the screen it starts. */
    private fun tap(list: androidx.recyclerview.widget.RecyclerView, index: Int): android.content.Intent {
        // A fresh view holder is created and bound outside the RecyclerView's layout, so the row
        // need not be on screen, and the click fires the listener that binding attached.
        val adapter = list.adapter as com.adapter.ServiceAdapter
        adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView.performClick()
        // nextStartedActivity takes the next recorded intent off the queue, so each call sees a
        // later start.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Runs the main looper a task at a time until until() gives a value, so no task after the one that gives it runs. */
    private fun <T> step(until: () -> T?): T {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        // There are at most 4000 rounds, and each idle round sleeps 5 ms, so the wait is bounded
        // near 20 seconds before the final check.
        repeat(4000) {
            until()?.let { return it }
            // When the looper has nothing queued, the sleep lets worker threads such as the
            // database and network post their results.
            if (looper.isIdle) Thread.sleep(5)
            looper.runOneTask()
        }
        // One last check after the rounds, so that a value given by the final task is not lost.
        return until() ?: throw AssertionError("timed out")
    }

    /** Runs block while the server's answers wait: the server stand-in logs each request under the log's lock before it answers. */
    private fun <T> answersHeld(block: () -> T): T = synchronized(ServerApp.server.requests, block)

    /**
     * Counts a LiveData's observers by reading its private mObservers map through reflection;
     * equal counts before and after a view is recreated show that no observer was added again.
     */
    private fun observers(data: androidx.lifecycle.LiveData<*>) = org.robolectric.util.ReflectionHelpers.getField<androidx.arch.core.internal.SafeIterableMap<*, *>>(data, "mObservers").size()

    /** Destroys fragment's view and creates it again, as a return from the back stack does. */
    private fun recreateView(fragment: androidx.fragment.app.Fragment) {
        // There are two transactions, each committed at once: detach destroys the view, and attach
        // creates a new one on the same fragment instance.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    /**
     * Only book rows are kept; other rows, such as the trailing LibraryPlaceholder, are skipped.
     */
    private fun ShelfFragment.shelfIds() = shelfAdapter.items.filterIsInstance<ShelfBook>().map { it.id }

    @Test
    fun theShelfShowsTheFavouritesAndRecommendsOthersAndEditModeSelectsAllOfThemAndDeletesThem() {
        // Nobody signed in, and the main screen waits for the storage prompt before a guest signs in.
        UserSession.setUser(Me())
        // Marks the permission prompt as not yet asked in the "prefs" store, under a key made of
        // the activity's class name and a suffix.
        MMKV.mmkvWithID("prefs").encode(MainActivity::class.java.name + ".isRequestedPermission", false)
        // Starts from no favourites, whatever earlier tests left.
        onDb { dao.setFavor(dao.favorBooks().map { it.id }, false) }
        onDb { dao.addAll(listOf(BookRecord().apply { id = "b1"; title = "One" }, BookRecord().apply { id = "b2"; title = "Two" })); dao.setFavor(listOf("b1", "b2"), true) }
        val shelf = openShelf()
        // The shelf loads asynchronously, and only the set of ids is checked, not their order.
        await { shelf.shelfIds().takeIf { it.toSet() == setOf("b1", "b2") } }
        assertTrue(shelf.shelfAdapter.items.last() is LibraryPlaceholder)
        val recommended = await { (shelf.recommendAdapter.items.singleOrNull() as Section?)?.items?.takeIf { it.isNotEmpty() } }
        // There are eight recommendations, b3 to b10, and neither favourite is among them.
        assertEquals((3..10).map { "b$it" }, recommended.map { (it as Book1).id })

        // The edit button is in the parent tab's view, not in the shelf fragment.
        shelf.requireParentFragment().requireView().findViewById<View>(R.id.edit_button).performClick()
        // Edit mode swaps the list's adapter for selectAdapter, which holds the two books.
        await { (shelf.binding.rvShelf.adapter === shelf.selectAdapter && shelf.selectAdapter.itemCount == 2).takeIf { it } }
        shelf.requireView().findViewById<CheckBox>(R.id.select_all).performClick()
        assertEquals(setOf<Any>("b1", "b2"), shelf.adViewModel.selected)

        shelf.binding.deleteButton.performClick()
        // Deleting both books empties the shelf list entirely, placeholder included.
        await { shelf.shelfAdapter.items.takeIf { it.isEmpty() } }
        assertEquals(View.GONE, shelf.binding.editBar.visibility)
        // None of this reached the server: the log shows neither a sync nor a list request, and it
        // is printed if the check fails.
        assertFalse(ServerApp.server.requests.toString(), ServerApp.server.requests.any { it.startsWith("POST shelf/sync") || it.startsWith("GET shelf/list") })
    }

    @Test
    fun bothShelvesWorkOnTheirNewViewWhenItIsCreatedAgain() {
        val shelf = openShelf()
        // The count is taken before the view is recreated and must be the same afterwards.
        val bookObservers = observers(shelf.bookViewModel.editState)
        recreateView(shelf)
        // binding must point at the new view, not at the destroyed one.
        assertSame(shelf.requireView().findViewById<View>(R.id.rv_shelf), shelf.binding.rvShelf)
        assertSame(shelf.shelfAdapter, shelf.binding.rvShelf.adapter)
        assertEquals(bookObservers, observers(shelf.bookViewModel.editState))

        val tab = shelf.requireParentFragment()
        // Selecting tab 1 of shelf_tabs brings up the comic shelf, which gets the same checks
        // through its getters.
        tab.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.shelf_tabs).getTabAt(1)!!.select()
        val comics = step { tab.childFragmentManager.fragments.firstOrNull { it is com.welbeno.shelf.ComicShelfFragment } as com.welbeno.shelf.ComicShelfFragment? }
        val comicObservers = observers(comics.getBookViewModel().editEvent)
        recreateView(comics)
        assertSame(comics.requireView().findViewById<View>(R.id.rv_shelf), comics.getBinding().shelfList)
        assertSame(comics.getBookAdapter(), comics.getBinding().shelfList.adapter)
        assertEquals(comicObservers, observers(comics.getBookViewModel().editEvent))
    }

    @Test
    fun aSignedInUsersShelfComesFromTheServerAndTheFavouritesAreSyncedBack() {
        // Signs in as a guest through the user service and makes that user the session.
        UserSession.setUser(ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!)
        // Puts b9 and b8 on this account's server shelf before the app asks for it.
        ServiceLocator.get(ReportApi::class.java).syncBooks(SyncBook("novel", listOf("b9", "b8"))).execute().getOrThrow()
        // b6 is on this device's shelf only.
        onDb { dao.addToShelf(listOf(BookRecord().apply { id = "b6"; title = "Six" })) }
        // The server answers late, as on a device: after this device's shelf shows, then after the local write of the server's books.
        val shelf = answersHeld { openShelf().also { s -> step<Any> { s.shelfIds().takeIf { "b6" in it } } } }
        // Answers flow again, and favorSyncing turning true marks the start of the sync.
        step { shelf.favorSyncing.takeIf { it } }
        // Answers are held again: the server's b9 and b8 must show from the local write before the
        // sync's reply is released.
        val shown = answersHeld { await { shelf.shelfIds().toSet().takeIf { it.containsAll(listOf("b6", "b9", "b8")) } } }
        val row = shelf.shelfAdapter.items.filterIsInstance<ShelfBook>().first { it.id == "b9" }
        assertEquals("Blue Harbor", row.title)
        // Waits for the sync to finish before the request log is read.
        await { (!shelf.favorSyncing).takeIf { it } }
        // The first shelf request is the list, so the sync follows it.
        assertEquals("GET shelf/list", ServerApp.server.requests.first { it.startsWith("GET shelf") })
        // The sync that follows the server's shelf keeps the other device's books there.
        assertEquals(shown, ServiceLocator.get(ReportApi::class.java).getShelf("novel").execute().getOrThrow().data!!.map { it.id }.toSet())

        val reader = tap(shelf.binding.rvShelf, shelf.shelfAdapter.items.indexOf(row))
        // Tapping b9 opens the reader with bookId b9.
        assertEquals(com.milanix.novel.book.ui.read.BookReadActivity::class.java.name to "b9", reader.component!!.className to reader.getStringExtra("bookId"))
        // The last row leads to the home tab of the main screen.
        val more = tap(shelf.binding.rvShelf, shelf.shelfAdapter.items.lastIndex)
        assertEquals(MainActivity::class.java.name to "home", more.component!!.className to more.getStringExtra("tab"))
    }

    @Test
    fun theComicShelfShowsTheServersComicsOpensTheirReaderAndLeadsToMoreComics() {
        UserSession.setUser(ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!)
        val comics = ServiceLocator.get(com.api.ComicApi::class.java)
        // Puts c2 among the server's comic favourites.
        comics.syncFavor(SyncBook("comic", listOf("c2"))).execute().getOrThrow()
        // c5 is on this device's shelf only.
        onDb { com.comicdb.RequestBuilder.buildDb(RuntimeEnvironment.getApplication()).comicDao().addAll(listOf(com.comicdb.RequestBuilder.comicBook("c5", "Five", isFavor = true))) }
        // Only the parent tab is needed here, and the novel shelf shows first.
        val tab = openShelf().requireParentFragment()
        // The comic shelf asks the server each time it is shown again.
        val tabs = tab.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.shelf_tabs)
        // The server answers late, as on a device: after this device's shelf shows, then after the local write of the server's comics.
        val shelf = answersHeld {
            // Selecting comics, then novels, then comics again shows the comic shelf a second
            // time, which starts another server request.
            listOf(1, 0, 1).forEach { tabs.getTabAt(it)!!.select() }
            // Hidden fragments are skipped; the visible comic shelf must show the local c5 while
            // the answers are held.
            step { (tab.childFragmentManager.fragments.firstOrNull { it is com.welbeno.shelf.ComicShelfFragment && !it.isHidden } as com.welbeno.shelf.ComicShelfFragment?)?.takeIf { s -> s.getBookAdapter().items.any { (it as? com.belvalix.lib.comic.db.model.BookModel)?.id == "c5" } } }
        }
        // isGetFavor turning true marks the server request as under way.
        step { shelf.isGetFavor.takeIf { it } }
        // Answers are held until the server's c2, titled Night Cat, shows from the local write;
        // toList keeps a copy to index into later.
        val rows = answersHeld { await { shelf.getBookAdapter().items.takeIf { r -> r.any { it is com.belvalix.lib.comic.db.model.BookModel && it.id == "c2" && it.title == "Night Cat" } }?.toList() } }
        await { (!shelf.isGetFavor).takeIf { it } }
        // Afterwards the server's favourites match the comics on the shelf, c5 included.
        assertEquals(rows.filterIsInstance<com.belvalix.lib.comic.db.model.BookModel>().map { it.id }.toSet(), comics.getFavor("comic").execute().getOrThrow().data!!.map { it.id }.toSet())
        val reader = tap(shelf.getBinding().shelfList, rows.indexOfFirst { it is com.belvalix.lib.comic.db.model.BookModel && it.id == "c2" })
        assertEquals(com.milanix.novel.comic.ui.read.ComicReadActivity::class.java.name to "c2", reader.component!!.className to reader.getStringExtra("comicId"))
        // The last row leads to the comic tab of the main screen.
        val more = tap(shelf.getBinding().shelfList, rows.lastIndex)
        assertEquals(MainActivity::class.java.name to "comic", more.component!!.className to more.getStringExtra("tab"))
        // The recommendation list holds one ComicSection, whose header links to the ranking.
        val recommended = await { (shelf.getBinding().recommendList.adapter as com.adapter.ServiceAdapter).items.singleOrNull() as com.milanix.novel.comic.data.ComicSection? }
        assertEquals("comic/ranking", recommended.header.moreUrl)
    }
}
