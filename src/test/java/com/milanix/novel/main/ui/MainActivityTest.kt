/*
 * Starts MainActivity under Robolectric against the test server and checks what startup does. Once
 * storage access is granted, or the storage prompt returns, it loads configs and signs a guest in,
 * and it signs in again after a logout. The storage prompt shows only once, a tab route selects
 * its tab, the first back press sends the home feed's ids, and two back presses exit. Each test
 * resets shared state before start(): the session user, ConfigCache, the MMKV prompt flag or
 * LaunchTask.started.
 */
package com.milanix.novel.main.ui

import android.Manifest
import androidx.appcompat.app.AlertDialog
import com.alvovia.EventBusKt
import com.c.data.Me
import com.cache.ConfigCache
import android.net.Uri
import com.router.Router
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.main.R
import com.session.UserSession
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class MainActivityTest {
    @After
    fun stopServer() = ServerApp.stopServer()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun withStorageAccessTheMainScreenLoadsItsConfigsSignsInAGuestAndSignsInAgainAfterLogout() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        UserSession.setUser(Me())
        ConfigCache.items = emptyList()
        start()
        val requests = ServerApp.server.requests
        // Waits for "GET user/info", then checks that the config requests and the guest login were
        // all made as well.
        await { ("GET user/info" in requests).takeIf { it } }
        assertTrue(requests.containsAll(listOf("GET app/extConfig", "GET user/config", "GET app/configList", "POST user/guestLogin")))
        assertEquals("Guest 1", await { UserSession.me.nickname.takeIf { it.isNotEmpty() } })
        assertEquals("commentEnabled", ConfigCache.items.single().key)

        val first = UserSession.me.id
        // The "logout" event leads to a new guest sign-in; the poll ends once the session holds a
        // token and an id different from the first guest's.
        EventBusKt.postEvent("logout")
        await { (UserSession.me.token.isNotEmpty() && UserSession.me.id != first).takeIf { it } }
    }

    @Test
    fun confirmingTheStoragePromptSignsAGuestInOnTheReturnFromTheSystemPage() {
        // Clearing the stored flag makes the storage prompt show; LaunchTask.started is also reset
        // before the activity starts.
        MMKV.mmkvWithID("prefs").encode(MainActivity::class.java.name + ".isRequestedPermission", false)
        UserSession.setUser(Me())
        com.launch.LaunchTask.started = false
        val main = start()
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val page = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.intent.action)
        // No guest has logged in while the system page is open. The login only happens once the
        // result comes back, even as RESULT_CANCELED.
        assertFalse("POST user/guestLogin" in ServerApp.server.requests)
        shadowOf(main).receiveResult(page.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals("Guest 1", await { UserSession.me.nickname.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theFirstBackPressSendsTheIdsTheHomeFeedsShowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        com.common.EventCache.novelHome.clear()
        val main = start()
        await { UserSession.me.id.takeIf { it.isNotEmpty() } }
        main.selectTab("home")
        // The home tab records "b1" and "b2" in EventCache.novelHome. The first back press empties
        // that cache, and the server then receives a "home" event.
        assertEquals(listOf("b1", "b2"), await { com.common.EventCache.novelHome.toList().takeIf { it.isNotEmpty() } })
        main.onBackPressed()
        assertTrue(com.common.EventCache.novelHome.isEmpty())
        await { ServerApp.server.events.takeIf { "home" in it } }
    }

    @Test
    fun theStoragePromptShowsOnceATabRouteSelectsItsTabAndTwoBackPressesExit() {
        MMKV.mmkvWithID("prefs").encode(MainActivity::class.java.name + ".isRequestedPermission", false)
        fun prompts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        start()
        // The first start shows the prompt. A second start adds no prompt, so the total stays at
        // 1.
        assertEquals(1, prompts().size)
        prompts().single().dismiss()
        val main = start()
        assertEquals(1, prompts().size)

        // Routing "comic" selects the tab whose Tab tag has the name "comic".
        Router.open(main, Uri.parse("comic"))
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals("comic", (tabs.getTabAt(tabs.selectedTabPosition)!!.tag as com.core.data.Tab).name)

        assertNull(ShadowToast.getLatestToast())
        // The first back press only shows the toast and keeps the activity; a second press
        // finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
