/*
 * Hosts the main tabbed screen. initView builds one custom tab view for each entry in
 * AppConfig.tabs, selects the starting tab and passes any "url" extra to the router. It starts the
 * launch task and the user-info load when a permission request or an entry time is already
 * recorded, and it asks for the storage permission only once. It subscribes to permission, user,
 * login, logout, VIP, tab-switch and refresh events through numbered MainCallback handlers, and it
 * sends config and user requests through FlowRequests with numbered ResultCallback handlers. A
 * second back press within 4 seconds exits the app.
 */
package com.milanix.novel.main.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.milanix.novel.main.R
import com.cache.ConfigCache
import com.check.Checker
import com.milanix.novel.config.AppUtils
import com.common.CommonCallback
import com.common.EventCache
import com.common.PrefDelegates
import com.core.data.Tab
import com.core.ui.arch.XuArchActivity
import com.dialog.ConfirmDialog
import com.exit.AppExit
import com.extras.ExtraDelegate
import com.flow.FlowRequests
import com.global.AppConfig
import com.global.Events
import com.global.UserManager
import com.google.android.material.tabs.TabLayout
import com.M0.MathUtil
import com.launch.LaunchTask
import com.livedata.EventLiveData
import com.livedata.StateLiveData
import com.main.LaunchBlock
import com.main.MainAction
import com.main.MainCallback
import com.lornetra.UiCallback as PermissionCallback
import com.main.ResultCallback
import com.navigation.FragmentNavigator
import com.net.Services
import com.torvelia.ObserverAdapter
import com.permission.PermissionRequest
import com.permission.PermissionUtils
import com.router.Router
import com.routing.RouteKeys
import com.service.MainService
import com.tabs.TabListener
import com.toast.ToastHelper as Toasts
import com.ui.UiUtils
import com.user.UserService
import com.views.ViewBinder
import com.window.WindowAction

class MainActivity : XuArchActivity(R.layout.activity_main) {

    private val normalTextColor = Color.parseColor("#333333")

    /**
     * Backed by a PrefDelegates boolean that defaults to false. initView sets it to true the first
     * time it finds the permission granted or prompts for it, so the prompt does not appear again
     * while the flag stays true.
     */
    private var isRequestedPermission: Boolean by PrefDelegates.boolean(false)

    /**
     * A positive value makes ensureLogin return at once, and together with isRequestedPermission
     * it decides whether initView starts the launch task.
     */
    private var entryTime: Long by PrefDelegates.long()

    private val permissionGranted = StateLiveData()
    /**
     * Exposes the same StateLiveData object under a second name. initView pushes true into it when
     * the permission is already granted, and observes it with MainCallback code 3.
     */
    @JvmField val permissionResult = permissionGranted

    fun isPermissionRequested() = isRequestedPermission

    /**
     * Keys are matched against Tab.name. A tab whose name is not listed gets text only, with no
     * icon.
     */
    private val tabIcons = mapOf(
        "home" to R.drawable.maind_tab_book_select,
        "comic" to R.drawable.maind_tab_comic_select,
        "video" to R.drawable.maind_tab_video_select,
        "movie" to R.drawable.maind_tab_movie_select,
        "mine" to R.drawable.maind_tab_mine_select,
    )

    private val fragmentNavigator = FragmentNavigator(this, R.id.container)

    private val tab: String by ExtraDelegate(null, 3)

    private val tabLayoutHolder = ViewBinder.bind(this, R.id.tabs)
    /**
     * Casts on every access, so the R.id.tabs view must be a TabLayout or the getter throws.
     */
    val tabLayout: TabLayout
        get() = tabLayoutHolder.value as TabLayout

    private val shadeView = ViewBinder.bind(this, R.id.lyt_shade)

    private val extConfigTrigger = EventLiveData()
    private var extraTabs: List<Tab> = emptyList()

    /**
     * On API 29 and lower this list goes straight to PermissionRequest. On API 30 and higher a
     * confirm dialog is shown instead.
     */
    val storagePermissions = listOf("android.permission.MANAGE_EXTERNAL_STORAGE")

    /**
     * Time of the last back press that did not exit. While it is 0, the first press cannot exit,
     * because the current time minus 0 is far above 4000 ms.
     */
    private var lastBackPressTime = 0L

    override fun initView() {
        val storagePermissions = this.storagePermissions
        val statusBar = UiUtils.statusBar(this)
        MathUtil.setupSystemBars(statusBar.window, true, Color.WHITE, statusBar, true)
        val window = window
        tabLayout.addOnTabSelectedListener(TabListener(WindowAction(window, 16, this), 0))
        val tabs = AppConfig.tabs
        // Clears any tabs already present so the strip holds exactly one tab for each
        // AppConfig.tabs entry.
        tabLayout.removeAllTabs()
        for (tab in tabs) {
            val view = AppCompatTextView(this)
            view.id = android.R.id.text1
            view.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            view.textSize = 12f
            view.setTextColor(com.T0.k.b(view.resources, R.color.commonc_home_text, theme))
            // Duplicating the parent state makes the text view report the tab's selected and
            // pressed state, which state-based colors and drawables read.
            view.isDuplicateParentStateEnabled = true
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            val name = tab.name
            tab.iconNormal
            tab.iconActive
            val resources = view.resources
            // Icon edge of 20 dp as pixels, used as square bounds for the drawable.
            val iconSize = MathUtil.dp(resources, 20).toInt()
            val iconRes = tabIcons[name]
            if (iconRes != null) {
                val drawable = view.resources.getDrawable(iconRes, theme)?.apply {
                    setBounds(0, 0, iconSize, iconSize)
                }
                // icon above the text
                UiUtils.setCompoundDrawable(view, 1, drawable)
            }
            val layout = tabLayout
            val item = tabLayout.newTab()
            item.tag = tab
            item.customView = view
            item.text = tab.text
            // Only the first tab added is selected on add, because tabCount is still 0 at that
            // point.
            layout.addTab(item, layout.tabCount == 0)
        }
        // Starts on the "tab" extra, or on "movie" without one. handleIntent runs afterwards, so a
        // "url" extra can still open a route on top of it.
        selectTab(tab.ifEmpty { "movie" })
        handleIntent(intent)
        // On a later launch either value is already set, so the launch task and user info start
        // here. On the very first launch both are unset and this block is skipped.
        if (isRequestedPermission || entryTime > 0L) {
            LaunchTask.block = LaunchBlock(this, null)
            LaunchTask.started = false
            LaunchTask.run(this, MainCallback(this, 6), 2)
            loadUserInfo()
        }
        val sdkInt = Build.VERSION.SDK_INT
        // When the permission is already granted on the first run, observers of permissionGranted
        // get true once and the flag is set.
        if (PermissionUtils.isGranted(this, storagePermissions)) {
            AppUtils.log("isGranted 11")
            if (!isRequestedPermission) {
                AppUtils.log("isGranted 22")
                permissionGranted.i(true)
                isRequestedPermission = true
            }
        } else if (!isRequestedPermission) {
            // The flag is set before the dialog or request appears, so leaving without answering
            // still prevents a second prompt.
            isRequestedPermission = true
            if (sdkInt >= 30) {
                ConfirmDialog(
                    this,
                    getString(R.string.common_permission_tips_11),
                    null,
                    AppUtils.getString(this, R.string.common_btn_confirm),
                    AppUtils.getString(this, R.string.common_btn_cancel),
                    null,
                    MainAction(this, 1),
                    MainAction(this, 2),
                    100
                ).show()
            } else {
                val request = PermissionRequest(this, 25)
                request.permissions(storagePermissions)
                request.request(PermissionCallback(this, 0))
            }
        }
        // Each subscription is owned by this activity and passes a MainCallback with its own code,
        // wrapped in ObserverAdapter.
        permissionGranted.e(this, ObserverAdapter(MainCallback(this, 3), 27))
        UserManager.userChanged.e(this, ObserverAdapter(MainCallback(this, 4), 27))
        Events.loginEvent.e(this, ObserverAdapter(MainCallback(this, 7), 27))
        Events.logoutEvent.e(this, ObserverAdapter(MainCallback(this, 8), 27))
        Events.vipEvent.e(this, ObserverAdapter(MainCallback(this, 9), 27))
        Events.switchTabEvent.e(this, ObserverAdapter(MainCallback(this, 0), 27))
        Events.refreshEvent.e(this, ObserverAdapter(MainCallback(this, 1), 27))
        /**
         * 加载扩展配置
         */
        AppUtils.log("loadExtConfig")
        FlowRequests.launch(Services.get(MainService::class.java).extConfig(), this, ResultCallback(2))
        FlowRequests.launch(Services.get(UserService::class.java).userConfig(), this, ResultCallback(3))
        // The config list is fetched only while ConfigCache holds no items.
        if (ConfigCache.items.isEmpty()) {
            FlowRequests.launch(Services.get(MainService::class.java).configList(), this, ResultCallback(4))
        }
        Checker.check(this, CommonCallback(27))
        val handle = FlowRequests.launch(Services.get(MainService::class.java).appConfig(), this, ResultCallback(5))
        handle.listeners.add(MainAction(this, 4))
        extConfigTrigger.e(this, ObserverAdapter(MainCallback(this, 5), 27))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the restored bundles already carry the app class loader
        // when the framework reads them. It applies only on API 28 or 29 and for models listed in
        // AppUtils.savedStateModels.
        if (savedInstanceState != null) {
            // restore class loaders of saved states on affected devices
            if (Build.VERSION.SDK_INT in arrayOf(28, 29)) {
                val model = Build.MODEL.uppercase()
                if (model in AppUtils.savedStateModels) {
                    savedInstanceState.classLoader = javaClass.classLoader
                    // Each saved lifecycle entry under this key is a nested Bundle, and each gets
                    // the same class loader as the outer bundle.
                    val savedStates = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                    savedStates?.keySet()?.forEach { key ->
                        val savedLifecycleState = savedStates.get(key) as? Bundle
                        savedLifecycleState?.classLoader = javaClass.classLoader
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes before selectTab and handleIntent so both see the new intent and not the
        // one that first started the activity.
        setIntent(intent)
        // Unlike initView there is no "movie" default here. An empty tab extra keeps the current
        // selection, because selectTab returns on an empty string.
        selectTab(tab)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the tag of the current fragment under "tab", the same key the tab extra is read
        // from.
        outState.putString("tab", fragmentNavigator.current?.tag)
    }

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // For example, a press at 10000 ms followed by one at 13000 ms gives 3000 < 4000 and
        // exits. If the second press comes at 15000 ms instead, the gap is 5000, so the time is
        // recorded, the events are flushed and the toast is shown.
        if (now - lastBackPressTime < 4000L) {
            AppExit.exit(this)
            return
        }
        lastBackPressTime = now
        // Each buffer is reported and then cleared, so a batch is sent only once, and empty
        // buffers send nothing.
        if (EventCache.novelHome.isNotEmpty()) {
            AppUtils.reportEvents(EventCache.novelHome, "home", "novel")
            EventCache.novelHome.clear()
        }
        if (EventCache.novelRecommend.isNotEmpty()) {
            AppUtils.reportEvents(EventCache.novelRecommend, "recommend", "novel")
            EventCache.novelRecommend.clear()
        }
        if (EventCache.comicHome.isNotEmpty()) {
            AppUtils.reportEvents(EventCache.comicHome, "home", "comic")
            EventCache.comicHome.clear()
        }
        if (EventCache.comicRecommend.isNotEmpty()) {
            AppUtils.reportEvents(EventCache.comicRecommend, "recommend", "comic")
            EventCache.comicRecommend.clear()
        }
        Toasts.show(this, R.string.main_toast_back_pressed)
    }

    // logs in as guest when no token is stored, otherwise loads the user info
    fun ensureLogin() {
        // A positive entry time skips both the guest login and the user-info load.
        if (entryTime > 0L) {
            return
        }
        if (UserManager.currentUser().token.isNotBlank()) {
            loadUserInfo()
            return
        }
        // A guest login is started only when the stored token is blank or whitespace.
        val handle = FlowRequests.launch(Services.get(UserService::class.java).guestLogin(), this, MainCallback(this, 2))
        handle.listeners.add(MainAction(this, 3))
    }

    //当前页切换
    fun selectTab(flag: String) {
        // An empty flag changes nothing. Otherwise every tab whose Tab.name equals the flag is
        // selected in turn. A name with no match leaves the current tab selected.
        if (flag.length == 0) {
            return
        }
        for (idx in 0 until tabLayout.tabCount) {
            val item = tabLayout.getTabAt(idx)
            if (item != null) {
                // Every tag is a Tab, set in initView, so this cast holds for the tabs built
                // there.
                if ((item.tag as Tab).name == flag) item.select()
            }
        }
    }

    fun loadUserInfo() {
        val request = Services.get(UserService::class.java).userInfo()
        // Unlike the other requests, this one uses launchOn with a separate scope argument instead
        // of this activity.
        val handle = FlowRequests.launchOn(request, com.Nc.d0.c, ResultCallback(1))
        handle.listeners.add(MainAction(this, 0))
    }

    fun handleIntent(intent: Intent) {
        val url = intent.getStringExtra("url")
        // An intent without a "url" extra is ignored. Otherwise the parsed URI is routed with an
        // empty Bundle.
        if (url != null) {
            val bundle = Bundle()
            val uri = Uri.parse(url)
            Router.open(this, uri, bundle, null, RouteKeys.forUri(uri, "parse(uri)"))
        }
    }

}
