/*
 * Opens the screens behind the main menu through routes and checks their behavior: pattern lock
 * setup and unlock, the official groups, history per tab with delete, the request form, and
 * settings. Tests seed state directly before opening a screen. That state includes the lock
 * password, MMKV flags, database rows written on a worker thread and files in the cache dir.
 */
package com.milanix.novel.main.ui

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.comicdb.RequestBuilder
import com.comicshelf.HistoryComicFragment
import com.milanix.novel.book.ui.reader.db.BookRecord
import com.viewutils.ViewAnimUtils
import java.util.concurrent.Executors
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.c.data.OfficialGroup
import com.core.LockSettings
import com.github.ihsg.patternlocker.PatternLockerView
import com.milanix.novel.main.R
import com.router.Router
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import start.ServerApp
import start.await
import start.openRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class MainMenuScreensTest {
    @After
    fun stopServer() = ServerApp.stopServer()

    private fun open(route: String) = openRoute(route)

    /** Drags a finger over the cells (0 to 8, row by row) of the pattern view. */
    private fun draw(view: PatternLockerView, vararg cells: Int) {
        // at() aims at the center of a cell: the column is cell % 3 and the row is cell / 3
        // (integer division), each plus 0.5. For cell 5 on a 300 by 300 view, that gives column 2
        // and row 1, so x = 2.5*300/3 = 250 and y = 1.5*300/3 = 150.
        val time = SystemClock.uptimeMillis()
        fun at(action: Int, cell: Int) = MotionEvent.obtain(time, time, action, (cell % 3 + 0.5f) * view.width / 3, (cell / 3 + 0.5f) * view.height / 3, 0)
        view.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, cells.first()))
        // The first cell gets a MOVE as well as the DOWN, and the UP at the last cell ends the
        // pattern.
        cells.forEach { view.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(at(MotionEvent.ACTION_UP, cells.last()))
    }

    /**
     * A 3-point pattern is refused. Two different 4-point patterns reset the setup. The same
     * pattern drawn twice is saved as "0,4,8,7" and closes the screen. With isFirstLaunch stored
     * as false, the splash then starts the unlock screen, where a wrong pattern keeps it open and
     * the saved one opens MainActivity.
     */
    @Test
    fun aPatternDrawnTwiceLocksTheNextStartUntilItIsDrawnOnTheUnlockScreen() {
        LockSettings.setPassword("")
        val setting = open("setting/lock")
        val pad = setting.findViewById<PatternLockerView>(R.id.locker_view)
        val title = setting.findViewById<TextView>(R.id.tv_title)
        draw(pad, 0, 1, 2)
        assertEquals("Connect at least 4 points", title.text.toString())
        draw(pad, 0, 1, 2, 5)
        draw(pad, 0, 1, 2, 4)
        assertEquals("The patterns differ: draw a new one", title.text.toString())
        draw(pad, 0, 4, 8, 7)
        draw(pad, 0, 4, 8, 7)
        assertTrue(setting.isFinishing)
        assertEquals("0,4,8,7", LockSettings.password())

        MMKV.mmkvWithID("prefs").encode(SplashActivity::class.java.name + ".isFirstLaunch", false)
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java, next).setup().get()
        val lockPad = unlock.findViewById<PatternLockerView>(R.id.locker_view)
        draw(lockPad, 0, 1, 2, 5)
        assertFalse(unlock.isFinishing)
        assertTrue(lockPad.x)
        draw(lockPad, 0, 4, 8, 7)
        assertEquals(MainActivity::class.java.name, shadowOf(unlock).nextStartedActivity.component!!.className)
        assertTrue(unlock.isFinishing)
    }

    @Test
    fun theGroupsRouteListsTheOfficialGroups() {
        val groups = open("group")
        val list = groups.findViewById<RecyclerView>(R.id.list).adapter as ServiceAdapter
        // Waits for the group list to load, then maps each item to its OfficialGroup name.
        assertEquals(listOf("Readers"), await { list.items.takeIf { it.isNotEmpty() } }.map { (it as OfficialGroup).name })
    }

    @Test
    fun theHistoryShowsTheBooksReadAndDeletesTheHistoryOfTheOpenTab() {
        val app = RuntimeEnvironment.getApplication()
        // Seeds one book record and clears the comic history on a worker thread, waiting with
        // get(). The book tab then has a row and the comic tab is empty.
        Executors.newSingleThreadExecutor().submit {
            ViewAnimUtils.buildDb(app).bookDao().addAll(listOf(BookRecord().apply { id = "b5"; title = "Five"; readChapterId = "c1"; readLastAt = 5 }))
            RequestBuilder.buildDb(app).comicDao().clearHistory()
        }.get()
        val history = open("history") as HistoryActivity
        val delete = history.findViewById<View>(R.id.btn_delete)
        await { delete.takeIf { it.visibility == View.VISIBLE } }
        history.tabLayout.getTabAt(1)!!.select()
        await { history.supportFragmentManager.fragments.firstOrNull { it is HistoryComicFragment && it.isResumed } }
        // The comic tab has no history, so the delete button is hidden there.
        assertEquals(View.GONE, delete.visibility)

        history.tabLayout.getTabAt(0)!!.select()
        // Calls updateDeleteButton after returning to the book tab, so the button shows again
        // before it is clicked. Deleting empties the book history, and lastRead returns null.
        history.updateDeleteButton()
        delete.performClick()
        await { delete.takeIf { it.visibility == View.GONE } }
        assertEquals(null, Executors.newSingleThreadExecutor().submit<BookRecord?> { ViewAnimUtils.buildDb(app).bookDao().lastRead() }.get())
    }

    @Test
    fun theRequestFormSendsItsTextToTheServerAndIgnoresABlankOne() {
        val form = open("find?type=comic") as FindActivity
        val submit = form.findViewById<View>(R.id.btn_submit)
        // This first click happens while the input is blank; the single entry in received at the
        // end shows it sent nothing.
        submit.performClick()
        form.findViewById<android.widget.EditText>(R.id.edit_input).setText("Sky Knights 2")
        // Idles the main looper for six seconds between the blank click and the real one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        submit.performClick()
        await { form.takeIf { it.isFinishing } }
        assertEquals(listOf("Sky Knights 2"), ServerApp.server.received)
    }

    @Test
    fun settingsClearTheCacheCheckForAnUpdateAndSaveEachSwitch() {
        val settings = open("setting") as SettingsActivity
        // Writes a 2048-byte file into cacheDir, then opens settings again so the size shown reads
        // in KB (2048 bytes is 2 KB).
        File(settings.cacheDir, "page.bin").writeBytes(ByteArray(2048))
        val again = open("setting") as SettingsActivity
        val cache = again.binding.btnKillCacheData
        assertTrue(cache.text.endsWith("KB"))
        cache.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // After the confirm, the label reads "0Byte" and the file is gone.
        await { cache.text.toString().takeIf { it == "0Byte" } }
        assertFalse(File(again.cacheDir, "page.bin").exists())

        again.binding.btnCheckUpdate.performClick()
        val update = await { ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().lastOrNull() }
        // The update check shows a platform AlertDialog titled with the server's version, "2.0.0".
        assertEquals("2.0.0", shadowOf(update).title.toString())

        val before = com.settings.AppSettings.autoPlay
        // Toggling the notice switch flips AppSettings.autoPlay, and a newly opened settings
        // screen shows the switch in the new state.
        again.binding.switchInfoNotice.performClick()
        assertEquals(!before, com.settings.AppSettings.autoPlay)
        assertEquals(!before, (open("setting") as SettingsActivity).binding.switchInfoNotice.isChecked)
    }
}
