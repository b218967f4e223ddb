/*
 * Launches SplashActivity from the package's launch intent and returns the activity it starts
 * next. One test checks that the init data is stored and published, and that the main screen then
 * takes its tab titles from the server's app config. The other tests cover a stopped server and no
 * network: the splash falls back to the stored init data, and a saved lock password sends it to
 * UnlockActivity.
 */
package com.milanix.novel.main.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.bd.PolymorphicHolder
import com.c.data.LineList
import com.config.AdFlags
import com.core.LockSettings
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.config.DomainSettings
import com.milanix.novel.config.InitDataStore
import com.milanix.novel.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ServerApp
import start.await

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class SplashTest {
    @After
    fun stopServer() = ServerApp.stopServer()

    /** Opens the launcher screen and lets it run until it opens the next one, which is returned. */
    private fun startFromLauncher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Also checks that the package's launcher entry is the splash screen.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Polls until the splash has started another activity, then returns that intent.
        return await { shadowOf(splash).nextStartedActivity }
    }

    private fun tabTexts(activity: Activity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
    }

    @Test
    fun theSplashTakesTheInitDataAndMovesOnToTheMainScreenWithTheServersTabs() {
        LockSettings.setPassword("")
        val next = startFromLauncher()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The init groups ("g1") are stored through InitDataStore, and the splash duration "3" is
        // published in AdFlags.initData.
        assertEquals(listOf("g1"), InitDataStore.load().groups.map { it.id })
        assertEquals("3", AdFlags.initData!!.duration["splash"])

        // The main screen loads the app config; from then on its tabs are the server's.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The first main screen requests the app config. Only a second screen, built after
        // AppConfigProvider has that config, shows the server's five tab titles.
        await { ServerApp.server.requests.takeIf { "GET config/second/appConfig.html" in it } }
        await { com.appconfig.AppConfigProvider.get() }
        val again = Robolectric.buildActivity(MainActivity::class.java, Intent(main, MainActivity::class.java)).setup().get()
        assertEquals(listOf("Novels", "Comics", "Shelf", "Movies", "Me"), tabTexts(again))
    }

    @Test
    fun withTheServerDownTheSplashUsesTheStoredInitDataAndALockSendsItToUnlock() {
        // No other line to choose from, so a line that does not answer is no reason to stop.
        PolymorphicHolder.putParcelable(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[8], LineList())
        // The first run stores the init data while the server is up. Stopping the server and
        // clearing the in-memory copy means the second run must read the stored copy. The saved
        // password then sends it to the unlock screen.
        startFromLauncher()
        ServerApp.stopServer()
        AdFlags.initData = null
        LockSettings.setPassword("0,1,2,4")

        val next = startFromLauncher()
        assertEquals(UnlockActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("g1"), AdFlags.initData!!.groups.map { it.id })
    }

    @Test
    fun withoutANetworkTheSplashUsesTheStoredInitDataAndMovesOn() {
        LockSettings.setPassword("")
        startFromLauncher()
        val app = RuntimeEnvironment.getApplication()
        // Marks the default network as inactive. The second run then moves on to MainActivity on
        // the stored init data, since initData was set back to null just before.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        AdFlags.initData = null

        assertEquals(MainActivity::class.java.name, startFromLauncher().component!!.className)
        assertEquals(listOf("g1"), AdFlags.initData!!.groups.map { it.id })
    }
}
