/*
 * Starts MainActivity against the test server and checks three tabs. On home, it checks the
 * continue-reading card fed from the local book table, the feed rows the tab builds, and a row
 * opening its route. On comic it checks the feed rows, and on the user centre it checks the
 * nickname and the menu with its unread count. Loads are asynchronous, so the tests poll with
 * await; stopServer runs after each test.
 */
package com.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.config.AppConfig2
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.viewutils.ViewAnimUtils
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.milanix.novel.user.ui.OrderActivity
import java.util.concurrent.Executors
import com.adapter.ServiceAdapter
import com.home.HomeTab
import com.locator.ServiceLocator
import com.mine.MineTab
import com.session.UserSession
import com.user.UserService
import com.usermenu.UserMenuAdapter
import com.milanix.novel.book.data.AdHome
import com.milanix.novel.book.data.BannerLink
import com.milanix.novel.book.data.BannerPlaceholder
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
    fun theBookHomeOffersTheBookReadLastUntilItIsOpened() {
        // The card is shown only while this flag is on.
        AppConfig2.showContinueReading = true
        val db = ViewAnimUtils.buildDb(RuntimeEnvironment.getApplication())
        // The write runs on its own thread, and get() blocks until it is done, so the record
        // exists before the activity starts.
        Executors.newSingleThreadExecutor().submit {
            db.bookDao().addAll(listOf(BookRecord().apply { id = "b7"; title = "Harbour"; readChapterId = "c3"; readChapterTitle = "Three"; readLastAt = System.currentTimeMillis() }))
        }.get()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab("home")
        // Waits until the card exists and is on screen.
        val card = await { main.findViewById<View>(com.milanix.novel.book.R.id.continue_reading)?.takeIf { it.isShown } }
        assertEquals("Harbour", card.findViewWithTag<TextView>("title").text.toString())
        card.findViewById<View>(com.milanix.novel.book.R.id.continue_button).performClick()
        // The click clears the flag at once, but the card hides only after the main looper runs
        // its pending work.
        assertFalse(AppConfig2.showContinueReading)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(card.isShown)
    }

    @Test
    fun eachHomeTabShowsTheRowsOfItsFeedThatTheAppKnows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switches to the tab by name, finds the only visible fragment of that class, and waits
        // for its feed list to be non-empty before copying it.
        fun rows(tab: Class<*>): List<Any> {
            main.selectTab(if (tab == HomeTab::class.java) "home" else "comic")
            // single throws unless exactly one visible fragment of that class exists.
            val page = main.supportFragmentManager.fragments.single { tab.isInstance(it) && !it.isHidden }
            val list = page.requireView().findViewById<RecyclerView>(R.id.feed_list)
            return await { (list.adapter as ServiceAdapter).items.takeIf { it.isNotEmpty() }?.toList() }
        }
        assertEquals(
            listOf(BannerLink::class, BannerPlaceholder::class, AdHome::class, com.milanix.novel.book.data.AdNative1::class, Section::class, Book1::class, Book1::class, NavLink::class, NavLink::class),
            rows(HomeTab::class.java).map { it::class },
        )
        // Index 5 is the first Book1 row in the order above.
        assertEquals("The Sea Road", (rows(HomeTab::class.java)[5] as Book1).title)
        // Only the Comic1 rows of the comic feed are compared, in order.
        assertEquals(listOf("Sky Knights", "Night Cat"), rows(ComicTab::class.java).filterIsInstance<com.milanix.novel.comic.data.Comic1>().map { it.title })
    }

    @Test
    fun aFeedRowOpensTheRouteItLinksTo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab("home")
        val list = main.supportFragmentManager.fragments.single { it is HomeTab }.requireView().findViewById<RecyclerView>(R.id.feed_list)
        // Waits for all nine rows, so index 8 exists.
        val adapter = await { (list.adapter as ServiceAdapter).takeIf { it.itemCount == 9 } }
        // Row 8 is a NavLink in the expected order; its holder is created and bound without being
        // attached to the list.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(8)).also { adapter.bindViewHolder(it, 8) }
        row.itemView.performClick()
        assertEquals(OrderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUserCentreShowsWhoIsSignedInAndTheMenuWithTheUnreadMessages() {
        // The guest login runs synchronously on the test thread, so the session has a user before
        // the activity starts.
        UserSession.setUser(ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab("mine")
        val page = main.supportFragmentManager.fragments.single { it is MineTab }.requireView()
        assertEquals(UserSession.me.nickname, page.findViewById<TextView>(com.milanix.novel.user.R.id.nickname).text.toString())
        val menu = page.findViewById<RecyclerView>(com.milanix.novel.user.R.id.menu_list).adapter as UserMenuAdapter
        // Waits until the "msg" item has a positive count, then expects 2.
        assertEquals(2, await { menu.items.firstOrNull { it.sku == "msg" }?.msg?.takeIf { it > 0 } })
        // Only the "msg" item has count text.
        assertEquals(listOf("msg" to "2"), menu.items.filter { it.count.isNotEmpty() }.map { it.sku to it.count })
        // The menu items must appear in this order.
        assertEquals(listOf("vip", "task", "order", "msg", "invite", "favor", "account", "voucher", "nickname", "privacy"), menu.items.map { it.sku })
    }
}
