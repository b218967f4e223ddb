/*
 * Robolectric tests for the movie search screen against the ServerApp test server. Opening the
 * screen fills the recommended block. Typing fills suggestions, and the search button fills
 * results and saves the keyword to VideoSearchHistoryStore. The history is cleared after a confirm
 * dialog. The stored history is reset after each test, so words saved in one test do not reach the
 * next.
 */
package com.milanix.novel.video.ui

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.ixleza.VideoSearchHistoryStore
import com.milanix.novel.video.R
import com.milanix.novel.video.data.Movie1
import com.milanix.novel.video.data.MovieSection
import com.milanix.novel.video.data.VideoSearchHistory
import com.milanix.novel.video.data.VideoSearchSuggest
import com.milanix.novel.video.ui.discover.MovieSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.ServerApp
import start.await
import start.openRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class MovieSearchTest {
    @After
    fun stopServer() {
        ServerApp.stopServer()
        VideoSearchHistoryStore.setVideoSearchHistory(VideoSearchHistory())
    }

    /**
     * Reads every item of the list's ServiceAdapter, whatever its type.
     */
    private fun items(list: RecyclerView) = (list.adapter as ServiceAdapter).items

    @Test
    fun theSearchShowsTheRecommendedBlockSuggestionsAndMoviesAndKeepsTheKeyword() {
        val screen = openRoute("movie/search") as MovieSearchActivity
        val binding = screen.binding
        val block = await { items(binding.recommendList).firstOrNull() as? MovieSection }
        // The first recommended item is a section headed "Recommended" with four movies.
        assertEquals("Recommended" to 4, block.header.title to block.items.size)
        assertEquals(View.VISIBLE, binding.listBlock.visibility)
        binding.txtSearch.setText("Night")
        assertEquals(listOf("Night Train"), await { items(binding.suggestList).map { (it as VideoSearchSuggest).title }.takeIf { it.isNotEmpty() } })
        binding.btnSearch.performClick()
        assertEquals(listOf("Night Train"), await { items(binding.resultList).map { (it as Movie1).title }.takeIf { it.isNotEmpty() } })
        // The history list holds the keyword strings themselves, and the store holds the same
        // words.
        assertEquals(listOf("Night"), items(binding.historyList))
        assertEquals(listOf("Night"), VideoSearchHistoryStore.getVideoSearchHistory().videoWords)

        // Clearing the history asks first; cancel clears the text, then leaves.
        binding.btnClearHistory.performClick()
        // The confirm dialog is found by its message text. The last match is the one just shown.
        val confirm = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .last { it.findViewById<android.widget.TextView>(android.R.id.message)?.text == "Clear the search history?" }
        // Confirming empties the stored history once the main looper has run.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), VideoSearchHistoryStore.getVideoSearchHistory().videoWords)
        // The first cancel only clears the search text. A second cancel with the text already
        // empty finishes the screen.
        binding.btnCancel.performClick()
        assertEquals("", binding.txtSearch.text.toString())
        binding.btnCancel.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aBlankSearchIsNotSent() {
        val screen = openRoute("movie/search") as MovieSearchActivity
        screen.binding.txtSearch.setText("  ")
        screen.binding.btnSearch.performClick()
        // The looper is run one second ahead so any delayed search would have been sent. The
        // search request log must still be empty.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(0, ServerApp.server.requests.count { it.startsWith("GET movie/search") })
    }
}
