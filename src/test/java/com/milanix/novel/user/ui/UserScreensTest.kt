/*
 * Robolectric tests that drive the user screens against the in-process server that ServerApp
 * starts. They cover the nickname, account restore, privacy, tasks, account masking, messages,
 * VIP, invites, binding, routing, favourites, orders and voucher screens. Most tests call signIn
 * first, open a screen with openRoute and act on its views. They then wait with await for the
 * session, the adapter items, a toast or the server's request log to reach an expected value.
 * Process-wide state the tests change, such as AdFlags.initData, is reset after each test, and the
 * server is stopped there too.
 */
package com.milanix.novel.user.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.api.AccountApi
import com.milanix.novel.user.R
import com.c.data.Me
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.locator.ServiceLocator
import com.session.UserSession
import com.user.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import start.ServerApp
import start.await
import start.openRoute
import start.signIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class UserScreensTest {
    @After
    fun stopServer() {
        // The VIP test sets AdFlags.initData to turn gold on, so it is cleared here and no later
        // test starts with it.
        ServerApp.stopServer()
        com.config.AdFlags.initData = null
    }

    /**
     * A getter, so each use looks the AccountApi up again rather than keeping one from an earlier
     * test.
     */
    private val account get() = ServiceLocator.get(AccountApi::class.java)

    /**
     * The block yields null until the session's user has the given id, so the test waits until a
     * restore has switched the session to that account.
     */
    private fun awaitUser(id: String) = await { UserSession.me.takeIf { it.id == id } }

    @Test
    fun theNicknameIsSavedOnTheServerAndABlankOneIsRefused() {
        signIn()
        val screen = openRoute("user/nickname") as NicknameActivity
        // The field starts filled with the nickname already held in the session.
        assertEquals(UserSession.me.nickname, screen.binding.etNickname.text.toString())
        screen.binding.etNickname.setText("   ")
        // Whitespace alone counts as blank, so "   " keeps the button disabled.
        assertFalse(screen.binding.btnSubmit.isEnabled)
        // The button is forced on so the click reaches the handler, which must refuse the blank
        // value by itself with a toast.
        screen.binding.btnSubmit.isEnabled = true
        screen.binding.btnSubmit.performClick()
        assertEquals("Fill this in first", ShadowToast.getTextOfLatestToast())
        screen.binding.etNickname.setText("Night Reader")
        assertTrue(screen.binding.btnSubmit.isEnabled)
        // The clock is moved on two seconds before the second submit click, as the other tests do
        // before a repeated click on the same button.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        screen.binding.btnSubmit.performClick()
        // The session must reach the new nickname, and the screen must then finish.
        assertEquals("Night Reader", await { UserSession.nickname.takeIf { it == "Night Reader" } })
        assertTrue(screen.isFinishing)
        // The server is asked again, so the check shows the name was stored there and not only in
        // the session.
        assertEquals("Night Reader", ServiceLocator.get(UserService::class.java).userInfo().execute().getOrThrow().data!!.nickname)
    }

    /** The QR picture of the voucher of the user me, as the voucher screen draws it, in a file. */
    private fun voucherPicture(me: Me): Uri {
        // Only restoreToken goes into the code, so any Me with the right token draws the same
        // picture.
        val matrix = QRCodeWriter().encode(me.restoreToken, BarcodeFormat.QR_CODE, 240, 240)
        // Pixel index it maps to column it % 240 and row it / 240, row after row. For example, 241
        // is column 1, row 1. A set module takes one colour and an unset module the other.
        val bitmap = Bitmap.createBitmap(IntArray(240 * 240) { if (matrix[it % 240, it / 240]) -0x1000000 else -1 }, 240, 240, Bitmap.Config.ARGB_8888)
        // The PNG is written to the app's cache directory and handed back as a file Uri, which the
        // gallery result can point to.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "voucher.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun anAccountIsRestoredFromItsVoucherScannedOrPickedFromTheGallery() {
        // The first account is the one to restore. The second signIn makes a different account
        // current, so a restore must switch the session back.
        val lost = signIn()
        signIn()
        // Camera permission is granted up front, so choosing the scanner starts its activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = openRoute("restore/account") as RestoreAccountActivity
        screen.findViewById<android.view.View>(R.id.btn_sign).performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Item 0 of the picker is the scanner, and the next line checks that it starts
        // RestoreQrcodeActivity.
        picker.listView.performItemClick(null, 0, 0)
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RestoreQrcodeActivity::class.java.name, scan.intent.component!!.className)

        // The scanner hands back what it read: a blank read is refused there, a token comes back.
        val scanner = org.robolectric.Robolectric.buildActivity(RestoreQrcodeActivity::class.java, scan.intent).setup().get()
        scanner.onScanQRCodeSuccess("")
        assertEquals("Nothing was read: try again", ShadowToast.getTextOfLatestToast())
        // A non-blank read ends the scanner with RESULT_OK and the token in its result intent.
        scanner.onScanQRCodeSuccess(lost.restoreToken)
        val read = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, read.resultCode)
        // The scanner's result is fed back to the restore screen, which then restores the account
        // holding that token.
        shadowOf(screen).receiveResult(scan.intent, read.resultCode, read.resultIntent)
        // After the restore the session holds the first account with its own token.
        assertEquals(lost.token, awaitUser(lost.id).token)

        // From the gallery: the voucher's picture.
        val other = signIn()
        val again = openRoute("restore/account") as RestoreAccountActivity
        again.findViewById<android.view.View>(R.id.btn_sign).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        val gallery = shadowOf(again).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The picture is drawn from the current account's data with the lost account's
        // restoreToken put in. Only that token is encoded, so the picked image stands for the lost
        // account.
        shadowOf(again).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(voucherPicture(other.copy(restoreToken = lost.restoreToken))))
        // The main looper is run so the screen handles the picked image before the wait for the
        // restored user.
        shadowOf(Looper.getMainLooper()).idle()
        awaitUser(lost.id)
    }

    @Test
    fun anAccountIsRestoredByItsBoundEmailAndTheCodeSentThere() {
        val lost = signIn()
        // A code is requested and the email bound to the first account. The server's codeFor gives
        // the code it issued.
        account.sendCode("me@reader.test").execute()
        account.bindAccount("email", "me@reader.test", ServerApp.server.codeFor("me@reader.test")!!).execute()
        signIn()
        val screen = openRoute("restore/email") as RestoreEmailActivity
        // With the account field empty, asking for a code is refused with a toast.
        screen.binding.btnGetVoucher.performClick()
        assertEquals("Fill this in first", ShadowToast.getTextOfLatestToast())
        screen.binding.etAccount.setText("me@reader.test")
        // The clock moves two seconds before asking for a code, after the refused click above.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        screen.binding.btnGetVoucher.performClick()
        assertEquals("A code was sent", await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "A code was sent" } })
        // Either value differs from the issued code. If the code is "000000", "111111" is used
        // instead, so the server always answers "wrong code".
        screen.binding.etCode.setText("000000".takeIf { it != ServerApp.server.codeFor("me@reader.test") } ?: "111111")
        screen.binding.btnSubmit.performClick()
        assertEquals("wrong code", await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "wrong code" } })
        screen.binding.etCode.setText(ServerApp.server.codeFor("me@reader.test"))
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        screen.binding.btnSubmit.performClick()
        // The right code restores the first account, and a toast confirms it.
        awaitUser(lost.id)
        assertEquals("Account restored", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAccountIsRestoredByItsBoundPhoneWithTheCountryCode() {
        val lost = signIn()
        account.sendCode("+445550100").execute()
        account.bindAccount("phone", "+445550100", ServerApp.server.codeFor("+445550100")!!).execute()
        signIn()
        val screen = openRoute("restore/phone") as RestorePhoneActivity
        // The country at index 1 must carry the prefix that, joined to 5550100, gives +445550100,
        // the number bound above. Idling lets the spinner's selection reach the screen.
        screen.binding.spiCountryPhone.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.etAccount.setText("5550100")
        screen.binding.btnGetVoucher.performClick()
        // The first POST user/code came from the bind above. Waiting for a second one makes the
        // code read here the one the screen asked for, not the older one.
        val code = await { ServerApp.server.codeFor("+445550100")?.takeIf { ServerApp.server.requests.count { r -> r == "POST user/code" } == 2 } }
        screen.binding.etCode.setText(code)
        screen.binding.btnSubmit.performClick()
        awaitUser(lost.id)
    }

    @Test
    fun thePrivacySwitchesAreKeptAndTheLockSwitchShowsWhetherALockIsSet() {
        val screen = openRoute("setting/privacy") as SettingPrivacyActivity
        fun switch(activity: Activity, id: Int) = activity.findViewById<androidx.appcompat.widget.SwitchCompat>(id)
        // Personalised ads are on before any change.
        assertTrue(switch(screen, R.id.sw_personalized_ads).isChecked)
        switch(screen, R.id.sw_personalized_ads).performClick()
        // The click turns the setting off in UserState, and a newly opened privacy screen reads it
        // back as off.
        assertFalse(com.core.UserState.personalizedAds)
        assertFalse(switch(openRoute("setting/privacy"), R.id.sw_personalized_ads).isChecked)
        switch(screen, R.id.sw_app_lock).performClick()
        // No lock is set, so the lock switch stays off and the click opens SettingLockActivity
        // instead.
        assertFalse(switch(screen, R.id.sw_app_lock).isChecked)
        assertEquals(com.milanix.novel.main.ui.SettingLockActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * findViewById with the view type given at the call, so each lookup reads as view<Type>(id).
     */
    private fun <T : android.view.View> Activity.view(id: Int) = findViewById<T>(id)

    /**
     * The list's adapter is cast to ServiceAdapter so the test can read its items.
     */
    private fun list(activity: Activity, id: Int) = activity.view<androidx.recyclerview.widget.RecyclerView>(id).adapter as com.adapter.ServiceAdapter

    @Test
    fun tasksShowWithTheUserAndTheDailySignInGivesGoldOnceADay() {
        signIn()
        val screen = openRoute("user/task") as TaskActivity
        // The wait ends once the task list has items, and those items are the sections checked
        // next.
        val sections = await { list(screen, R.id.rv_task).items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Sign-in week", "Daily tasks"), sections.map { (it as com.xu.data.TaskSection).title })
        // The check-in strip shows seven entries.
        assertEquals(7, list(screen, R.id.rv_check_in).items.size)
        // A section row bound again to a section without tasks shows none of the last one's.
        val row = TaskSectionView(screen).apply { bindItem(sections[1] as com.xu.data.TaskSection); bindItem(com.xu.data.TaskSection()) }
        assertEquals(0, (row.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_task_option).adapter as com.adapter.ServiceAdapter).items.size)
        // A new account starts with 0 gold and sees the prompt for non-VIP users.
        assertEquals("0", screen.view<android.widget.TextView>(R.id.tv_gold_number).text.toString())
        assertEquals("Become a VIP to read everything", screen.view<android.widget.TextView>(R.id.tv_user_validity_period).text.toString())

        screen.view<android.view.View>(R.id.row_check_in).performClick()
        // The first check-in raises gold to 10 and marks the first check-in entry done.
        await { screen.view<android.widget.TextView>(R.id.tv_gold_number).text.toString().takeIf { it == "10" } }
        await { (list(screen, R.id.rv_check_in).items.first() as com.xu.data.TaskItem).done.takeIf { it } }
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(3))
        screen.view<android.view.View>(R.id.row_check_in).performClick()
        // The second click still reaches the server, so two sign-in requests are logged, yet gold
        // stays at 10: a second check-in the same day gives nothing.
        await { ServerApp.server.requests.count { it == "POST gold/signIn" }.takeIf { it == 2 } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, ServiceLocator.get(UserService::class.java).userInfo().execute().getOrThrow().data!!.gold)
    }

    @Test
    fun theAccountRowsMaskTheBoundEmailAndPhone() {
        signIn()
        val text = { activity: Activity, id: Int -> activity.view<android.widget.TextView>(id).text.toString() }
        // The bound email and phone are changed in the session, and the main looper is run so the
        // open screen shows the new values.
        fun bound(email: String, phone: String) {
            UserSession.setUser(UserSession.me.copy(bindEmail = email, bindPhone = phone))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The config from the server is put in the provider before the user settings screen is
        // first opened.
        com.appconfig.AppConfigProvider.set(ServiceLocator.get(com.service.MainService::class.java).appConfig().execute().getOrThrow())
        val unbound = openRoute("setting/user")
        // With nothing bound, each row shows a prompt to bind instead of a value.
        assertEquals("Bind an email to restore this account", text(unbound, R.id.tv_account_number))
        assertEquals("Bind a phone number to restore this account", text(unbound, R.id.tv_telephone_number))
        bound("reader@mail.test", "13812345678")
        val screen = openRoute("setting/user")
        // "reader" keeps its first two letters and the other four become stars before
        // "@mail.test". The eleven digits keep the first three and last four, with four stars
        // between.
        assertEquals(listOf("re****@mail.test", "138****5678"), listOf(text(screen, R.id.tv_account_number), text(screen, R.id.tv_telephone_number)))
        // Short values show without repeating a character, and an address without "@" does not fail.
        bound("a@b.c", "1234")
        // "a" before the "@" and a four-digit phone are too short to mask, so both show unchanged.
        assertEquals(listOf("a@b.c", "1234"), listOf(text(screen, R.id.tv_account_number), text(screen, R.id.tv_telephone_number)))
        bound("abc", "12")
        // "abc" has no "@" and becomes "ab*". A two-digit phone shows as it is.
        assertEquals(listOf("ab*", "12"), listOf(text(screen, R.id.tv_account_number), text(screen, R.id.tv_telephone_number)))
    }

    @Test
    fun messagesShowByKindAndOpeningThemMarksThemRead() {
        signIn()
        // The unread total is read again from the server at each call.
        val unread = { ServiceLocator.get(UserService::class.java).unreadCount().execute().getOrThrow().data!!.total }
        assertEquals(2, unread())
        val screen = org.robolectric.Robolectric.buildActivity(MsgActivity::class.java).setup()
        val pager = screen.get().view<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        // ViewPager2's first child is its inner RecyclerView. The holder at the current page holds
        // a group whose first child is that page's message list.
        fun shown() = ((pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as android.view.ViewGroup).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // The first tab lists only the "Welcome" message.
        assertEquals(listOf("Welcome"), await { (shown().adapter as com.adapter.ServiceAdapter).items.takeIf { it.isNotEmpty() } }.map { (it as com.milanix.novel.user.data.Message).title })
        // The screen's view model holds the same unread total of 2 that the server reports.
        assertEquals(2, androidx.lifecycle.ViewModelProvider(screen.get())[com.userui.MsgViewModel::class.java].unread.value)
        screen.get().tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Opening the second tab shows its message, and the server's unread total then drops to 0.
        assertEquals(listOf("A new reply"), await { (shown().adapter as com.adapter.ServiceAdapter).items.takeIf { it.isNotEmpty() } }.map { (it as com.milanix.novel.user.data.Message).title })
        assertEquals(0, unread())
        // Pressing the read button sends a second POST user/messages.
        screen.get().view<android.view.View>(R.id.btn_read).performClick()
        await { ServerApp.server.requests.count { it == "POST user/messages" }.takeIf { it == 2 } }
        val told = mutableListOf<Any?>()
        // The observer is attached to a separate SettingUserActivity, so it hears the event only
        // when the message screen posts it.
        com.alvovia.EventBusKt.observeEvent(org.robolectric.Robolectric.buildActivity(SettingUserActivity::class.java).setup().get(), "event_read_message") { told.add(it) }
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The event comes once, only after the message screen is destroyed, with its own name as
        // the value.
        assertEquals(listOf<Any?>("event_read_message"), told)
    }

    @Test
    fun theVipCentreSellsThroughAnOrderThatStaysUnpaid() {
        val me = signIn()
        // The init data the splash screen keeps: gold is on.
        com.config.AdFlags.initData = ServiceLocator.get(com.api.ApiService::class.java).getInitData().execute().getOrThrow()
        val screen = openRoute("user/vip") as VipActivity
        val binding = screen.binding
        // The wait lasts until the nickname shows, and the status must then read as non-VIP.
        assertEquals(listOf(me.nickname, "Not a VIP yet"), await { listOf(binding.nicknameText.text.toString(), binding.vipStatusText.text.toString()).takeIf { it[0].isNotEmpty() } })
        assertEquals(listOf("VIP", "Gold"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        binding.actionButton.performClick()
        // With no plan chosen, the action button is refused with a toast.
        assertEquals("Pick a plan first", ShadowToast.getTextOfLatestToast())

        // Page 0 of the ViewPager2 is reached through its inner RecyclerView. The first child of
        // that page is the plan list.
        val page = (binding.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.let { (it as android.view.ViewGroup).getChildAt(0) } as androidx.recyclerview.widget.RecyclerView
        val plans = await { (page.adapter as com.adapter.ServiceAdapter).items.takeIf { it.isNotEmpty() } }
        assertEquals("VIP for 30 days", (plans.first() as com.milanix.novel.user.data.Product).title)
        // The plan is set on the view model directly instead of tapping a row.
        screen.viewModel.selected = plans.first() as com.milanix.novel.user.data.Product
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        binding.actionButton.performClick()
        // The order is created but the server leaves it unpaid. The screen reports this, and the
        // user gets no VIP.
        assertEquals("The order is not paid", await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The order is not paid" } })
        val user = ServiceLocator.get(UserService::class.java).userInfo().execute().getOrThrow().data!!
        assertFalse(user.vip.expireTime > System.currentTimeMillis())
        // The newest order has status 0 and amount "6.00".
        assertEquals(listOf(0, "6.00"), account.getOrders("").execute().getOrThrow().data!!.items.last().let { listOf(it.status, it.amount) })

        // VIP given by the test's own call shows once the user is fetched again.
        ServerApp.server.setUser(me.token, "vip", kotlinx.serialization.json.buildJsonObject {
            // The expiry is three days ahead: 3 × 86,400,000 ms.
            put("typeName", kotlinx.serialization.json.JsonPrimitive("Gold plan")); put("expireTime", kotlinx.serialization.json.JsonPrimitive(System.currentTimeMillis() + 3 * 86_400_000L))
        })
        // Reloading fetches the user again, so the VIP set on the server shows with its plan name.
        screen.loadData(true)
        assertEquals("VIP: Gold plan", await { binding.vipStatusText.text.toString().takeIf { it.startsWith("VIP:") } })
        binding.orderLink.performClick()
        assertEquals(OrderActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * Reads the text of the clipboard's first item. primaryClip!! fails the test if nothing was
     * copied.
     */
    private fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun theInviteCodeIsCopiedAndSharedAndTheInvitedUsersAreListed() {
        val me = signIn()
        val screen = openRoute("user/invite")
        assertEquals(me.inviteCode, screen.view<android.widget.TextView>(R.id.invite_code).text.toString())
        screen.view<android.view.View>(R.id.btn_copy).performClick()
        assertEquals(me.inviteCode, clipboard())
        screen.view<android.view.View>(R.id.btn_share).performClick()
        // The started activity carries the share intent in EXTRA_INTENT. The shared text must end
        // with the invite code.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(me.inviteCode))

        val empty = openRoute("user/invite/list") as InviteListActivity
        // With nobody invited, the list's parent shows a TextView at index 1 reading "Nothing
        // found".
        await { ((empty.view<android.view.View>(R.id.list).parent as android.view.ViewGroup).getChildAt(1) as? android.widget.TextView)?.text?.toString()?.takeIf { it == "Nothing found" } }
        val friend = ServiceLocator.get(UserService::class.java).guestLogin().execute().getOrThrow().data!!
        // A new guest is marked on the server as invited by this user's code, so the next list
        // shows it.
        ServerApp.server.setUser(friend.token, "invitedBy", kotlinx.serialization.json.JsonPrimitive(me.inviteCode))
        val invited = openRoute("user/invite/list") as InviteListActivity
        assertEquals(listOf(friend.nickname), await { list(invited, R.id.list).items.takeIf { it.isNotEmpty() } }.map { (it as com.c.data.Invitee).nickname })
    }

    @Test
    fun anEmailIsBoundWithTheCodeSentToItAndShowsMasked() {
        signIn()
        val screen = openRoute("bind/email") as BindEmailActivity
        // An empty field is refused before any code is asked for.
        screen.view<android.view.View>(R.id.btn_submit).performClick()
        assertEquals("Fill this in first", ShadowToast.getTextOfLatestToast())
        screen.view<android.widget.EditText>(R.id.et_account).setText("new@mail.test")
        screen.view<android.view.View>(R.id.btn_get_voucher).performClick()
        // The wait ends once the server has issued a code for the address.
        val code = await { ServerApp.server.codeFor("new@mail.test") }
        screen.view<android.widget.EditText>(R.id.et_code).setText(code)
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        screen.view<android.view.View>(R.id.btn_submit).performClick()
        assertEquals("new@mail.test", await { UserSession.me.bindEmail.takeIf { it.isNotEmpty() } })
        // "new" keeps its first two letters and one star, giving "ne*@mail.test".
        assertEquals("ne*@mail.test", openRoute("setting/user").view<android.widget.TextView>(R.id.tv_account_number).text.toString())
    }

    @Test
    fun aRouteLinkOpensItsScreenAWebAddressOpensAsAViewAndEveryVideoSentIsUnfavoured() {
        val restore = openRoute("restore/account")
        // This button on the restore screen opens the email restore screen.
        restore.view<android.view.View>(R.id.btn_last_restore_email).performClick()
        assertEquals(RestoreEmailActivity::class.java.name, shadowOf(restore).nextStartedActivity.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        // A web address is not a route. Router.open still returns true and starts an ACTION_VIEW
        // intent for that address.
        assertTrue(com.router.Router.open(app, Uri.parse("https://help.reader.test/gold")))
        assertEquals(android.content.Intent.ACTION_VIEW to "https://help.reader.test/gold", shadowOf(app).nextStartedActivity.let { it.action to it.dataString })

        // The server origin is read from DomainSettings' delegated property, and the raw requests
        // below are sent to it.
        val origin = com.milanix.novel.config.DomainSettings.lastLogic.getValue(com.milanix.novel.config.DomainSettings.INSTANCE, com.milanix.novel.config.DomainSettings.delegatedProperties[2]) as String
        // Both videos are favoured through plain HTTP calls, and each response is closed.
        listOf("v1", "v2").forEach { okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("$origin/video/favor?videoId=$it").post(okhttp3.FormBody.Builder().build()).build()).execute().close() }
        val videos = ServiceLocator.get(com.video.api.VideoService::class.java)
        // The ids are joined by commas in one call, and afterwards the library comes back empty.
        videos.unfavorVideos("v1,v2").execute().getOrThrow()
        assertEquals(emptyList<Any>(), videos.getLibrary().execute().getOrThrow().data)
    }

    @Test
    fun favouritesShowByTabAndTheOpenTabsAreDeleted() {
        signIn()
        val dao = com.comicdb.RequestBuilder.buildDb(RuntimeEnvironment.getApplication()).comicDao()
        // The favourite is written on a separate thread, which is joined before the screen opens
        // so the row is already stored.
        Thread { dao.addAll(listOf(com.comicdb.RequestBuilder.comicBook("c1", "Sky Knights", isFavor = true))) }.apply { start(); join() }
        val screen = openRoute("user/favor") as FavorActivity
        val tabs = screen.view<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The second tab sets the delete type to comics, so deleting acts on the comic favourites.
        assertEquals("comicDelete", screen.viewModel.value.deleteType.value)
        screen.view<android.view.View>(R.id.btn_edit).performClick()
        // Edit mode shows the delete button, and it hides again once the delete is done.
        assertEquals(android.view.View.VISIBLE, screen.view<android.view.View>(R.id.btn_delete).visibility)
        screen.view<android.view.View>(R.id.btn_delete).performClick()
        // An observer is attached so the LiveData is active and its value is filled. The wait then
        // lasts until the shelf is empty.
        val shelf = dao.observeAll().also { it.observeForever { } }
        await { shelf.value?.takeIf { it.isEmpty() } }
        assertEquals(android.view.View.GONE, screen.view<android.view.View>(R.id.btn_delete).visibility)
    }

    @Test
    fun ordersListAndCopyTheirIdAndTheVoucherShowsAndSaves() {
        signIn()
        val orders = openRoute("user/order")
        val list = orders.view<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        await { (list.adapter as com.adapter.ServiceAdapter).items.takeIf { it.isNotEmpty() } }
        // The list is measured and laid out so it creates holders. Without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_copy).performClick()
        // The copy button puts the order's id, "o1", on the clipboard.
        assertEquals("o1", clipboard())
        // Each order shows its own state: a new one is unpaid.
        kotlinx.coroutines.runBlocking { ServiceLocator.get(com.api.PayApi::class.java).createOrder("vip30") }
        val again = openRoute("user/order").view<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        await { (again.adapter as com.adapter.ServiceAdapter).items.takeIf { it.size == 2 } }
        again.measure(0, 0); again.layout(0, 0, 480, 800)
        // The first, older order reads "paid" and the new one "unpaid", each from its own row.
        assertEquals(listOf("paid", "unpaid"), (0..1).map { again.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<com.c.ui.tv.CamelTextView>(R.id.amount).trailingText })

        val voucher = openRoute("user/voucher") as VoucherActivity
        // The voucher screen shows the session's restoreToken, and the copy button answers
        // "Saved".
        assertEquals(UserSession.me.restoreToken, await { voucher.binding.voucherCode.text.toString().takeIf { it.isNotEmpty() } })
        voucher.binding.copyButton.performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }
}
