/*
 * Robolectric tests for the video search screen against the ServerApp test server. The screen
 * shows hot keys first. Typing gives suggestions, the IME search action gives results, and tapping
 * a result writes the current text to the search history. The shown helper turns each adapter item
 * into its visible text, and tap binds a row outside layout and clicks it. The stored history is
 * reset after each test.
 */
package com.milanix.novel.video.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.ixleza.VideoSearchHistoryStore
import com.milanix.novel.main.ui.FindActivity
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoHotKey
import com.milanix.novel.video.data.VideoSearchHistory
import com.milanix.novel.video.data.VideoSearchSuggest
import com.milanix.novel.video.ui.discover.VideoSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ServerApp
import start.await
import start.openRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class VideoSearchTest {
    @After
    fun stopServer() {
        ServerApp.stopServer()
        VideoSearchHistoryStore.setVideoSearchHistory(VideoSearchHistory())
    }

    private fun VideoSearchActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Hot keys give their name, suggestions and results their title, and anything else its
     * toString.
     */
    private fun shown(list: RecyclerView) = (list.adapter as ServiceAdapter).items.map {
        when (it) {
            is VideoHotKey -> it.name
            is VideoSearchSuggest -> it.title
            is VideoCommon -> it.title
            else -> it.toString()
        }
    }

    /**
     * Creates and binds a holder for that position by hand, so a row can be clicked whether or not
     * the list has laid it out.
     */
    private fun tap(list: RecyclerView, index: Int) {
        val adapter = list.adapter as ServiceAdapter
        adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView.performClick()
    }

    @Test
    fun searchShowsHotKeysSuggestionsAndResultsAndATappedResultKeepsItsKeywordFirst() {
        val screen = openRoute("video/search") as VideoSearchActivity
        assertEquals(listOf("ocean", "city"), await { shown(screen.list(R.id.hot_key_list)).takeIf { it.isNotEmpty() } })
        val text = screen.findViewById<EditText>(R.id.txt_search)
        text.setText("Ocean")
        assertEquals(listOf("Ocean Deep", "Ocean Storm"), await { shown(screen.list(R.id.suggest_list)).takeIf { it.isNotEmpty() } })
        // The IME search action sends the query, as the search key on the keyboard would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = screen.list(R.id.search_list)
        assertEquals(listOf("Ocean Deep", "Ocean Storm"), await { shown(results).takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, results.visibility)
        tap(results, 0)
        text.setText("City")
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait lasts until the results are exactly City Lights, not the earlier Ocean results
        // still in the list.
        assertEquals(listOf("City Lights"), await { shown(results).takeIf { it == listOf("City Lights") } })
        tap(results, 0)
        text.setText("Ocean")
        // The list still shows City Lights. This tap adds the text in the box, "Ocean", to the
        // history.
        tap(results, 0)
        // Ocean was added twice but is listed once. The latest tap puts it ahead of City.
        assertEquals(listOf("Ocean", "City"), VideoSearchHistoryStore.getVideoSearchHistory().videoWords)
        assertEquals(listOf("Ocean", "City"), shown(screen.list(R.id.history_list)))
        screen.findViewById<View>(R.id.btn_clear_history).performClick()
        assertEquals(emptyList<String>(), VideoSearchHistoryStore.getVideoSearchHistory().videoWords)

        // A hot key searches itself.
        tap(screen.list(R.id.hot_key_list), 1)
        // A hot key puts its own name in the box and searches it.
        assertEquals("city", text.text.toString())
        assertEquals(listOf("City Lights"), await { shown(results).takeIf { it == listOf("City Lights") } })
    }

    @Test
    fun anEmptySearchFindsNothingAndTheRequestLinkAsksForAVideo() {
        val screen = openRoute("video/search") as VideoSearchActivity
        screen.findViewById<EditText>(R.id.txt_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // An empty search still sends one query to the server.
        await { ServerApp.server.requests.count { it.startsWith("GET video/search/query") }.takeIf { it == 1 } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The query returns nothing, so the result list stays empty.
        assertEquals(emptyList<String>(), shown(screen.list(R.id.search_list)))
        screen.findViewById<View>(R.id.btn_find).performClick()
        // The start may be recorded on the screen or on the application, so both are checked.
        val intent = shadowOf(screen).nextStartedActivity ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        // The request link opens FindActivity with type "video".
        assertEquals(FindActivity::class.java.name to "video", intent.component!!.className to intent.getStringExtra("type"))
    }
}
