/*
 * Runs one piece of application startup for each instance. The step number given at construction
 * picks a branch of invoke, and any number outside 0 to 10 only stores the application in
 * AppGlobals. The branches set up event observers, statistics, HTTP clients and item view types, a
 * network callback, font and toast clients, the object built through com.I3, MMKV, the Hen line
 * and DNS setup, route loaders and the data reporter. Steps depend on each other through globals:
 * step 5 fetches the client that step 2 registers under "download", and AppUtils.dns is read when
 * steps 2 and 5 build clients but is written by step 8. Steps 2 and 9 append to shared lists, so
 * running either twice adds duplicate entries.
 */
package com.torvelia

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.util.Base64
import android.util.Log
import cn.tongdun.mobrisk.TDRisk
import retrofit2.Retrofit
import com.Ka.B
import com.actions.ShowAdAction
import com.app.helpers.AppHelper
import com.appsetup.AppProviders
import com.appsetup.DebugInit
import com.appsetup.DefaultResponseHandler
import com.appsetup.HttpClientConfig
import com.appsetup.HttpClientFactory
import com.appsetup.ImageListenerFactory
import com.appsetup.InitCallbacks
import com.appstate.AppSettings
import com.appstate.ApplicationHolder
import com.appstate.ContentEvents
import com.appstate.ItemTypes
import com.appstate.StartupState
import com.appstate.UserEvents
import com.milanix.novel.app.base.App
import com.milanix.novel.book.data.AdHome
import com.milanix.novel.book.data.BannerLink
import com.milanix.novel.book.data.BannerPlaceholder
import com.milanix.novel.book.data.Book1
import com.milanix.novel.book.data.Book2
import com.milanix.novel.book.data.Book3
import com.milanix.novel.book.data.Book4
import com.milanix.novel.book.data.Book5
import com.milanix.novel.book.data.Book6
import com.milanix.novel.book.data.Book7
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.book.data.BookTip
import com.milanix.novel.book.data.Category1
import com.milanix.novel.book.data.CommentEmpty
import com.milanix.novel.book.data.CommentItem
import com.milanix.novel.book.data.CountDown
import com.milanix.novel.book.data.Label1
import com.milanix.novel.book.data.LibraryPlaceholder
import com.milanix.novel.book.data.NavLink
import com.milanix.novel.book.data.Section
import com.milanix.novel.book.data.Section2
import com.milanix.novel.book.data.Section3
import com.milanix.novel.book.ui.comment.CommentItemView
import com.milanix.novel.book.ui.detail.BookCommentEmptyView
import com.milanix.novel.book.ui.detail.BookDetailView
import com.milanix.novel.book.ui.home.HomeAdView
import com.milanix.novel.book.ui.home.HomeBannerPlaceholderView
import com.milanix.novel.book.ui.home.HomeBannerView
import com.milanix.novel.book.ui.shelf.LibraryPlaceHolderView
import com.milanix.novel.comic.data.Comic1
import com.milanix.novel.comic.data.Comic2
import com.milanix.novel.comic.data.Comic3
import com.milanix.novel.comic.data.Comic4
import com.milanix.novel.comic.data.Comic5
import com.milanix.novel.comic.data.Comic6
import com.milanix.novel.comic.data.Comic7
import com.milanix.novel.comic.data.ComicCategory1
import com.milanix.novel.comic.data.ComicCountDown
import com.milanix.novel.comic.data.ComicDetail
import com.milanix.novel.comic.data.ComicLabel1
import com.milanix.novel.comic.data.ComicNavLink
import com.milanix.novel.comic.data.ComicSection
import com.milanix.novel.comic.data.ComicSection2
import com.milanix.novel.comic.data.ComicSection3
import com.milanix.novel.comic.data.ComicTip
import com.milanix.novel.comic.ui.detail.ComicCommentEmptyView
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.milanix.novel.comic.ui.shelf.LibraryComicPlaceHolderView
import com.milanix.novel.video.R
import com.milanix.novel.video.data.Article1
import com.milanix.novel.video.data.Article2
import com.milanix.novel.video.data.Movie1
import com.milanix.novel.video.data.Movie2
import com.milanix.novel.video.data.Movie3
import com.milanix.novel.video.data.Movie4
import com.milanix.novel.video.data.Movie5
import com.milanix.novel.video.data.Movie6
import com.milanix.novel.video.data.Movie7
import com.milanix.novel.video.data.Movie8
import com.milanix.novel.video.data.MovieAdHome
import com.milanix.novel.video.data.MovieAdTopic
import com.milanix.novel.video.data.MovieCategory1
import com.milanix.novel.video.data.MovieLabel1
import com.milanix.novel.video.data.MovieNavLink
import com.milanix.novel.video.data.MovieSection
import com.milanix.novel.video.data.MovieSection2
import com.milanix.novel.video.data.MovieSection3
import com.milanix.novel.video.data.MovieSection4
import com.milanix.novel.video.data.MovieSection5
import com.milanix.novel.video.data.MovieTip
import com.milanix.novel.video.data.MovieTopic
import com.milanix.novel.video.data.MovieTopic2
import com.milanix.novel.video.ui.home.MovieHomeAdView
import com.milanix.novel.video.ui.home.MovieTopicAdView
import com.bookitems.*
import com.c.NativeUtil
import com.c.data.DomainTxtItem
import com.c.data.DomainTxtList
import com.comicitems.*
import com.core.ApiClient
import com.core.AppEnv
import com.milanix.novel.config.AppUtils
import com.milanix.novel.config.DomainSettings
import com.milanix.novel.config.LineManager
import com.core.PlainHttp
import com.core.Reporter
import com.debuglog.DebugLog
import com.defaultlog.DefaultLogger
import com.welbeno.dbtasks.ComicTaskDispatcher
import com.doh.DohClientBuilder
import com.emptymap.EmptyMapProvider
import com.errorlog.ErrorLog
import com.bd.PolymorphicHolder
import com.font.FontManager
import com.globals.AppGlobals
import com.hen.common.NativeHenUtil
import com.hen.common.data.HenDomainTxtItem
import com.hen.common.data.HenDomainTxtList
import com.henline.DohProvider
import com.henline.HenDns
import com.henline.HenLines
import com.henline.HenPrefs
import com.hensdk.HenConfig
import com.httpsetup.HttpClientSetup
import com.iget.datareporter.DataReporter
import com.itemtype.LayoutItemType
import com.itemtype.ViewItemType
import com.ixleza.ItemBinder
import com.locator.ServiceLocator
import com.login.LoginRouteHandler
import com.movieitems.*
import com.netstate.ConnectivityCallback
import com.netstate.ConnectivityListener
import com.netstate.NetworkMonitor
import com.common.ServiceFactory
import com.belvalix.lib.comic.db.model.BookModel
import com.reporting.DataReportHandler
import com.request.RequestConfig
import com.request.ResponseConfig
import com.routeinterceptor.RouteInterceptor
import com.router.Router
import com.routetable.RouteTable
import com.lannodor.ShelfBook
import com.stats.ActivityTracker
import com.stats.StatsContext
import com.stats.StatsSdk
import com.stats.StatsTracker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.toast.ToastHelper
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.io.File
import java.net.Proxy
import com.milanix.novel.book.R as BookR
import com.milanix.novel.comic.R as ComicR

class StartupTask(@JvmField val app: App, @JvmField val step: Int) : () -> Any {

    /**
     * Configures Hen, the local Hen domain list and the DNS resolver for the first ARM ABI found.
     * It then creates the shared HenDns instance, starts line loading, and initializes TDRisk and
     * the stats tracker. HenConfig.application is assigned before any of the HenConfig.getApp()
     * calls below.
     */
    private fun initHen(): Any {
        val app = this.app
        AppUtils.log("hasOk hen")
        HenConfig.application = app
        // Build.SUPPORTED_ABIS lists the device ABIs in order of preference, so the first ARM
        // entry decides. The break at the end of the loop body means the setup inside runs at most
        // once per call.
        val abis = Build.SUPPORTED_ABIS
        // Hen is only configured when an ARM ABI is supported.
        for (abi in abis) {
            // Matches ABIs such as arm64-v8a or armeabi-v7a and skips x86 or x86_64. With no
            // matching ABI the whole block is skipped and AppUtils.dns is left as it was.
            if (!abi.contains("arm") && !abi.contains("armeabi") && !abi.contains("aarch")) {
                continue
            }
            HenConfig.channel = "mt"
            HenConfig.appKey = "YOUR_HEN_APP_KEY"
            // The store is read from HenConfig and then given an MMKV instance with id mHenCommon.
            // MMKV.initialize must run before mmkvWithID can open an instance, so it comes first
            // here even though step 7 also initializes MMKV.
            val store = HenConfig.store
            MMKV.initialize(HenConfig.getApp(), MMKVLogLevel.LevelNone)
            store.mmkv = MMKV.mmkvWithID("mHenCommon")
            try {
                // The embedded text is Base64 without line wrapping (flag 2), and
                // NativeHenUtil.decode yields the bytes read as UTF-8 JSON for a list of
                // HenDomainTxtItem. On any failure ErrorLog records only the message, and
                // mTxtLocal keeps whatever HenPrefs held before.
                val bytes = NativeHenUtil.decode(
                    Base64.decode(
                        "moEv6iDdx1XUw314HWCR0OmbR/0oeknuGXCxDAq/ipFyzGlGjAIzkXv5sSGnQP+KXMwpBMncOIwIry6zcaG35jBu+NVWlWLN4HFPz1fQ5zKJHBgDAv7pt5hquKRR0JmL",
                        2,
                    ),
                )
                val json = String(bytes, Charsets.UTF_8)
                val list = Json.decodeFromString(ListSerializer(HenDomainTxtItem.serializer()), json)
                val domainTxt = HenDomainTxtList(list)
                HenPrefs.getInstance().put("mTxtLocal", domainTxt)
            } catch (e: Exception) {
                ErrorLog.log("eLine ======>>>>>> loadLocalJson err " + e.message)
            }
            // A stored id that matches no entry in DohProvider.dohList, or an entry with an empty
            // url, sets AppUtils.dns to null below.
            val defaultDohId = HenPrefs.getInstance().get("mDefaultDoh", "custom", null) as String?
            val doh = DohProvider.dohList.firstOrNull { it.id == defaultDohId }
            // Only an entry that is found and has a non-empty url gets a resolver. The url then
            // decides between the client built by DohClientBuilder and a plain HenDns.
            if (doh != null && doh.url.length > 0) {
                val dohUrl = doh.url.toHttpUrlOrNull()
                val dns: Dns
                // Both checks must pass: the text must start with http and must also parse as an
                // OkHttp HttpUrl. A url without a scheme, for example a bare host name, fails and
                // falls back to HenDns.
                if (doh.url.startsWith("http") && dohUrl != null) {
                    // 104857600 bytes is 100 MiB, held under hDoh in the app cache directory. The
                    // cache is emptied right away, so responses cached in a previous run are not
                    // reused. A failed eviction is only logged, and setup continues.
                    val cache = Cache(File(HenConfig.getApp().cacheDir, "hDoh"), 104857600L)
                    try {
                        cache.evictAll()
                    } catch (e: Exception) {
                        ErrorLog.log("doh clean " + e.message)
                    }
                    // bootstrapClient is an OkHttpClient with that cache and the default system
                    // DNS. DohClientBuilder receives it together with the parsed url and the
                    // entry's dohHosts, and its build() result becomes the resolver.
                    val bootstrapBuilder = OkHttpClient.Builder()
                    bootstrapBuilder.cache(cache)
                    val bootstrapClient = bootstrapBuilder.build()
                    val dohBuilder = DohClientBuilder(14, false)
                    dohBuilder.client = bootstrapClient
                    dohBuilder.url = dohUrl
                    dohBuilder.bootstrapHosts = doh.dohHosts
                    dns = dohBuilder.build()
                } else {
                    dns = HenDns()
                }
                // AppUtils.dns holds com.fd.s applied to the chosen resolver's lookup function.
                // Clients built after this line can pick it up; clients built earlier keep the
                // value they read.
                AppUtils.dns = com.fd.s(dns::lookup)
            } else {
                AppUtils.dns = null
            }
            break
        }
        // A new dispatcher is created on every call, but HenDns.instance is set only once. The
        // null check inside the HenDns.LOCK block stops two threads from both creating it, and
        // nothing is created while HenConfig is not ready.
        val dispatcher = ComicTaskDispatcher(app, 16)
        if (HenConfig.isReady()) {
            synchronized(HenDns.LOCK) {
                if (HenDns.instance == null) {
                    HenDns.instance = HenDns.create(dispatcher)
                }
            }
        }
        // HenLines.logger is set before the branch below calls HenLines.log. When HenConfig is
        // ready, loadLines runs as a coroutine in HenLines.scope, so initHen returns without
        // waiting for the lines to load.
        val logger = DefaultLogger()
        HenLines.logger = logger
        if (!HenConfig.isReady()) {
            HenLines.log("please pre init", false)
        } else {
            HenLines.scope.launch { HenLines.loadLines() }
        }
        // These last three settings run whatever the ABI check found: TDRisk gets the application
        // held by HenConfig, AppHelper is switched off, and StatsSdk receives a new StatsTracker.
        TDRisk.init(HenConfig.getApp())
        AppHelper.enabled = false
        StatsSdk.tracker = StatsTracker(28)
        return Unit
    }

    /**
     * Tests step against each value from 0 to 10 in turn and returns Unit from the matching
     * branch. Any other value, negative ones included, reaches the two lines at the end.
     */
    override fun invoke(): Any {

        // Passes an ObserverAdapter to f of six event sources. The foreground, background and
        // startup states get ShowAdAction 15, 16 and 17 with second argument 1. The background
        // state also gets an AppCallback with 0, so it receives two adapters. The user event and
        // the primary and secondary content events get ShowAdAction 1, 2 and 3 with 0.
        if (step == 0) {
            val foreground = AppSettings.foregroundState
            foreground.f(ObserverAdapter(ShowAdAction(15), 1))
            val background = AppSettings.backgroundState
            background.f(ObserverAdapter(ShowAdAction(16), 1))
            val startupObserver = ObserverAdapter(ShowAdAction(17), 1)
            AppSettings.startupState.f(startupObserver)
            background.f(ObserverAdapter(AppCallback(app, 0), 0))
            UserEvents.event.f(ObserverAdapter(ShowAdAction(1), 0))
            ContentEvents.primary.f(ObserverAdapter(ShowAdAction(2), 0))
            ContentEvents.secondary.f(ObserverAdapter(ShowAdAction(3), 0))
            return Unit
        }

        // Reads StatsSdk.logger before anything else, so an already assigned logger is kept and
        // DefaultLogger is used only when it was null. The new StatsContext gets the application
        // read back from StatsSdk. ActivityTracker is registered through that value and is skipped
        // if it is null, while ApplicationHolder's callbacks are registered directly on app.
        if (step == 1) {
            val logger = StatsSdk.logger
            StatsSdk.application = app
            val statsContext = StatsContext()
            StatsSdk.context = statsContext
            val application = StatsSdk.application
            statsContext.application = application
            val tracker = ActivityTracker.getInstance()
            application?.registerActivityLifecycleCallbacks(tracker)
            StatsSdk.logger = logger ?: DefaultLogger()
            ApplicationHolder.application = app
            app.registerActivityLifecycleCallbacks(ApplicationHolder.lifecycleCallbacks)
            return Unit
        }
        // Must run before step 5, which looks up the "download" client that initNetworkAndItems
        // registers.
        if (step == 2) {
            initNetworkAndItems()
            return Unit
        }

        if (step == 3) {
            StartupState.application = app
            StartupState.init()
            return Unit
        }
        // Keeps one callback in NetworkMonitor.callback. It is created on the first run; on a
        // later run the same object is unregistered first, because Android rejects registering a
        // callback that is already registered. Nothing happens when the ConnectivityManager
        // service is unavailable.
        if (step == 4) {
            val connectivityManager = app.applicationContext.getSystemService(ConnectivityManager::class.java)
            if (connectivityManager != null) {
                val current = NetworkMonitor.callback
                if (current == null) {
                    NetworkMonitor.callback = ConnectivityCallback(connectivityManager, ConnectivityListener)
                } else {
                    connectivityManager.unregisterNetworkCallback(current)
                }
                // The request keeps the builder's default capabilities. The !! relies on the
                // branch above having created the callback when it was null.
                val request = NetworkRequest.Builder().build()
                connectivityManager.registerNetworkCallback(request, NetworkMonitor.callback!!)
            }
            return Unit
        }
        // mkdirs simply returns false when the fonts directory already exists. The font client
        // uses no proxy and the resolver in AppUtils.dns at this moment, or the system resolver
        // when that is null. It also gets a 50 MiB cache (52428800 bytes) under cacheDir/reader.
        if (step == 5) {
            val fontDir = File(app.filesDir, "fonts")
            FontManager.fontDir = fontDir
            fontDir.mkdirs()
            val builder = OkHttpClient.Builder()
            builder.proxy(Proxy.NO_PROXY)
            val dns = AppUtils.dns
            builder.dns(dns ?: Dns.SYSTEM)
            builder.cache(Cache(File(app.cacheDir, "reader"), 52428800L))
            FontManager.client = builder.build()
            FontManager.typeface = Typeface.DEFAULT
            // The cast needs the provider that step 2 registers under "download", so step 2 has to
            // run before this one.
            val downloadClient = ServiceLocator.get(OkHttpClient::class.java, "download") as OkHttpClient
            ToastHelper.httpClient = downloadClient
            return Unit
        }
        // Fills the builder returned by com.I3.i. c and d_2 are lazy values backed by AppProviders
        // 1 and 2, and each provider runs only on the first access to its value. Five lists are
        // passed through com.X3.e.g, and only the last one holds an entry, com.J3.u().
        if (step == 6) {
            val listenerFactory = ImageListenerFactory(0)
            val builder = com.I3.i(app)
            builder.c = lazy(AppProviders(app, 1))
            builder.d_2 = lazy(AppProviders(app, 2))
            val interceptors = ArrayList<Any>()
            val mappers = ArrayList<Any>()
            val keyers = ArrayList<Any>()
            val fetchers = ArrayList<Any>()
            val decoders = ArrayList<Any>()
            decoders.add(com.J3.u())
            builder.g_2 = com.I3.b_2(
                com.X3.e.g(interceptors),
                com.X3.e.g(mappers),
                com.X3.e.g(keyers),
                com.X3.e.g(fetchers),
                com.X3.e.g(decoders),
            )
            builder.e = lazy(ServiceFactory(22))
            // -12303292 is the ARGB value 0xFF444444, the same as Color.DKGRAY; it is passed to
            // builder.b as a ColorDrawable.
            builder.b(ColorDrawable(-12303292))
            builder.f = com.z4.d(listenerFactory)
            // builder.a() is called only after every field is set. Its result is written to
            // com.I3.a.b while holding the lock on com.I3.a's class, so code that reads the field
            // under the same lock sees the finished object.
            val imageLoader = builder.a()
            synchronized(com.I3.a::class.java) {
                com.I3.a.b = imageLoader
            }
            return Unit
        }
        // Initializes MMKV for the application with logging off; initHen does the same on its ARM
        // path before opening mHenCommon.
        if (step == 7) {
            MMKV.initialize(app, MMKVLogLevel.LevelNone)
            return Unit
        }

        if (step == 8) {
            return initHen()
        }

        // Reads the comma-separated modules string from the manifest meta-data. 128 is
        // PackageManager.GET_META_DATA, and without it metaData would be null. A missing package
        // or key leaves modules null and skips the loaders, but the login handler and the
        // interceptors are still added.
        if (step == 9) {
            var modules: String? = null
            try {
                val metaData = app.packageManager.getApplicationInfo(app.packageName, 128).metaData
                if (metaData != null) {
                    modules = metaData.getString("modules")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            if (modules != null) {
                val packageName = app.packageName
                // Each name keeps only letters, digits and underscores. For example " comic-ui"
                // becomes "comicui" and loads <package>.generated.RouteLoader_comicui. An empty
                // entry, as in "a,,b", looks up RouteLoader_ with no suffix, and a repeated name
                // loads the same loader again.
                val names = modules.split(",").toTypedArray()
                val moduleNames = ArrayList<String>(names.size)
                for (name in names) {
                    moduleNames.add(Regex("[^0-9a-zA-Z_]+").replace(name, ""))
                }
                for (module in moduleNames) {
                    try {
                        // Each loader is found by reflection, and its load method receives
                        // Router.table. A module without that class logs a warning and any other
                        // failure logs its message, so one bad module does not stop the others.
                        val loaderClass = Class.forName("$packageName.generated.RouteLoader_$module")
                        val loader = loaderClass.newInstance()
                        loaderClass.getMethod("load", RouteTable::class.java).invoke(loader, Router.table)
                    } catch (e: ClassNotFoundException) {
                        Log.w("OoO.router", "There is no Loader in module: $module.")
                    } catch (e: Exception) {
                        Log.w("OoO.router", e.message.toString())
                    }
                }
            }
            // The login handler replaces any earlier entry under the same key. The three
            // interceptors are appended, in this order, after whatever Router.interceptors already
            // holds.
            Router.handlers["login"] = LoginRouteHandler()
            val interceptors = Router.interceptors
            interceptors.add(RouteInterceptor(EmptyMapProvider, 0))
            interceptors.add(RouteInterceptor(EmptyMapProvider, 1))
            interceptors.add(RouteInterceptor())
            return Unit
        }
        // Creates the reporter with a name, a directory under filesDir and a DataReportHandler
        // that wraps InitCallbacks(1). It then sets report count 10, expiry 0, reporting interval
        // 20000, file size limit 20480 and retry interval 5, and calls start(). The debug setup
        // runs only in debug builds.
        if (step == 10) {
            val reportCallback = InitCallbacks(1)
            Reporter.dr = DataReporter.makeDataReporter(
                "app",
                File(app.filesDir, "data-reporter").absolutePath,
                "123456",
                DataReportHandler(reportCallback, 7),
            )
            Reporter.dr.setReportCount(10)
            Reporter.dr.setExpiredTime(0L)
            Reporter.dr.setReportingInterval(20000L)
            Reporter.dr.setFileMaxSize(20480)
            Reporter.dr.setRetryInterval(5L)
            Reporter.dr.start()
            if (AppSettings.isDebug()) {
                DebugInit.init(app)
            }
            return Unit
        }

        // Every step value other than 0 to 10 ends here.
        AppGlobals.application = app
        return Unit
    }

    /**
     * Registers the service providers, builds three OkHttpClients and loads the bundled domain
     * list, then appends item view types for the movie, book and comic lists. Each client gets the
     * same base setup: no proxy, AppUtils.dns or the system resolver when that is null, then
     * HttpClientSetup.configure.
     */
    private fun initNetworkAndItems() {
        val app = this.app
        AppUtils.setConfig(AppEnv.getConfig())
        AppUtils.log("doh init")
        // ServiceLocator gets five providers. B and Retrofit are registered under their class
        // names, and OkHttpClient under its class name, "api" and "download". The two
        // HttpClientFactory entries share one HttpClientConfig and differ only in their last
        // argument.
        ServiceLocator.register(B::class.java, B::class.java.name, ServiceFactory(19))
        val clientConfig = HttpClientConfig()
        ServiceLocator.register(OkHttpClient::class.java, OkHttpClient::class.java.name, HttpClientFactory(clientConfig, app, 0))
        ServiceLocator.register(OkHttpClient::class.java, "api", HttpClientFactory(clientConfig, app, 1))
        ServiceLocator.register(OkHttpClient::class.java, "download", AppProviders(app, 0))
        ServiceLocator.register(Retrofit::class.java, Retrofit::class.java.name, ServiceFactory(20))
        ApiClient.callback = InitCallbacks(0)
        val proxy = Proxy.NO_PROXY
        val apiBuilder = OkHttpClient.Builder()
        apiBuilder.proxy(proxy)
        // AppUtils.dns is read separately for each client, and builder.dns keeps the object read
        // at that moment. A value assigned later, as initHen does in step 8, does not reach these
        // clients.
        val apiDns = AppUtils.dns
        apiBuilder.dns(apiDns ?: Dns.SYSTEM)
        HttpClientSetup.configure(apiBuilder)
        ApiClient.client = apiBuilder.build()
        // Session id and auth token are reset to empty strings on every call.
        ApiClient.sessionId = ""
        ApiClient.authToken = ""
        val plainBuilder = OkHttpClient.Builder()
        plainBuilder.proxy(proxy)
        val plainDns = AppUtils.dns
        plainBuilder.dns(plainDns ?: Dns.SYSTEM)
        HttpClientSetup.configure(plainBuilder)
        // The reporting SDK's requests name a fixed host; they go to the current line's API host.
        plainBuilder.addInterceptor(com.interceptors.HttpInterceptorLambda(0))
        PlainHttp.client = plainBuilder.build()
        try {
            // The Base64 flag 2 is NO_WRAP. If decoding or parsing fails, the error is only logged
            // and the stored local domain list keeps its previous value.
            val bytes = NativeUtil.decode(
                Base64.decode(
                    "SFYOskyup3vqE1vXjAEUQzHBxVMLcH6xTUUvP+OWbQdqqeCx2juzSw1q50wBCMX+EdLS9b/CggJADkcQFvBoo7MKu1OwoGROeQjyPd8GigEMY8WJGOnqOz91Ae3Ia8O3fwJZt4/nxaRrb6iV+STj17indRhy1O1qnG+ruUU6SvGA3cK6O5mQomxlaOBwanZsf9RLplhJBOWXTImspMrdug==",
                    2,
                ),
            )
            val json = String(bytes, Charsets.UTF_8)
            val list = Json.decodeFromString(ListSerializer(DomainTxtItem.serializer()), json)
            // The list is stored through PolymorphicHolder.putParcelable on
            // DomainSettings.INSTANCE, using the delegated property at index 6 of
            // DomainSettings.delegatedProperties. That index must match the property's position in
            // the array.
            PolymorphicHolder.putParcelable(DomainSettings.INSTANCE, DomainSettings.delegatedProperties[6], DomainTxtList(list))
        } catch (e: Exception) {
            DebugLog.print("Line ======>>>>>> loadLocalJson err ", e.message)
        }
        val lineBuilder = OkHttpClient.Builder()
        lineBuilder.proxy(Proxy.NO_PROXY)
        val lineDns = AppUtils.dns
        lineBuilder.dns(lineDns ?: Dns.SYSTEM)
        HttpClientSetup.configure(lineBuilder)
        LineManager.client = lineBuilder.build()
        RequestConfig.factory = ServiceFactory(21)
        ResponseConfig.handler = DefaultResponseHandler

        // Item view types for the movie lists.
        val movieTypes = ItemTypes.movieTypes
        // Each LayoutItemType pairs a data class with a layout and an ItemBinder(null, 4). These
        // lists are only appended to, so calling this method twice registers every entry twice.
        movieTypes.add(LayoutItemType(MovieSection::class.java, R.layout.item_movie_section, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieSection2::class.java, R.layout.item_movie_section2, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieSection3::class.java, R.layout.item_movie_section3, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieSection4::class.java, R.layout.item_movie_section4, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieSection5::class.java, R.layout.item_movie_section5, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieTopic::class.java, R.layout.item_movie_topic_section, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieTopic2::class.java, R.layout.item_movie_topic_section2, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieNavLink::class.java, R.layout.item_movie_navlink, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie1::class.java, R.layout.item_movie1, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie2::class.java, R.layout.item_movie2, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie3::class.java, R.layout.item_movie3, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie4::class.java, R.layout.item_movie4, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie5::class.java, R.layout.item_movie5, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie6::class.java, R.layout.item_movie6, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie7::class.java, R.layout.item_movie7, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Movie8::class.java, R.layout.item_movie8, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Article1::class.java, R.layout.item_article1, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(Article2::class.java, R.layout.item_article2, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieLabel1::class.java, R.layout.item_movie_label1, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieCategory1::class.java, R.layout.item_movie_category1, ItemBinder(null, 4)))
        movieTypes.add(LayoutItemType(MovieTip::class.java, R.layout.item_movie_tip, ItemBinder(null, 4)))
        // The two ad types use ViewItemType, which names a view class and a factory in place of a
        // layout.
        movieTypes.add(ViewItemType(MovieAdHome::class.java, MovieHomeAdView::class.java, MovieAdHomeFactory()))
        movieTypes.add(ViewItemType(MovieAdTopic::class.java, MovieTopicAdView::class.java, MovieAdTopicFactory()))

        // Item view types for the book lists.
        val bookTypes = ItemTypes.bookTypes
        bookTypes.add(LayoutItemType(Section::class.java, BookR.layout.item_section, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Section2::class.java, BookR.layout.item_section2, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Section3::class.java, BookR.layout.item_section3, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(NavLink::class.java, BookR.layout.item_navlink, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Book1::class.java, BookR.layout.item_book1, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Book2::class.java, BookR.layout.item_book2, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Book3::class.java, BookR.layout.item_book3, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Book4::class.java, BookR.layout.item_book4, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Book5::class.java, BookR.layout.item_book5, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Book6::class.java, BookR.layout.item_book6, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Book7::class.java, BookR.layout.item_book7, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Label1::class.java, BookR.layout.item_label1, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(Category1::class.java, BookR.layout.item_category1, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(CountDown::class.java, BookR.layout.item_countdown, ItemBinder(null, 4)))
        bookTypes.add(LayoutItemType(BookTip::class.java, BookR.layout.item_book_tip, ItemBinder(null, 4)))
        // Placeholder, banner, ad, detail, comment and library entries are built from view classes
        // and their own factories; the rest use layouts.
        bookTypes.add(ViewItemType(BannerPlaceholder::class.java, HomeBannerPlaceholderView::class.java, BannerPlaceholderFactory()))
        bookTypes.add(ViewItemType(BannerLink::class.java, HomeBannerView::class.java, BannerLinkFactory()))
        bookTypes.add(ViewItemType(AdHome::class.java, HomeAdView::class.java, AdHomeFactory()))
        // This AdNative1 entry is the only one in the method registered with a null factory.
        bookTypes.add(ViewItemType(com.milanix.novel.book.data.AdNative1::class.java, com.milanix.novel.book.ui.home.AdNative1View::class.java, null))
        bookTypes.add(ViewItemType(BookDetail::class.java, BookDetailView::class.java, BookDetailFactory()))
        bookTypes.add(ViewItemType(CommentItem::class.java, CommentItemView::class.java, CommentItemFactory()))
        bookTypes.add(ViewItemType(CommentEmpty::class.java, BookCommentEmptyView::class.java, CommentEmptyFactory()))
        // Shelf entries use ShelfBook from another package, shown with item_shelf_book.
        bookTypes.add(LayoutItemType(ShelfBook::class.java, BookR.layout.item_shelf_book, ItemBinder(null, 4)))
        bookTypes.add(ViewItemType(LibraryPlaceholder::class.java, LibraryPlaceHolderView::class.java, LibraryPlaceholderFactory()))

        // Item view types for the comic lists.
        val comicTypes = ItemTypes.comicTypes
        // Comic types mirror the book list: layouts first, then view-based entries with factories.
        comicTypes.add(LayoutItemType(ComicSection::class.java, ComicR.layout.item_comic_section, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(ComicSection2::class.java, ComicR.layout.item_comic_section2, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(ComicSection3::class.java, ComicR.layout.item_comic_section3, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(ComicNavLink::class.java, ComicR.layout.item_comic_navlink, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(Comic1::class.java, ComicR.layout.item_comic1, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(Comic2::class.java, ComicR.layout.item_comic2, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(Comic3::class.java, ComicR.layout.item_comic3, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(Comic4::class.java, ComicR.layout.item_comic4, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(Comic5::class.java, ComicR.layout.item_comic5, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(Comic6::class.java, ComicR.layout.item_comic6, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(Comic7::class.java, ComicR.layout.item_comic7, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(ComicLabel1::class.java, ComicR.layout.item_comic_label1, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(ComicCategory1::class.java, ComicR.layout.item_comic_category1, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(ComicCountDown::class.java, ComicR.layout.item_comic_countdown, ItemBinder(null, 4)))
        comicTypes.add(LayoutItemType(ComicTip::class.java, ComicR.layout.item_comic_tip, ItemBinder(null, 4)))
        // The comic AdHome, CommentItem, CommentEmpty and LibraryPlaceholder classes share simple
        // names with the book ones imported above, so they are written with full package names.
        comicTypes.add(
            ViewItemType(
                com.milanix.novel.comic.data.AdHome::class.java,
                com.milanix.novel.comic.ui.home.HomeAdView::class.java,
                ComicAdHomeFactory(),
            ),
        )
        comicTypes.add(ViewItemType(ComicDetail::class.java, ComicDetailView::class.java, ComicDetailFactory()))
        comicTypes.add(
            ViewItemType(
                com.milanix.novel.comic.data.CommentItem::class.java,
                com.milanix.novel.comic.ui.comment.CommentItemView::class.java,
                ComicCommentItemFactory(),
            ),
        )
        comicTypes.add(
            ViewItemType(
                com.milanix.novel.comic.data.CommentEmpty::class.java,
                ComicCommentEmptyView::class.java,
                ComicCommentEmptyFactory(),
            ),
        )
        // Comic shelf items are BookModel objects shown with item_shelf_comic.
        comicTypes.add(LayoutItemType(BookModel::class.java, ComicR.layout.item_shelf_comic, ItemBinder(null, 4)))
        comicTypes.add(
            ViewItemType(
                com.milanix.novel.comic.data.LibraryPlaceholder::class.java,
                LibraryComicPlaceHolderView::class.java,
                ComicLibraryPlaceholderFactory(),
            ),
        )
    }
}
