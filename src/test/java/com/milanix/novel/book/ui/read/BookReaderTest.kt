/*
 * Opens the book reader through routes against the ServerApp test server and checks paging,
 * chapter moves, typesetting, fonts, brightness, themes, reports, shelf and share actions,
 * downloads, auto reading, pages that depend on ads, and the screen lock. @Before resets the
 * typeset to 18 and 1.5, clears the auto read and ad-free deadlines, sets the session user and
 * sets system brightness to 128, so each test starts from the same settings. Helpers open a reader
 * and wait for its first page, tap the reading view at a fraction of its width, and open the menu
 * with a tap in the middle.
 */
package com.milanix.novel.book.ui.read

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.c.data.Me
import com.google.android.material.slider.Slider
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Font
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.service.BookDownloadService
import com.milanix.novel.book.ui.reader.view.SelectFontView
import com.router.RouteCall
import com.router.RouteRequest
import com.router.Router
import com.session.UserSession
import com.settings.AdFreeState
import com.settings.AppSettings
import com.settings.ReaderSettings
import com.viewutils.ViewAnimUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
class BookReaderTest {
    @Before
    fun settings() {
        com.readersettings.ReaderState.updateTypeset(com.milanix.novel.book.ui.reader.data.Typeset(18f, 1.5f))
        AppSettings.autoReadUntilMs = 0
        AppSettings.adFreeUntilMs = 0
        UserSession.setUser(Me())
        android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 128)
    }

    @After
    fun stopServer() {
        ServerApp.stopServer()
        // Removes the comments handler that the menu test installs.
        Router.handlers.remove("book/comments")
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then, which
     * is how the reader's timers fire.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun open(route: String = "book/read?bookId=b1"): BookReadActivity {
        val reader = openRoute(route) as BookReadActivity
        // Waits until the view model has a current page, so each test starts with text laid out.
        await { reader.viewModel().currentPage() }
        return reader
    }

    /**
     * The text of the shown page is the first child of the first child of readView.
     */
    private fun BookReadActivity.findTextPage(): TextView =
        (binding().readView.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView

    private fun BookReadActivity.tapAt(fraction: Float) {
        val view = binding().readView
        // Gives the view a size of 300 by 600 before the event, so the tap position has a width to
        // be measured against.
        view.layout(0, 0, 300, 600)
        // Only an ACTION_UP is sent, at x = 300 × fraction and y = 300: 0.5 lands at x 150 in the
        // middle, and 0.9 lands at x 270 near the right edge.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300 * fraction, 300f, 0))
    }

    private fun BookReadActivity.openMenu() {
        tapAt(0.5f)
        // One second on the clock lets the menu finish showing before its visibility is checked.
        idle()
        assertTrue(binding().menuView.visibility == View.VISIBLE)
    }

    private fun BookReadActivity.menu(id: Int): View = binding().menuView.findViewById(id)

    @Test
    fun theReaderShowsTheChapterTextAndTurnsPagesAndChapters() {
        val reader = open("book/read?bookId=b1&chapterId=b1-1")
        assertTrue(reader.findTextPage().text.startsWith("The Sea Road, chapter 1, line 1:"))
        // A tap at 90% of the width turns to page index 1.
        reader.tapAt(0.9f)
        assertEquals(1, reader.viewModel().pageIndex)
        reader.openMenu()
        reader.menu(R.id.btn_next).performClick()
        await { reader.findTextPage().text.takeIf { it.startsWith("The Sea Road, chapter 2, line 1:") } }
        reader.menu(R.id.btn_prev).performClick()
        reader.menu(R.id.btn_prev).performClick()
        await { reader.viewModel().book.chapterIndex.takeIf { it == 1 } }
        // The slider value follows chapterIndex.
        assertEquals(1f, (reader.menu(R.id.chapter_slider) as Slider).value)
        // Shown before the catalog had loaded, the slider takes chapters again once it has.
        val chapters = reader.viewModel().book.chapterCount
        // With chapterCount at 0, the menu disables the slider when shown; restoring the count and
        // showing the menu again enables it.
        reader.viewModel().book.chapterCount = 0
        reader.binding().menuView.show()
        assertFalse(reader.menu(R.id.chapter_slider).isEnabled)
        reader.viewModel().book.chapterCount = chapters
        reader.binding().menuView.show()
        assertTrue(reader.menu(R.id.chapter_slider).isEnabled)
        val last = reader.viewModel().pages.lastIndex
        // These calls move from the first page to the last, and one more crosses into chapter 2.
        repeat(last) { reader.viewModel().nextPage() }
        reader.viewModel().nextPage()
        await { reader.viewModel().book.chapterIndex.takeIf { it == 2 } }
        // prevPage from the first page of chapter 2 returns to chapter 1 at its last page.
        reader.viewModel().prevPage()
        await { reader.viewModel().book.chapterIndex.takeIf { it == 1 } }
        assertEquals(last, reader.viewModel().pageIndex)
        reader.viewModel().jumpToChapter(4)
        await { reader.viewModel().book.chapterIndex.takeIf { it == 4 } }
        reader.binding().menuView.show()
        // btn_next on chapter index 4 leaves the slider at 4.
        reader.menu(R.id.btn_next).performClick()
        assertEquals(4f, (reader.menu(R.id.chapter_slider) as Slider).value)
    }

    @Test
    fun textSizeStaysWithin10And30AndSpacingFontAndThemeApplyToThePage() {
        val reader = open()
        // The page count at size 18 is compared after the text grows.
        val pagesBefore = reader.viewModel().pages.size
        reader.openMenu()
        reader.menu(R.id.btn_setting).performClick()
        // From 18, fifteen presses would pass 30 with any step of one point or more, so the size
        // stops at the upper bound of 30.
        repeat(15) { reader.menu(R.id.btn_text_plus).performClick() }
        assertEquals(30f, ReaderSettings.typeset.value!!.textSize)
        // Larger text fits less on a page, so the chapter splits into more pages.
        assertTrue(reader.viewModel().pages.size > pagesBefore)
        // Likewise, twenty-five presses from 30 reach the lower bound of 10.
        repeat(25) { reader.menu(R.id.btn_text_minus).performClick() }
        assertEquals(10f, ReaderSettings.typeset.value!!.textSize)
        reader.menu(R.id.btn_line_height3).performClick()
        assertEquals(1.8f, ReaderSettings.typeset.value!!.lineSpacing)

        reader.menu(R.id.btn_select_font).performClick()
        val fonts = reader.binding().fontView.findViewById<RecyclerView>(R.id.rv_fonts)
        // There are four fonts, and the fourth, Book Serif, still needs a download.
        val rows = await { (fonts.adapter as ServiceAdapter).items.takeIf { it.size == 4 } }
        assertEquals(listOf("Default", "Serif", "Monospace", "Book Serif"), rows.map { (it as Font).fontName })
        assertTrue((rows[3] as Font).canDownload)
        val adapter = fonts.adapter as ServiceAdapter
        // Holders are created with view type 0 and bound to row 3, so the tap hits Book Serif.
        adapter.createViewHolder(fonts, 0).also { adapter.bindViewHolder(it, 3) }.itemView.performClick()
        // The selection waits for the download, after which the regular font is book_serif.ttf.
        await { ReaderSettings.selectedFontName.value.takeIf { it == "Book Serif" } }
        assertEquals("book_serif.ttf", ReaderSettings.selectedRegularFont.value)
        // Downloaded, it is a plain font: a tap keeps it selected and downloads nothing again.
        adapter.createViewHolder(fonts, 0).also { adapter.bindViewHolder(it, 3) }.itemView.performClick()
        idle()
        assertEquals(listOf(true, false), (adapter.items[3] as Font).let { listOf(it.isSelected, it.canDownload) })
        // Only one request under fonts/ reached the server across both taps.
        assertEquals(1, ServerApp.server.requests.count { it.startsWith("GET fonts/") })

        reader.menu(R.id.btn_them).performClick()
        // The slider shows the brightness set and leaves it there; a drag sets the level it ends on.
        val brightness = reader.menu(R.id.slider_brightness) as Slider
        ReaderSettings.setBrightness(0.5f)
        idle()
        // Brightness 0.5 shows as 40 on the slider, following value = brightness × 100 − 10.
        assertEquals(listOf(40f, 0.5f), listOf(brightness.value, ReaderSettings.brightness.value))
        brightness.layout(0, 0, 600, 100)
        // A drag from x 100 to x 450 on a slider 600 wide moves the value up.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 450f, MotionEvent.ACTION_UP to 450f).forEach { (action, x) ->
            brightness.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0))
        }
        assertTrue(brightness.value > 40f)
        // The level set is (value + 10) / 100, the reverse of the mapping above, so 40 gives 0.5.
        assertEquals((brightness.value + 10) / 100, ReaderSettings.brightness.value!!, 0.001f)
        reader.menu(R.id.btn_theme5).performClick()
        assertEquals(ReaderTheme.night, ReaderSettings.pageTheme.value)
        // The fifth theme button sets the night theme, and the page text takes its text color.
        assertEquals(ReaderTheme.night.textColor, reader.findTextPage().currentTextColor)
        reader.menu(R.id.btn_theme1).performClick()
    }

    @Test
    fun aReportNeedsAKindAndSendsTheKindsAndTheText() {
        val report = openRoute("book/report?bookId=b1&chapterId=b1-2") as BookReportActivity
        val submit = report.findViewById<View>(R.id.btn_submit)
        // Submitting with no kind checked shows the toast and finishes nothing.
        submit.performClick()
        assertEquals("Choose what is wrong", ShadowToast.getTextOfLatestToast())
        val types = report.findViewById<android.view.ViewGroup>(R.id.lyt_types)
        (types.getChildAt(0) as CheckBox).isChecked = true
        (types.getChildAt(2) as CheckBox).isChecked = true
        // Kinds are checked at indexes 0 and 2, and the text is padded with spaces.
        report.findViewById<TextView>(R.id.edit_content).text = "  a typo  "
        submit.performClick()
        await { report.isFinishing.takeIf { it } }
        // The server received one line: the book and chapter ids, kinds 1 and 3 for the boxes at
        // indexes 0 and 2, and the text trimmed to "a typo".
        assertEquals(listOf("report b1/b1-2 1,3 a typo"), ServerApp.server.received)
        assertEquals("Thank you, the report was sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMenuPutsTheBookOnTheShelfSharesItAndOpensItsComments() {
        val opened = mutableListOf<String>()
        Router.handlers["book/comments"] = object : RouteCall {
            override fun call(request: RouteRequest) { opened.add(request.uri.toString()) }
        }
        val dao = ViewAnimUtils.buildDb(RuntimeEnvironment.getApplication()).bookDao()
        // Clears the favourites first, so b3 can only have been added by this test.
        Executors.newSingleThreadExecutor().submit { dao.setFavor(dao.favorBooks().map { it.id }, false) }.get()
        val reader = open("book/read?bookId=b3")
        reader.openMenu()
        reader.menu(R.id.btn_favor).performClick()
        // Polls the database on a worker thread until b3 is among the favourites.
        await { Executors.newSingleThreadExecutor().submit<Boolean> { dao.favorBooks().any { it.id == "b3" } }.get().takeIf { it } }
        // Once the book is on the shelf, the favourite button is no longer shown.
        assertFalse(reader.menu(R.id.btn_favor).isShown)
        reader.menu(R.id.btn_share).performClick()
        // Share opens a system chooser.
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(reader).nextStartedActivity.action)
        reader.menu(R.id.btn_comment).performClick()
        assertEquals(listOf("book/comments?bookId=b3"), opened)
    }

    @Test
    fun aSignedInUserDownloadsTheBookAndReadsItOffline() {
        val opened = mutableListOf<String>()
        // put returns the previous handler, which is kept and restored after the login check; the
        // !! fails the test if no login route was registered.
        val login = Router.handlers.put("login", object : RouteCall {
            override fun call(request: RouteRequest) { opened.add(request.uri.toString()) }
        })!!
        val reader = open("book/read?bookId=b2")
        reader.openMenu()
        reader.menu(R.id.btn_download).performClick()
        // Before the session has a token, the download asks for login and routes to "login".
        await { reader.viewModel().loginRequired.value?.takeIf { it } }
        assertEquals(listOf("login"), opened)
        Router.handlers["login"] = login
        UserSession.setUser(Me(token = "t1"))
        // After signing in with token t1, two seconds pass before the download is tapped again.
        idle(2)
        reader.menu(R.id.btn_download).performClick()
        // The download runs as a service, and its intent names book b2 with end_id 5.
        val intent = shadowOf(reader).nextStartedService
        assertEquals("b2", intent.getStringExtra("book_id"))
        assertEquals(5, intent.getIntExtra("end_id", 0))
        // Robolectric only records the started service, so the test creates and starts it by hand.
        Robolectric.buildService(BookDownloadService::class.java, intent).create().get().onStartCommand(intent, 0, 1)
        val chapters = ViewAnimUtils.buildDb(reader).chapterDao()
        // Counts the stored chapters of b2 on a worker thread until all five are there.
        await { Executors.newSingleThreadExecutor().submit<Int> { chapters.count("b2") }.get().takeIf { it == 5 } }
        // The download counts once toward today's total.
        assertEquals(1, com.milanix.novel.config.AppUtils.downloadCountToday())

        // With the server stopped, chapter b2-3 has to come from the stored chapters.
        ServerApp.stopServer()
        val offline = open("book/read?bookId=b2&chapterId=b2-3")
        assertTrue(offline.findTextPage().text.startsWith("Glass City, chapter 3, line 1:"))
    }

    @Test
    fun autoReadingGetsTheFreeMinutesAndTurnsPagesUntilStopped() {
        val reader = open()
        reader.findViewById<View>(R.id.btn_auto_read).performClick()
        // The minutes left on the auto read deadline are about 30, the free grant.
        val minutes = (AppSettings.autoReadUntilMs - System.currentTimeMillis()) / 60_000.0
        assertTrue(minutes in 29.9..30.0)
        assertTrue(reader.viewModel().autoReading)
        assertTrue(reader.binding().autoReadPanel.isShowing())
        // Auto reading keeps the screen on.
        assertTrue(shadowOf(reader.window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
        // Within 9 seconds on the clock, one page turns.
        idle(9)
        assertEquals(1, reader.viewModel().pageIndex)
        reader.findViewById<View>(R.id.btn_auto_read).performClick()
        assertFalse(reader.viewModel().autoReading)
        // After auto reading stops, 9 more seconds turn no page.
        idle(9)
        assertEquals(1, reader.viewModel().pageIndex)

        // Reopened with free time left, auto reading stops when that time ends.
        AppSettings.autoReadUntilMs = System.currentTimeMillis() + 20_000
        val again = open()
        again.findViewById<View>(R.id.btn_auto_read).performClick()
        assertTrue(again.viewModel().autoReading)
        // 21 seconds pass the 20-second deadline, so auto reading stops by itself.
        idle(21)
        assertFalse(again.viewModel().autoReading)
    }

    @Test
    fun theReaderReopensWhereTheUserStoppedAndKeepsTheCoverAndAnAdPageEndsEachChapterWhileAdsShow() {
        // Turns ads on through the init config.
        com.config.AdFlags.initData = com.c.data.InitData(config = mapOf("adEnabled" to "1"))
        val reader = open("book/read?bookId=b1&chapterId=b1-3")
        // Chapter b1-3 ends with a page of type 10, and it has exactly one such page.
        assertEquals(10, reader.viewModel().pages.last().type)
        assertEquals(1, reader.viewModel().pages.count { it.type == 10 })
        AppSettings.adFreeUntilMs = System.currentTimeMillis() + 60_000
        // With an ad-free deadline a minute ahead and the state updated, the pages are rebuilt
        // without that type.
        AdFreeState.removeAdsState.update(true)
        idle()
        assertTrue(reader.viewModel().pages.none { it.type == 10 })

        // observeForever keeps the LiveData active, so its value loads without a lifecycle owner.
        val history = ViewAnimUtils.buildDb(reader).bookDao().observeHistory().also { it.observeForever { } }
        // The history row for b1 holds a cover path ending in /img/b1.png.
        assertTrue(await { history.value?.firstOrNull { it.id == "b1" && !it.cover.isNullOrEmpty() } }.cover.endsWith("/img/b1.png"))
        // Reopening b1 with no chapter id returns to chapter index 3, where it was left.
        assertEquals(3, open("book/read?bookId=b1").viewModel().book.chapterIndex)
        // Resets the ad state and init data, so they do not carry into later tests.
        AdFreeState.removeAdsState.update(false)
        com.config.AdFlags.initData = null
    }

    @Test
    fun theAdFreeTipCountsDownAndTheLockAndEyeCareApply() {
        val reader = open()
        // Sets the ad-free deadline 75.5 seconds after now.
        AppSettings.adFreeUntilMs = System.currentTimeMillis() + 75_500
        AdFreeState.removeAdsState.update(true)
        idle(1)
        // After 1 second, 74.5 s remain, shown as 2 minutes: a part minute counts as a whole one.
        assertEquals("Ad-free for 2 more minutes", reader.binding().adFreeTip.text.toString())
        idle(20)
        // After 20 more seconds, 54.5 s remain, shown as 55 seconds.
        assertEquals("Ad-free for 55 more seconds", reader.binding().adFreeTip.text.toString())

        reader.findViewById<View>(R.id.btn_auto_lock).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The fourth option in the dialog keeps the screen on.
        dialog.listView.performItemClick(null, 3, 3)
        assertTrue(shadowOf(reader.window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
        reader.findViewById<View>(R.id.btn_eye_care).performClick()
        assertTrue(reader.eyeCare.overlay.value.isShown)
        // 5 minutes: the screen stays on until 5 minutes after the last touch.
        reader.findViewById<View>(R.id.btn_auto_lock).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        // 240 seconds pass, then a touch restarts the count.
        idle(240)
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        idle(240)
        // 240 seconds after the touch, which is under 5 minutes, the screen is still kept on.
        assertTrue(shadowOf(reader.window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
        idle(61)
        // 61 more seconds make 301 since the touch, past 5 minutes, so the flag is cleared.
        assertFalse(shadowOf(reader.window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
        // Resets lock mode and eye care, so they do not carry into later tests.
        ReaderSettings.setLockMode(0)
        ReaderSettings.setEyeCare(false)
    }
}
