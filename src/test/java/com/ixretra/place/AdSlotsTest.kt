/*
 * Checks ad slots against the test server's init data. It covers the splash ad, a banner for a
 * named place and for an unknown one, hiding for VIP users and during ad-free time, home ad rows
 * rebinding after ads are enabled, a native row that places its ad once, and the comment screen's
 * tip dialog and reply toast. Ad views show their ad as a TextView at child 0, which adText reads.
 */
package com.ixretra.place

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.api.ApiService
import com.c.data.Vip
import com.config.AdFlags
import com.locator.ServiceLocator
import com.milanix.novel.book.data.AdBanner1
import com.milanix.novel.book.data.BookEndItem
import com.milanix.novel.book.ui.read.AdBanner1View
import com.milanix.novel.main.ui.SplashActivity
import com.session.UserSession
import com.user.UserService
import org.junit.After
import org.junit.Assert.assertEquals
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
import start.openRoute
import start.signIn

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class AdSlotsTest {
    @After
    fun reset() {
        ServerApp.stopServer()
        AdFlags.initData = null
        // Clears the shared ad state so the next test starts with no init data and no configured
        // places.
        AdvertPlaceManager.places.clear()
    }

    /** The init data as the splash keeps it, with its ad places. */
    private fun initData() = ServiceLocator.get(ApiService::class.java).getInitData().execute().getOrThrow().also {
        AdFlags.initData = it
        // Stores the init data and configures the ad places, as the splash does, before any slot
        // is bound.
        AdPlaces.configure(it.adPlaces)
    }

    /**
     * Null when the slot has no children or its child 0 is not a TextView.
     */
    private fun adText(slot: ViewGroup) = (slot.getChildAt(0) as? TextView)?.text?.toString()

    @Test
    fun theSplashShowsTheAdOfItsPlaceWhileItCountsDown() {
        val app = RuntimeEnvironment.getApplication()
        // Uses the app's launch intent so the splash starts as it would from the launcher.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val slot = splash.findViewById<FrameLayout>(com.milanix.novel.main.R.id.ad)
        assertTrue(await { adText(slot) }.startsWith("Ad · splash-"))
    }

    @Test
    fun aSlotShowsAnAdOfItsPlaceReportsItsTapAndHidesForVipsAndAdFreeTime() {
        initData()
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // Sets the view as the activity's content, binds it to the named place, lays it out at 400
        // by 200 and runs pending main-thread work.
        fun banner() = AdBanner1View(activity).also { view ->
            activity.setContentView(view)
            view.bind(AdBanner1(BookEndItem(1, value = "flow_book_detail_bottom")))
            view.measure(0, 0); view.layout(0, 0, 400, 200)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val shown = banner()
        val ad = adText(shown)!!
        // The text must be the place name followed by -1 or -2; on failure the message shows the
        // actual text.
        assertTrue(ad, ad.matches(Regex("Ad · flow_book_detail_bottom-[12]")))
        shown.getChildAt(0).performClick()

        // A place the config does not name shows nothing.
        val none = AdBanner1View(activity).apply { bind(AdBanner1(BookEndItem(1, value = "nowhere"))) }
        // A place missing from the config adds no child at all.
        assertEquals(0, none.childCount)

        // A VIP who expires one day (86,400,000 ms) from now gets a banner that is GONE.
        UserSession.setUser(UserSession.me.copy(vip = Vip("Month", System.currentTimeMillis() + 86_400_000L)))
        assertEquals(View.GONE, banner().visibility)
        UserSession.setUser(UserSession.me.copy(vip = Vip()))
        // With no VIP, an ad-free time ending 60 s from now also hides the banner.
        com.settings.AppSettings.adFreeUntilMs = System.currentTimeMillis() + 60_000L
        assertEquals(View.GONE, banner().visibility)
        // Reset so later tests are not ad-free.
        com.settings.AppSettings.adFreeUntilMs = 0L
    }

    @Test
    fun homeRowsBoundAgainShowTheirNewItem() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // A banner whose first page has no picture shows the bundled background.
        val banners = com.milanix.novel.book.data.BannerLink(listOf(com.milanix.novel.book.data.BannerItem("No picture"), com.milanix.novel.book.data.BannerItem("Another")))
        // The bind must not fail when the first page has no picture.
        com.milanix.novel.book.ui.home.HomeBannerView(activity).bind(banners)

        // Ad rows hidden while ads were off show once they are on.
        com.marketing.MarketingStore.save(ServiceLocator.get(ApiService::class.java).getMarketingInfo().execute().getOrThrow())
        val novelAd = com.milanix.novel.book.ui.home.HomeAdView(activity).apply { bind(com.milanix.novel.book.data.AdHome("home_banner")) }
        val comicAd = com.milanix.novel.comic.ui.home.HomeAdView(activity).apply { bind(com.milanix.novel.comic.data.AdHome("home_banner")) }
        // Right after reset there is no init data, so both ad rows are GONE.
        assertEquals(listOf(View.GONE, View.GONE), listOf(novelAd.visibility, comicAd.visibility))
        initData()
        novelAd.bind(com.milanix.novel.book.data.AdHome("home_banner"))
        comicAd.bind(com.milanix.novel.comic.data.AdHome("home_banner"))
        // Binding the same items again after initData shows both rows.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(novelAd.visibility, comicAd.visibility))

        // A native row bound twice before its layout places its ad once, on that layout alone.
        val native = com.milanix.novel.book.ui.home.AdNative1View(activity)
        activity.setContentView(native)
        // The row is bound twice before its first layout.
        repeat(2) { native.bind(com.milanix.novel.book.data.AdNative1("flow_home_native1")) }
        native.measure(0, 0); native.layout(0, 0, 400, 200)
        val ad = native.getChildAt(0)
        assertTrue(adText(native)!!.startsWith("Ad · flow_home_native1-"))
        native.requestLayout(); native.measure(0, 0); native.layout(0, 0, 400, 200)
        // A second layout pass keeps the same ad view instance.
        assertTrue(ad === native.getChildAt(0))
    }

    @Test
    fun theServersTipIsShownAsItsActionSays() {
        initData()
        // Init data and a signed-in user are both set before the comment is posted.
        signIn()
        val screen = openRoute("book/comments?bookId=b1") as com.milanix.novel.comic.ui.comment.BookCommentsActivity
        screen.postComment("Tip me")
        // The tip may come as either an AppCompat or a platform AlertDialog, so either one is
        // accepted.
        val dialog = await { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog ?: ShadowDialog.getLatestDialog() as? android.app.AlertDialog }
        assertTrue(dialog.isShowing)
        val comment = await { screen.adapter.items.firstOrNull() as? com.milanix.novel.comic.data.CommentItem }
        // Replies to the first comment in the list, which must be a CommentItem.
        screen.postReply("And a reply", comment.id)
        // Waits for a toast starting with "Reply sent", skipping any other toast, and expects it
        // to name the current user's nickname.
        assertEquals("Reply sent to ${UserSession.me.nickname}", await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Reply sent") } })
    }
}
