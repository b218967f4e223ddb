/*
 * Starts MainActivity twice against the test server and checks that the user is registered with
 * the server only once. It also checks that a page event sent while the server is stopped is kept
 * and delivered along with the next one.
 */
package com.app.helpers

import com.milanix.novel.config.DomainSettings
import com.milanix.novel.main.ui.MainActivity
import com.session.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ServerApp
import start.await
import start.openRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class AppEventsTest {
    @After
    fun stopServer() = ServerApp.stopServer()

    @Test
    fun theUserIsRegisteredOnceAndEventsThatFailedAreSentWithTheNextOne() {
        UserSession.setUser(com.c.data.Me())
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the session holds a user with a non-empty id.
        val me = await { UserSession.me.takeIf { it.id.isNotEmpty() } }
        assertEquals(listOf("user ${me.id}"), await { ServerApp.server.registered.takeIf { it.isNotEmpty() } })
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // A page view while the server is away is kept, and goes with the next one.
        val port = (DomainSettings.lastLogic.getValue(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[2]) as String).substringAfterLast(':').toInt()
        ServerApp.server.stop()
        openRoute("user/vip")
        // The sleep and the looper idle let the failed send finish before the server comes back.
        Thread.sleep(300)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        ServerApp.server.start(port)
        openRoute("user/vip")
        // Both events arrive: the one kept from the failed send and the new one.
        assertEquals(listOf("302", "302"), await { ServerApp.server.events.takeIf { it.isNotEmpty() } })
        assertEquals(listOf("user ${me.id}"), ServerApp.server.registered)
    }
}
