/*
 * Robolectric tests for the movie ranking screen and the movie links on the main feed, run against
 * the ServerApp test server. The titles helper waits until the ranking's adapter holds enough
 * movies. One test scrolls to load the next page, one stops the server to force a failed first
 * load, and one taps each link on the main feed. The server and RetryCounter are reset after each
 * test.
 */
package com.milanix.novel.video.ui

import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.helper.RetryCounter
import com.milanix.novel.video.data.Movie1
import com.milanix.novel.video.data.MovieNavLink
import com.milanix.novel.video.ui.discover.MovieRankingActivity
import com.quateren.StateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ServerApp
import start.await
import start.openRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class MovieRankingTest {
    @After
    fun stopServer() {
        ServerApp.stopServer()
        // The failed-load test raises RetryCounter's count, so it is set back to 0 for the next
        // test.
        RetryCounter.count = 0
    }

    /**
     * Waits until the adapter holds at least count movies and returns their titles. Rows of other
     * types are skipped.
     */
    private fun titles(list: RecyclerView, count: Int) =
        await { (list.adapter as ServiceAdapter).items.filterIsInstance<Movie1>().takeIf { it.size >= count }?.map { it.title } }

    @Test
    fun theRankingOfItsTypeLoadsPageAfterPage() {
        val views = openRoute("movie/ranking?type=1") as MovieRankingActivity
        val list = views.binding.recyclerView
        assertEquals("Blue Planet", titles(list, 10).first())
        list.scrollToPosition(9)
        // Scrolling to row 9, the last of the first ten, loads the next page and brings the total
        // to 12.
        assertEquals(12, titles(list, 12).size)
        val length = openRoute("movie/ranking?type=2") as MovieRankingActivity
        // Type 2 is a separate ranking with its own first title.
        assertEquals("Sun Gate", titles(length.binding.recyclerView, 10).first())
    }

    @Test
    fun aFailedFirstLoadCountsAndOffersARetry() {
        // The server is stopped before the screen opens, so its first load fails.
        ServerApp.server.stop()
        val screen = openRoute("movie/ranking") as MovieRankingActivity
        await { RetryCounter.count.takeIf { it == 1 } }
        // The failure bumps RetryCounter to 1 and gives the state view a retry action.
        assertTrue((screen.stateView.value as StateView).presenter.onRetry != null)
    }

    @Test
    fun theMovieTabLinksToTheRankingAndTheSearch() {
        val main = org.robolectric.Robolectric.buildActivity(com.milanix.novel.main.ui.MainActivity::class.java).setup().get()
        // The feed list is taken from the one fragment that is visible in the main screen.
        val list = main.supportFragmentManager.fragments.single { it.isVisible }.requireView().findViewById<RecyclerView>(com.novel.app.R.id.feed_list)
        val adapter = await { (list.adapter as ServiceAdapter).takeIf { it.items.any { row -> row is MovieNavLink } } }
        val links = adapter.items.withIndex().filter { it.value is MovieNavLink }
        assertEquals(listOf("movie/ranking?type=1", "movie/search"), links.map { (it.value as MovieNavLink).link })
        // A holder is created and bound for each link row outside layout, and its view is clicked.
        links.forEach { (index, _) -> adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView.performClick() }
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // The two started activities are read one after the other. They are compared as a set, so
        // their order does not matter.
        val opened = setOf(app.nextStartedActivity, app.nextStartedActivity).map { it?.component?.className }.toSet()
        assertEquals(setOf(MovieRankingActivity::class.java.name, com.milanix.novel.video.ui.discover.MovieSearchActivity::class.java.name), opened)
    }
}
