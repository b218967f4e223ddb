/*
 * Drives the comic reader screen end to end under Robolectric, against the test server that
 * ServerApp runs. Each test signs a guest in, opens the reader through a route and waits until its
 * view model holds items. It then taps, clicks or calls into the reader and checks the pages,
 * server requests, database rows or settings that follow. State is shared through singletons: the
 * session user, the server's per-token user fields, DownloadSettings and the reader settings. For
 * that reason the After hook and some tests put these values back by hand. The helpers are meant
 * to be called in order: signIn, then open, then pages or tap.
 */
package com.milanix.novel.comic.ui.read

import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.api.BindApi
import com.belvalix.lib.comic.data.CartoonBookChapterLocal
import com.belvalix.lib.comic.data.CartoonImgItem
import com.belvalix.lib.comic.data.VipItem
import com.belvalix.lib.comic.service.ComicDownloadService
import com.belvalix.lib.comic.ui.ComicReaderView
import com.belvalix.lib.comic.ui.VerticalReaderView
import com.c.data.Me
import com.comicdb.RequestBuilder
import com.locator.ServiceLocator
import com.milanix.novel.book.ui.reader.util.PageTurnMode
import com.milanix.novel.comic.R
import com.readersettings.AppSettings as ReaderSettings
import com.readersettings.ReaderState
import com.milanix.novel.config.AppUtils
import com.milanix.novel.config.DownloadSettings
import com.reader.ComicReaderViewModel
import com.session.UserSession
import com.user.UserService
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.ServerApp
import start.await
import start.openRoute
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class ComicReaderTest {
    /**
     * Runs after every test. It stops the server, puts an empty Me back into the session and
     * zeroes downCount, so a count left by the download test cannot reach the daily cap in a later
     * test.
     */
    @After
    fun stopServer() {
        ServerApp.stopServer()
        UserSession.setUser(Me())
        DownloadSettings.downCount.setValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[0], 0)
    }

    /**
     * Advances the main looper by one second, so that work posted by taps and clicks runs before
     * the next assert.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Logs a guest in through UserService. With vip set, it gives that token a "year" VIP entry on
     * the server that expires one day later (86,400,000 ms). It then replaces the session user
     * with the profile fetched through BindApi, so the session holds the fields the server now
     * keeps. It returns the guest from the login call; callers use its token for later setUser
     * calls on the server.
     */
    private fun signIn(vip: Boolean = false): Me {
        val me = ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!
        if (vip) ServerApp.server.setUser(me.token, "vip", buildJsonObject { put("typeName", "year"); put("expireTime", System.currentTimeMillis() + 86_400_000) })
        UserSession.setUser(me)
        UserSession.setUser(ServiceLocator.get(BindApi::class.java).fetchMe().execute().body()!!.data!!)
        return me
    }

    /**
     * Blocks in await until the view model has at least one item, so every caller starts from a
     * loaded chapter and not an empty list.
     */
    private fun open(route: String): ComicReadActivity {
        val reader = openRoute(route) as ComicReadActivity
        await { model(reader).items.takeIf { it.isNotEmpty() } }
        return reader
    }

    /**
     * ViewModelProvider scoped to the activity hands back the same ComicReaderViewModel instance
     * the activity uses, so the test reads its live state.
     */
    private fun model(reader: ComicReadActivity) = ViewModelProvider(reader)[ComicReaderViewModel::class.java]

    /** The pages shown: each image's path on the server, or the locked chapter's id. */
    private fun pages(reader: ComicReadActivity) = model(reader).items.map { (it as? CartoonImgItem)?.imagePath?.substringAfter("/img/")?.let { path -> "img/$path" } ?: (it as VipItem).chapterId }

    /**
     * Sends a down event and then an up event, 10 ms apart, at x=150 and the given y through
     * onInterceptTouchEvent, which the reader takes as a tap. The test below shows three zones:
     * y=100 posts -50, y=800 posts 50 and y=450 shows the menu.
     */
    private fun tap(reader: ComicReadActivity, y: Float) {
        val pages = reader.findViewById<ComicReaderView>(R.id.reader_view).currentReader as VerticalReaderView
        // Before layout the view measures 0 by 0, so every y would fall outside its bounds; a 300
        // by 900 box gives the three zones room.
        pages.layout(0, 0, 300, 900)
        pages.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, y, 0))
        pages.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 150f, y, 0))
        idle()
    }

    /**
     * Covers four pages of c1-1, the title joined with "·", the three tap zones, and the next and
     * previous buttons. When next reaches a locked chapter, that chapter shows as a single VipItem
     * named by its id.
     */
    @Test
    fun theReaderShowsAChaptersPagesTurnsChaptersAndAnswersItsTapZones() {
        signIn()
        val reader = open("comic/read?comicId=c1&chapterId=c1-1")
        assertEquals((1..4).map { "img/c1-1/$it.png" }, pages(reader))
        assertEquals("Sky Knights · Chapter 1", await { model(reader).title().takeIf { it.contains("Sky") } })
        tap(reader, 100f)
        // The reader turns the top tap into a scroll of -50 and the bottom tap into a scroll of 50
        // on scrollEvent.
        assertEquals(-50, model(reader).scrollEvent.value)
        tap(reader, 800f)
        assertEquals(50, model(reader).scrollEvent.value)
        tap(reader, 450f)
        assertEquals(View.VISIBLE, reader.findViewById<View>(R.id.lyt_menu).visibility)

        reader.findViewById<View>(R.id.btn_next).performClick()
        // Loading a chapter is asynchronous; takeIf yields null until the new chapter's first page
        // is shown, and await keeps polling until then.
        assertEquals("img/c1-2/1.png", await { pages(reader).first().takeIf { it.contains("c1-2") } })
        reader.findViewById<View>(R.id.btn_next).performClick()
        // Chapter 3 is locked for this user: its place asks for VIP or an unlock.
        assertEquals(listOf("c1-3"), await { pages(reader).takeIf { it == listOf("c1-3") } })
        reader.findViewById<View>(R.id.btn_prev).performClick()
        assertEquals("img/c1-2/1.png", await { pages(reader).first().takeIf { it.contains("c1-2") } })
    }

    /**
     * Opens the reader at c1-2. The catalog then marks c1-1 with nothing, the open chapter with
     * "Reading" and c1-3 with "Locked". Tapping a row moves the reader to that chapter.
     */
    @Test
    fun theCatalogMarksTheChapterReadAndALockedChapterAsksToBeUnlocked() {
        val me = signIn()
        val reader = open("comic/read?comicId=c1&chapterId=c1-2")
        reader.findViewById<View>(R.id.btn_catalog).performClick()
        val list = reader.findViewById<RecyclerView>(R.id.rv_chapter)
        // Waits until the catalog adapter holds all ten chapters of c1, ignoring items of any
        // other type.
        val chapters = await { (list.adapter as ServiceAdapter).items.filterIsInstance<CartoonBookChapterLocal>().takeIf { it.size == 10 } }
        assertEquals(listOf("", "Reading", "Locked"), chapters.take(3).map { it.mark })
        // Builds and binds a view holder for the row by hand, so the row can be clicked whether or
        // not the RecyclerView has laid it out; clicking its itemView runs the row's own click
        // handler.
        fun tapChapter(index: Int) {
            val adapter = list.adapter as ServiceAdapter
            adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView.performClick()
            idle()
        }
        tapChapter(0)
        assertEquals("img/c1-1/1.png", await { pages(reader).first().takeIf { it.contains("c1-1") } })

        // A locked chapter asks to be unlocked; with gold, it opens.
        ServerApp.server.setUser(me.token, "gold", JsonPrimitive(10))
        tapChapter(2)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { pages(reader).takeIf { it.firstOrNull() == "img/c1-3/1.png" } }
    }

    /**
     * Reading c2-2 writes a history row holding the comic id, chapter id, both titles and a cover
     * path. A later open of c2 with no chapter id starts again at c2-2.
     */
    @Test
    fun readingIsKeptOnTheDevicesHistory() {
        signIn()
        val reader = open("comic/read?comicId=c2&chapterId=c2-2")
        val dao = RequestBuilder.buildDb(reader).comicDao()
        // A LiveData from the database only fills its value while it has an active observer; the
        // empty observeForever keeps it active so that await can see the row.
        val history = dao.observeHistory().also { it.observeForever { } }
        val record = await { history.value?.firstOrNull() }
        assertEquals(listOf("c2", "c2-2", "Night Cat", "Chapter 2"), listOf(record.id, record.readChapterId, record.title, record.readChapterTitle))
        assertTrue(record.imagePath.endsWith("/img/c2.png"))
        // Opened with no chapter, the reader goes on where the user stopped.
        assertEquals("img/c2-2/1.png", pages(open("comic/read?comicId=c2")).first())
    }

    /**
     * As a VIP on c2-7, the last chapter of c2, pressing next routes to "comic/end?comicId=c2".
     * The test swaps in a handler that only records the URI, then removes it so later tests get
     * the normal route.
     */
    @Test
    fun nextOnTheLastChapterOpensTheEndPage() {
        signIn(vip = true)
        val opened = mutableListOf<String>()
        com.router.Router.handlers["comic/end"] = object : com.router.RouteCall {
            override fun call(request: com.router.RouteRequest) { opened.add(request.uri.toString()) }
        }
        val reader = open("comic/read?comicId=c2&chapterId=c2-7")
        reader.findViewById<View>(R.id.btn_next).performClick()
        com.router.Router.handlers.remove("comic/end")
        assertEquals(listOf("comic/end?comicId=c2"), opened)
    }

    /**
     * The user starts with one free unlock and 100 gold. Unlocking c1-3 uses up the free unlock,
     * so freeComicTimes drops to 0. c1-4 is still locked afterwards and opens through the same
     * dialog.
     */
    @Test
    fun afterTheLastFreeUnlockTheNextChapterIsUnlockedWithGold() {
        val me = signIn()
        ServerApp.server.setUser(me.token, "freeComicTimes", JsonPrimitive(1))
        ServerApp.server.setUser(me.token, "gold", JsonPrimitive(100))
        // Fetches the profile again so the session sees the free-unlock count and gold just set on
        // the server.
        UserSession.setUser(ServiceLocator.get(BindApi::class.java).fetchMe().execute().body()!!.data!!)
        val reader = open("comic/read?comicId=c1&chapterId=c1-3")
        fun unlock(index: Int) {
            reader.unlockChapter("c1-$index")
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await { pages(reader).takeIf { it.firstOrNull() == "img/c1-$index/1.png" } }
        }
        unlock(3)
        await { com.settings.AppSettings.userInfo.freeComicTimes.takeIf { it == 0 } }
        // turnTo(4) leads to c1-4, which shows as its single locked item until unlock(4) opens it.
        model(reader).turnTo(4)
        await { pages(reader).takeIf { it == listOf("c1-4") } }
        unlock(4)
    }

    /**
     * Without VIP, the download button shows a dialog and starts no service. A VIP already at
     * today's count of 3 gets the limit toast. Under the cap, the service starts for c2 up to
     * chapter 7 and today's count becomes 1. The service then stores all seven chapters, stops
     * itself and drops its notification. A second start asks for no chapter again, and with the
     * server down c2-5 still reads and its page binds.
     */
    @Test
    fun aDownloadIsForVipWithinTheDailyCapAndKeepsEveryChapterForReadingOffline() {
        signIn()
        val reader = open("comic/read?comicId=c2&chapterId=c2-1")
        reader.findViewById<View>(R.id.btn_download).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(reader).nextStartedService)

        signIn(vip = true)
        // Stores today's date next to a count of 3, which is the limit the toast names.
        DownloadSettings.downloadDate.setValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[1], AppUtils.today())
        DownloadSettings.downCount.setValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[0], 3)
        idle()
        reader.findViewById<View>(R.id.btn_download).performClick()
        assertEquals("You can download 3 books a day", ShadowToast.getTextOfLatestToast())
        DownloadSettings.downCount.setValue(DownloadSettings.INSTANCE, DownloadSettings.delegatedProperties[0], 0)
        idle()
        reader.findViewById<View>(R.id.btn_download).performClick()
        val intent = shadowOf(reader).nextStartedService
        assertEquals("c2" to 7, intent.getStringExtra("book_id") to intent.getIntExtra("end_id", 0))
        assertEquals(1, AppUtils.downloadCountToday())

        val service = Robolectric.buildService(ComicDownloadService::class.java, intent).create().get()
        service.onStartCommand(intent, 0, 1)
        // The foreground notification carries exactly one action, "Close", whose pending intent
        // has the action "stop"; single() fails if there are more.
        val close = shadowOf(service).lastForegroundNotification.actions.single()
        assertEquals("Close" to "stop", close.title to shadowOf(close.actionIntent).savedIntent.action)
        val chapters = RequestBuilder.buildDb(reader).chapterDao()
        // The chapter query runs on its own executor thread because Room rejects queries on the
        // main thread by default. The poll ends once all 7 chapters of c2 are flagged as
        // downloaded.
        await { Executors.newSingleThreadExecutor().submit<Int> { chapters.forBook("c2").count { it.isDownloaded } }.get().takeIf { it == 7 } }
        // The download ends: the service stops and takes its notification away.
        await { shadowOf(service).isStoppedBySelf.takeIf { it } }
        assertTrue(shadowOf(service).isForegroundStopped)
        // The set removes repeated requests: 7 chapters with 4 pages each gives 28 distinct image
        // paths.
        assertEquals(7 * 4, ServerApp.server.requests.filter { it.startsWith("GET img/c2-") }.toSet().size)

        // A second download finds every chapter kept and asks for none again.
        val asked = ServerApp.server.requests.count { it == "GET comic/chapter" }
        service.onStartCommand(intent, 0, 2)
        await { shadowOf(service).isStoppedBySelf.takeIf { it } }
        assertEquals(asked, ServerApp.server.requests.count { it == "GET comic/chapter" })

        // With the server stopped, the next open can only load chapters and images that are stored
        // on the device.
        ServerApp.stopServer()
        val offline = open("comic/read?comicId=c2&chapterId=c2-5")
        assertEquals((1..4).map { "img/c2-5/$it.png" }, pages(offline))
        // Its pages load from the disk cache.
        val page = com.belvalix.lib.comic.ui.ImgItemViewHolder(android.view.LayoutInflater.from(offline).inflate(R.layout.item_comic_img, android.widget.FrameLayout(offline), false))
        offline.findViewById<android.widget.FrameLayout>(android.R.id.content).addView(page.itemView)
        page.bind(model(offline).items.first(), 0)
        // Polls until the bound page's background is a white ColorDrawable, which is the state the
        // test waits for after binding.
        await { ((page.itemView.background as? android.graphics.drawable.ColorDrawable)?.color == android.graphics.Color.WHITE).takeIf { it } }
    }

    /**
     * Each choice opens the settings dialog and clicks the row whose adapter item equals the
     * label. "Larger text" adds 2 to the font size, "Loose" sets the line spacing to 1.8, "Night"
     * turns on night mode under the theme name "Night", and "Scroll" sets the page turn mode. The
     * last three lines restore the typeset, day mode and Cover, because these settings outlive the
     * test.
     */
    @Test
    fun theSettingsChangeTheReadersTextSizeSpacingThemeAndPageTurn() {
        signIn()
        val reader = open("comic/read?comicId=c1&chapterId=c1-1")
        val before = ReaderSettings.typeset
        fun choose(name: String) {
            reader.findViewById<View>(R.id.btn_setting).performClick()
            val list = reader.settingsDialog!!.listView
            // first() throws if no row matches the label, so a renamed option fails the test here.
            val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
            list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
            idle()
        }
        choose("Larger text")
        assertEquals(before.fontSize + 2, ReaderState.typeset.value!!.fontSize)
        choose("Loose")
        assertEquals(1.8f, ReaderState.typeset.value!!.lineSpacing)
        choose("Night")
        assertEquals(true to "Night", ReaderState.nightMode.value to ReaderState.themeName.value)
        choose("Scroll")
        assertEquals(PageTurnMode.Scroll, ReaderSettings.pageTurnMode)
        ReaderState.updateTypeset(before)
        ReaderSettings.isNight = false
        ReaderSettings.pageTurnMode = PageTurnMode.Cover
    }
}
