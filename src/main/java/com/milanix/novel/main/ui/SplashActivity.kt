/*
 * Runs the startup screen: it checks connectivity and server lines, loads and applies init data,
 * then moves on after a countdown. initView sets up the bars and labels and launches checkLine.
 * Without a network, checkLine applies locally stored InitData. With one, it runs
 * LineManager.check off the main thread and, based on the result, shows the DoH dialog, calls
 * loadInit or shows the line dialog. A DoH choice reruns checkLine and a line choice calls
 * loadInit. applyInitData stores the groups, ad and config data, then starts the countdown whose
 * end calls navigateNext. navigateNext acts only while the activity is resumed.
 */
package com.milanix.novel.main.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.milanix.novel.main.R
import com.barext.transparentStatusBar
import com.c.data.Doh
import com.c.data.DomainTxtList
import com.c.data.InitData
import com.c.data.LineItem
import com.ixretra.place.AdvertPlaceManager
import com.c.data.StaticDomainList
import com.c.data.StaticGroupItem
import com.c.data.StaticGroupList
import com.core.ui.arch.XuArchActivity
import com.lornetra.SplashAction
import com.lornetra.SplashClickListener
import com.lornetra.SplashResultHandler
import com.compat.CutoutCompat
import com.config.AdFlags
import com.config.AppConfig2
import com.sdk.RemoteConfig
import com.milanix.novel.config.AppUtils
import com.milanix.novel.config.StaticDomainSettings
import com.core.DomainStore
import com.milanix.novel.config.GroupIndexCache
import com.milanix.novel.config.InitDataStore
import com.milanix.novel.config.LineManager
import com.core.LockSettings
import com.core.RouteUrls
import com.core.booleanPref
import com.dialog.DohDialog
import com.dialog.LineDialog
import com.ext.applyImmersive
import com.ext.decorFitsSystemWindows
import com.ext.systemBars
import com.toast.ToastHelper
import com.locator.ServiceLocator as ApiClient
import com.router.Router
import com.service.MainService
import com.timer.CountDown
import com.views.bindView
import com.zb.H
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class SplashActivity : XuArchActivity(R.layout.acticity_splash) {

    /**
     * Starts from the true passed to booleanPref. While it is true, checkLine forces a DNS check
     * and navigateNext goes to main, clearing the flag first.
     */
    private var isFirstLaunch: Boolean by booleanPref(true)

    private val progress by bindView<View>(R.id.progress)

    private val txtLoading by bindView<TextView>(R.id.txt_loading)

    val txtCount by bindView<TextView>(R.id.txt_count)

    private val txtUrl by bindView<TextView>(R.id.txt_url)

    private val ad by bindView<View>(R.id.ad)

    private val bg by bindView<View>(R.id.bg)

    private val imgStar by bindView<ImageView>(R.id.img_star)

    private val txtDay by bindView<TextView>(R.id.txt_day)

    private val txtVer by bindView<TextView>(R.id.txt_ver)

    val dohDialog by lazy { DohDialog(this, ::onSelectDoh) }

    val lineDialog by lazy { LineDialog(this, ::onSelectLine) }

    /**
     * Tracked by onPause and onResume; navigateNext returns early while it is false.
     */
    private var resumed = true

    /**
     * When true, onResume calls navigateNext again once the activity is back in front.
     */
    var pendingNavigate = false

    /**
     * Stays null until startCountDown runs, and startCountDown returns early once it is set, so
     * only one countdown runs.
     */
    var countDown: CountDown? = null

    override fun initView() {
        // Display cutout attributes exist from API 28 on. Any exception here is swallowed so
        // startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val lp = window.attributes
                CutoutCompat.applyCutout(lp)
                window.attributes = lp
            } catch (ignored: Exception) {
            }
        }
        systemBars().apply {
            transparentStatusBar()
            window.decorFitsSystemWindows(false)
            navigationBarColor(0)
            this@SplashActivity.window.applyImmersive(true)
        }.run {
            txtVer.text = "V" + ToastHelper.versionName(this@SplashActivity)
            txtDay.text = String.format(
                AppUtils.string(this@SplashActivity, R.string.app_day),
                AppUtils.appDays()
            )
            setLoadingText("正在启动，请稍候…")

            // An empty URL hides both the star and the URL text, though the text is still
            // formatted.
            val foreverUrl = AppConfig2.current()?.foreverRandom?.url ?: ""
            imgStar.visibility = if (foreverUrl.isNotEmpty()) View.VISIBLE else View.GONE
            txtUrl.visibility = if (foreverUrl.isNotEmpty()) View.VISIBLE else View.GONE
            txtUrl.text = String.format(
                AppUtils.string(this@SplashActivity, R.string.main_splash_forever_web),
                foreverUrl
            )

            // checkLine suspends, so it runs in a coroutine tied to the activity's lifecycle.
            lifecycleScope.launch {
                checkLine()
            }
        }
    }

    fun setLoadingText(msg: String) {
        // An empty message falls back to the default loading text instead of leaving the label
        // blank.
        txtLoading.text = when (msg.isNotEmpty()) {
            true -> msg
            else -> "启动中..."
        }
    }

    fun navigateNext() {
        if (!resumed) return

        // On first launch the route is always main, even if a lock password is set, and the flag
        // is cleared so later launches take the checks below.
        if (isFirstLaunch) {
            isFirstLaunch = false
            Bundle().also { bundle ->
                Uri.parse("main").also { uri ->
                    Router.navigate(this, uri, bundle, null, null)
                }
            }
            finish()
            return
        }

        // A non-empty lock password routes to unlock, otherwise to main. The splash finishes
        // either way.
        if (LockSettings.password().isNotEmpty()) {
            Bundle().also { bundle ->
                Uri.parse("unlock").also { uri ->
                    Router.navigate(this, uri, bundle, null, null)
                }
            }
        } else {
            Bundle().also { bundle ->
                Uri.parse("main").also { uri ->
                    Router.navigate(this, uri, bundle, null, null)
                }
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (pendingNavigate) {
            navigateNext()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back and home presses are consumed, so back cannot close the splash.
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private suspend fun checkLine() {
        val startTime = System.currentTimeMillis()

        //网络是否可用
        if (!ToastHelper.isNetworkAvailable(this)) {
            // Without a network the line check is skipped. applyInitData still runs on the stored
            // data and starts the countdown.
            applyInitData(InitDataStore.local())
            return
        }

        //是否首次加载
        val checkDns = when (isFirstLaunch) {
            // A DNS check is forced on first launch, and otherwise only when no line list is
            // stored.
            true -> true
            else -> {
                //无线路数据
                DomainStore.lines.list.isEmpty()
            }
        }

        //检测加载结果
        val result = withContext(Dispatchers.IO) {
            // withContext(Dispatchers.IO) moves the check off the main thread, and the coroutine
            // resumes on it afterwards to touch the UI.
            LineManager.check(checkDns, true)
        }

        AppUtils.log("checkResult $checkDns => $result")
        // -1 opens the DoH dialog, 0 loads init data, and any other value opens the line dialog.
        when (result) {
            -1 -> {
                showDohDialog()
            }
            0 -> {
                loadInit()
            }
            else -> {
                // Only this branch launches a new coroutine. The others run directly, so the time
                // log below follows them.
                lifecycleScope.launch {
                    showLineDialog()
                }
            }
        }

        AppUtils.log("check useTime = ${System.currentTimeMillis() - startTime}")
    }

    fun applyInitData(d: InitData) {
        AppUtils.log("splash ======== update")
        RouteUrls.paths["inviteUrl"] = "user/invite"

        // Groups are stored only when the init data has some, so an empty list leaves previously
        // saved groups untouched.
        d.groups.run {
            if (isNotEmpty()) {
                StaticGroupList(this).also {
                    //保存静态分组域名
                    StaticDomainSettings.INSTANCE.groups = it
                }

                if (StaticDomainSettings.INSTANCE.groups.list.isNotEmpty()) {
                    //初始化分组
                    if (StaticDomainSettings.INSTANCE.staticDomains.list.isEmpty()) {
                        mutableListOf<StaticGroupItem>().also { groupList ->
                            StaticDomainSettings.INSTANCE.groups.list.forEach { group ->
                                //取出分组ID
                                val groupId = group.id

                                // A group with no URLs is skipped, which also keeps the first()
                                // call below from throwing on an empty list.
                                if (group.url.isEmpty()) return@forEach
                                //取出 hy 为 0 的 URL，没有则取第一条
                                val firstItem =
                                    group.url.firstOrNull { it.hy == 0 }?.copy(id = groupId)
                                        ?: group.url.first().copy(id = groupId)

                                // Example: group 7 with URLs [hy=1 A, hy=0 B] gets B copied with
                                // id 7, which is cached under 7 and added to the list.
                                groupId.also { id ->
                                    GroupIndexCache.cacheGroup(id, firstItem)
                                }
                                groupList.add(firstItem)
                            }

                            //保存静态分组域名信息
                            if (groupList.isNotEmpty()) {
                                StaticDomainList(groupList).also {
                                    StaticDomainSettings.INSTANCE.staticDomains = it
                                }
                            }
                        }
                    }
                }
            }
        }

        // initialized is set only after the ad places and remote config are filled in, and the
        // countdown starts last.
        AdFlags.initData = d
        com.ixretra.place.AdPlaces.configure(d.adPlaces)
        RemoteConfig.putAll(d.config)
        RemoteConfig.putAll(d.duration)
        AdFlags.initialized = true
        DomainStore.txtDomains = DomainTxtList(d.txtDomains)
        startCountDown()
    }

    /** The splash moves on when its countdown ends, or on a tap on the count when skipping is allowed. */
    private fun startCountDown() {
        // A repeat call, for example after a DoH or line choice reruns the flow, does nothing.
        if (countDown != null) return
        txtCount.visibility = View.VISIBLE
        txtCount.setOnClickListener(SplashClickListener(this, 1))
        // The ad view is cast to ViewGroup and handed over only when a "splash" place exists.
        if (AdvertPlaceManager.hasPlace("splash")) AdvertPlaceManager.guardPlace("splash", ad as android.view.ViewGroup, emptySet())
        // The length comes from RemoteConfig under "splash" with 3 supplied in the call. Casting
        // through Number accepts both Int and Long values.
        val seconds = (RemoteConfig.getInstance().get("splash", 3, null) as Number).toLong()
        // When the countdown ends, SplashAction code 1 runs before navigateNext. Starting it on
        // lifecycleScope ties it to the activity's lifetime.
        countDown = CountDown(seconds, SplashResultHandler(this, 0)) {
            SplashAction(this, 1).invoke()
            navigateNext()
        }.also { it.start(lifecycleScope) }
    }

    fun showLineDialog() {
        // The isShowing guard stops a repeated check from stacking a second dialog. The loading
        // label then becomes a tap target with listener code 0.
        if (!lineDialog.isShowing) lineDialog.showDialog()
        txtLoading.text = "请选择线路"
        txtLoading.setOnClickListener(SplashClickListener(this, 0))
    }

    fun showDohDialog() {
        // Same pattern as showLineDialog, but the loading label gets listener code 2.
        if (!dohDialog.isShowing) dohDialog.showDialog()
        txtLoading.text = "请选择DOH"
        txtLoading.setOnClickListener(SplashClickListener(this, 2))
    }

    fun loadInit() {
        AppUtils.log("loadInit start")
        // The init request is passed with SplashResultHandler code 1, and code 2 is assigned as
        // its onError handler.
        H.i0(ApiClient.create(MainService::class.java).init(), this, SplashResultHandler(this, 1)).onError =
            SplashResultHandler(this, 2)
    }

    /**
     * After saving, the whole line check runs again, so it can end at a dialog once more.
     */
    private fun onSelectDoh(doh: Doh) {
        AppUtils.saveDoh(doh.id)

        lifecycleScope.launch {
            checkLine()
        }
    }

    /**
     * A line choice skips the line check and goes straight to loading init data.
     */
    private fun onSelectLine(lineInfo: LineItem) {
        //更新界面UI
        setLoadingText("线路切换成功")
        loadInit()
    }
}
