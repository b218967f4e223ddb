/*
 * Starts the app under Robolectric with the ServerApp test server and checks what startup
 * registered: item types, the Retrofit and download clients in the ServiceLocator, six tabs, the
 * login route and Coil's image loader. It then runs the startup tasks by hand. The first test
 * checks the ad places fetched from the server. The second checks that the DNS over HTTPS choice
 * made in settings reaches the HTTP client.
 */
package com.milanix.novel.app.base

import android.os.Build
import coil.Coil
import com.appstate.ItemTypes
import com.common.ServiceFactory
import com.henline.HenDns
import com.hensdk.HenConfig
import com.locator.ServiceLocator
import com.marketing.MarketingStore
import com.router.Router
import com.sdk.RemoteConfig
import com.tabs.TabRegistry
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import com.milanix.novel.config.AppUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import org.robolectric.util.ReflectionHelpers
import com.torvelia.StartupTask
import org.robolectric.annotation.Config
import start.ServerApp
import start.await

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class AppStartTest {
    @After
    fun stopServer() = ServerApp.stopServer()

    @Test
    fun theAppRunsEveryStartupStepAndHoldsTheAdPlacesTheServerGives() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(ItemTypes.bookTypes.isNotEmpty() && ItemTypes.comicTypes.isNotEmpty() && ItemTypes.movieTypes.isNotEmpty())
        assertNotNull(ServiceLocator.get(Retrofit::class.java, Retrofit::class.java.name))
        assertNotNull(ServiceLocator.get(OkHttpClient::class.java, "download"))
        assertEquals(setOf("home", "comic", "mine", "shelf", "video", "movie"), TabRegistry.tabs.keys)
        assertTrue("login" in Router.handlers)
        assertNotNull(Coil.imageLoader(app))
        // The line and DoH step runs only on ARM devices: it runs here too, whichever machine this is.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        StartupTask(app, 8).invoke()
        assertEquals("mt", HenConfig.channel)
        assertNotNull(HenDns.instance)

        val server = ServerApp.server
        // The marketingKey "android" becomes part of the requested path,
        // config/second/androidunits.html.
        RemoteConfig.getInstance().putAll(mapOf("marketingKey" to "android"))
        ServiceFactory(app, 8).invoke()
        await { MarketingStore.places.takeIf { it.isNotEmpty() } }
        // ServiceFactory makes exactly one request, and nothing from the earlier steps is in the
        // log.
        assertEquals(listOf("GET config/second/androidunits.html"), server.requests)
        // The home_banner place holds one item, whose link is the book detail route for b1.
        assertEquals("book/detail?bookId=b1", MarketingStore.places["home_banner"]?.items?.single()?.linkUrl())
    }

    @Test
    fun theDohPickedInSettingsIsTheResolverThatTheNextStartGivesTheClients() {
        val settings = start.openRoute("setting") as com.milanix.novel.main.ui.SettingsActivity
        settings.binding.btnDownDNS.performClick()
        val list = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Three resolvers are offered, in this order.
        assertEquals(listOf("Cloudflare", "Google", "Quad9"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Index 1 picks Google, and the button then shows that choice.
        org.robolectric.Shadows.shadowOf(list).performItemClick(1)
        assertEquals("Google", settings.binding.btnDownDNS.text.toString())

        // As in the first test, an ARM ABI makes StartupTask run its DNS step here.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        StartupTask(RuntimeEnvironment.getApplication() as App, 8).invoke()
        try {
            assertNotNull(AppUtils.dns)
            // The client built by AppInitTask uses the same resolver object that StartupTask
            // stored in AppUtils.
            assertSame(AppUtils.dns, (com.quabeno.AppInitTask(3).invoke() as OkHttpClient).dns)
        } finally {
            // The finally block sets the choice back to "custom" and clears AppUtils.dns even when
            // an assertion fails, so later tests start without this resolver.
            AppUtils.saveDoh("custom")
            AppUtils.dns = null
        }
    }
}
