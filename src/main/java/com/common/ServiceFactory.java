package com.common;

import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.A3.A;
import com.Jc.r;
import com.Ka.B;
import com.Ka.y;
import com.Nc.d0;
import com.Nc.w;
import com.actions.ShowAdAction;
import com.adapter.CommentAdapter;
import com.adapter.ServiceAdapter;
import com.api.ApiService;
import com.milanix.novel.config.AppUtils;
import com.milanix.novel.app.base.App;
import com.milanix.novel.book.ui.reader.db.BookDb;
import com.milanix.novel.video.data.ArticleCommentReply;
import com.milanix.novel.video.data.MovieCommentReply;
import com.milanix.novel.video.ui.article.CommentItemView;
import com.milanix.novel.video.ui.article.CommentReplySubView;
import com.bookdao.BookChapterDao;
import com.bookdao.BookDao;
import com.bookdata.NullSafeAdapter;
import com.bookshelf.HistoryBookFragment;
import com.lannodor.ShelfFragment;
import com.c.data.Gender;
import com.c.http.BooleanAdapter;
import com.c.marketing.base.AdPlaceInfo;
import com.c.marketing.base.AppMarketingInfo;
import com.c.ui.state.SimpleStateView;
import kotlin.Unit;
import com.welbeno.ComicTab;
import com.comicdao.ComicDao;
import com.comicdao.ComicRecordDao;
import com.comicdata.ExtraAdapter;
import com.comicdb.RequestBuilder;
import com.welbeno.shelf.ComicShelfFragment;
import com.comicshelf.HistoryComicFragment;
import com.welbeno.dbtasks.ComicTaskDispatcher;
import com.config.AdFlags;
import com.quabeno.AppContext;
import com.config.AppSettings;
import com.config.ApplicationHolder;
import com.config.ClientInfo;
import com.config.DeviceIdHolder;
import com.eb.C;
import com.factory.DefaultFactory;
import com.fd.I;
import com.toast.ToastHelper;
import com.home.HomeTab;
import com.interceptors.HttpInterceptorLambda;
import com.itemtype.ViewItemType;
import com.json.JsonUtils;
import com.locator.ServiceLocator;
import com.marketing.MarketingStore;
import com.mine.MineTab;
import com.mtD6356260311.t135146.R;
import com.quateren.CommentListLoader;
import com.player.PlayerFactory;
import com.belvalix.lib.comic.db.ComicDb;
import kotlin.jvm.internal.Intrinsics;
import com.screens.ScreenRegistry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannodor.ShelfTab;
import com.tabs.TabRegistry;
import com.tencent.mmkv.MMKV;
import com.video.MovieTab;
import com.video.VideoTab;
import com.videodata.DefaultAdapter;
import com.videoshelf.HistoryMovieFragment;
import com.videoshelf.MovieShelf;
import com.videoshelf.VideoShelf;
import com.viewutils.ViewAnimUtils;
import com.zb.v;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/*
 * Shared factory whose caseIndex selects which value or side effect invoke() produces.
 */
public final class ServiceFactory implements Function0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28 falls to the default branch, which
     * returns MMKV.u("video").
     */
    public final int caseIndex;

    public ServiceFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Nothing is cached, so every call runs its case again. Cases 4 to 8 repeat their
     * registrations and global setup each time. Side-effect cases return Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        // Substituted for a null android_id in case 13.
        String empty = "";
        // Cases 1, 23, 25, 26 and 27 return this without doing anything else.
        Object target = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // This is the factory behind LifecycleOwnerLocal's fallback V0, reached when no
                // lifecycle owner was provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                {
                    return target;
                }
            case 2:
                {
                    // Binds ArticleCommentReply items to the article package's reply view. Case 9
                    // builds the same kind of adapter for MovieCommentReply with the comment
                    // package's views.
                    return new CommentAdapter(new ViewItemType(ArticleCommentReply.class, CommentReplySubView.class, new CommentItemView.ReplyViewFactory()));
                }
            case 3:
                return new DefaultFactory();
            case 4:
                {
                    LinkedHashMap tabs = TabRegistry.tabs;
                    // Pairs each tab class with a string key through H.g0. The screen
                    // registrations that follow use keys of the form section_type, such as
                    // shelf_book or history_movie.
                    com.zb.H.g0(HomeTab.class, "home");
                    com.zb.H.g0(ComicTab.class, "comic");
                    com.zb.H.g0(MineTab.class, "mine");
                    com.zb.H.g0(ShelfTab.class, "shelf");
                    com.zb.H.g0(VideoTab.class, "video");
                    com.zb.H.g0(MovieTab.class, "movie");
                    ScreenRegistry.register(ShelfFragment.class, "shelf_book");
                    ScreenRegistry.register(ComicShelfFragment.class, "shelf_comic");
                    ScreenRegistry.register(VideoShelf.class, "shelf_video");
                    ScreenRegistry.register(MovieShelf.class, "shelf_movie");
                    ScreenRegistry.register(HistoryBookFragment.class, "history_book");
                    ScreenRegistry.register(HistoryComicFragment.class, "history_comic");
                    ScreenRegistry.register(HistoryMovieFragment.class, "history_movie");
                    return target;
                }
            case 5:
                {
                    // Sets the shared VideoViewManager configuration with logging off and
                    // PlayerFactory(0) as the player factory, so it affects players created after
                    // this call.
                    VideoViewManager.setConfig(VideoViewConfig.newBuilder().setLogEnabled(false).setPlayerFactory(new PlayerFactory(0)).build());
                    return target;
                }
            case 6:
                {
                    // Opens the book database and then the comic database from the application
                    // context. Each DAO's table is handed to com.r3.a.i with its own action. The
                    // log line is reached only if all four calls return without throwing.
                    BookDb db = ViewAnimUtils.buildDb(AppContext.getContext());
                    BookDao bookDao = db.bookDao();
                    w bookAction = new w(13);
                    com.r3.a.i(bookDao.table, bookAction);
                    BookChapterDao chapterDao = db.chapterDao();
                    w chapterAction = new w(7);
                    com.r3.a.i(chapterDao.table, chapterAction);
                    ComicDb comicDb = RequestBuilder.buildDb(AppContext.getContext());
                    ComicRecordDao recordDao = comicDb.recordDao();
                    ComicTaskDispatcher recordAction = new ComicTaskDispatcher(28);
                    com.r3.a.i(recordDao.table, recordAction);
                    ComicDao comicDao = comicDb.comicDao();
                    ComicTaskDispatcher comicAction = new ComicTaskDispatcher(27);
                    com.r3.a.i(comicDao.table, comicAction);
                    AppUtils.log("dbClean ok");
                    return target;
                }
            case 7:
                {
                    // Sets static defaults for the comment loader icons, SimpleStateView's state
                    // factory and SmartRefreshLayout's default header, so they apply to instances
                    // created afterwards.
                    CommentListLoader.loadingIcon = R.drawable.naive_ic_loading;
                    CommentListLoader.noNetworkIcon = R.mipmap.commonm_ic_page_no_network;
                    CommentListLoader.noSearchIcon = R.mipmap.commonm_ic_page_no_search;
                    SimpleStateView.stateFactory = new ShowAdAction(21);
                    SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.A3.q(9));
                    // Only stores a case-6 factory and does not run it. Database cleanup waits
                    // until something invokes AppUtils.initializer.
                    AppUtils.initializer = new ServiceFactory(6);
                    return target;
                }
            case 8:
                {
                    com.cb.v mmkvLazy = MarketingStore.mmkvLazy;
                    AppUtils.log("Marketing init");
                    // Cached marketing JSON is read from MMKV under appMarketing. A missing key
                    // leaves info null, so the place map is not touched.
                    String json = ((MMKV) MarketingStore.mmkvLazy.getValue()).g("appMarketing");
                    AppMarketingInfo info;
                    if (json == null) {
                        info = null;
                    } else {
                        info = (AppMarketingInfo) JsonUtils.adapterFor(AppMarketingInfo.class).b(json);
                    }
                    if (info != null) {
                        // Places are stored by id, so a later entry with an id already present
                        // replaces the earlier one.
                        for (AdPlaceInfo placeInfo : info.getData()) {
                            MarketingStore.places.put(placeInfo.getId(), placeInfo);
                        }
                    }
                    // The network refresh runs only when r.y0 returns false for the marketing key.
                    // H.j0 receives the call together with d0.c and ShowAdAction(18).
                    if (!r.y0(AppSettings.getMarketingKey())) {
                        com.network.ApiCall<AppMarketingInfo> marketingCall = ((ApiService) ServiceLocator.get(ApiService.class)).getMarketingInfo();
                        ShowAdAction callback = new ShowAdAction(18);
                        com.zb.H.j0(marketingCall, d0.c, callback);
                    }
                    return target;
                }
            case 9:
                {
                    return new CommentAdapter(new ViewItemType(MovieCommentReply.class, com.milanix.novel.video.ui.comment.CommentReplySubView.class, new com.milanix.novel.video.ui.comment.CommentItemView.ReplyViewFactory()));
                }
            case 10:
                return MMKV.j();
            case 11:
                // Autoboxed to a Boolean that is true when AdFlags reports the feature disabled.
                return !AdFlags.instance.isEnabled();
            case 12:
                {
                    Application application = ClientInfo.application;
                    return "";
                }
            case 13:
                {
                    // Device description as base64-encoded JSON
                    String manufacturer = Build.MANUFACTURER;
                    // Each device field becomes a named pair. Screen size is in physical pixels
                    // from the system display metrics, and type and osName are fixed strings.
                    com.cb.o brandParam = new com.cb.o("brand", manufacturer);
                    String model = Build.MODEL;
                    com.cb.o modelParam = new com.cb.o("model", model);
                    com.cb.o typeParam = new com.cb.o("type", "phone");
                    String resolutionX = String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
                    com.cb.o resolutionXParam = new com.cb.o("resolutionX", resolutionX);
                    String resolutionY = String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels);
                    com.cb.o resolutionYParam = new com.cb.o("resolutionY", resolutionY);
                    // Configuration.orientation is an int, for example 1 for portrait or 2 for
                    // landscape.
                    String orientation = String.valueOf(Resources.getSystem().getConfiguration().orientation);
                    com.cb.o orientationParam = new com.cb.o("orientation", orientation);
                    com.cb.o osNameParam = new com.cb.o("osName", "android");
                    String osVersion = Build.VERSION.RELEASE;
                    com.cb.o osVersionParam = new com.cb.o("osVersion", osVersion);
                    String osLevel = String.valueOf(Build.VERSION.SDK_INT);
                    com.cb.o osLevelParam = new com.cb.o("osLevel", osLevel);
                    String[] abis = Build.SUPPORTED_ABIS;
                    Intrinsics.checkNotNullExpressionValue(abis, "SUPPORTED_ABIS");
                    String abi = com.eb.o.q1(abis, ",", null, null, null, 62);
                    com.cb.o abiParam = new com.cb.o("abi", abi);
                    Context application = ClientInfo.application;
                    // ClientInfo.application must be set before this case runs; otherwise the
                    // uninitialized-property exception is thrown.
                    if (application == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("application");
                        throw null;
                    }
                    String androidId = Settings.Secure.getString(application.getContentResolver(), "android_id");
                    // A null android_id is replaced with an empty string, so the androidId entry
                    // still carries a string.
                    String androidIdOrEmpty = androidId != null ? androidId : empty;
                    com.cb.o androidIdParam = new com.cb.o("androidId", androidIdOrEmpty);
                    DeviceIdHolder deviceIds = DeviceIdHolder.instance;
                    v[] properties = DeviceIdHolder.properties;
                    v uuidProperty = properties[1];
                    com.Vc.a uuidDelegate = DeviceIdHolder.uuidDelegate;
                    // The uuid is read through DeviceIdHolder's property delegate. When r.y0 holds
                    // for it, a random UUID is generated and written back via uuidDelegate.b for
                    // later reads.
                    String uuid = (String) uuidDelegate.a(deviceIds, uuidProperty);
                    if (r.y0(uuid)) {
                        uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                        uuidDelegate.b(deviceIds, properties[1], uuid);
                    }
                    com.cb.o uuidParam = new com.cb.o("uuid", uuid);
                    String gaid = (String) ClientInfo.gaid.getValue();
                    // C.e0 receives all thirteen pairs, including gaid, and yields the Map that
                    // JSONObject serializes.
                    Map params = C.e0(brandParam, modelParam, typeParam, resolutionXParam, resolutionYParam, orientationParam, osNameParam, osVersionParam, osLevelParam, abiParam, androidIdParam, uuidParam, new com.cb.o("gaid", gaid));
                    String json = new JSONObject(params).toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    byte[] bytes = json.getBytes(com.Jc.a.a);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Flag 2 is Base64.NO_WRAP, so the encoded result contains no line breaks.
                    return Base64.encodeToString(bytes, 2);
                }
            case 14:
                return MMKV.u("device");
            case 15:
                {
                    int appId = AppContext.appId;
                    return "e100100";
                }
            case 16:
                return AppContext.getContext().getPackageName();
            case 17:
                return ToastHelper.getVersionName(AppContext.getContext());
            case 18:
                // For package com.app and version 1.0 this gives "com.app/1.0 " followed by the
                // http.agent property. A null property would appear as the text null.
                return AppContext.getContext().getPackageName() + "/" + ToastHelper.getVersionName(AppContext.getContext()) + " " + System.getProperty("http.agent");
            case 19:
                {
                    // Registers the Gender adapter built with Gender.Unknown and the
                    // BooleanAdapter for boolean first. It then adds com.Ka.a(6), ExtraAdapter,
                    // DefaultAdapter and NullSafeAdapter in that order before wrapping the builder
                    // in B.
                    y builder = new y();
                    new com.La.a(null, false);
                    Class<Gender> genderClass = Gender.class;
                    Gender gender = Gender.Unknown;
                    builder.b(genderClass, new com.La.a(gender, true));
                    BooleanAdapter adapter = new BooleanAdapter();
                    builder.b(boolean.class, adapter);
                    builder.a(new com.Ka.a(6));
                    builder.a(ExtraAdapter.INSTANCE);
                    builder.a(DefaultAdapter.INSTANCE);
                    builder.a(NullSafeAdapter.INSTANCE);
                    return new B(builder);
                }
            case 20:
                {
                    // Cases 20 and 21 differ only in the key used to find the I: here it is
                    // OkHttpClient's class name, in case 21 it is "api". A missing client throws
                    // NullPointerException with "client == null", and a missing B throws with
                    // "moshi == null".
                    A retrofit = new A(2);
                    String name = okhttp3.OkHttpClient.class.getName();
                    ServiceLocator registry = ServiceLocator.INSTANCE;
                    I client = (I) registry.get(I.class, name);
                    Objects.requireNonNull(client, "client == null");
                    // The client is assigned to retrofit.r before retrofit.d runs. The converter
                    // built from the mapper is added to t_2 before retrofit.f produces the
                    // returned value.
                    retrofit.r = client;
                    retrofit.d();
                    B mapper = (B) registry.get(B.class, B.class.getName());
                    if (mapper == null) {
                        throw new NullPointerException("moshi == null");
                    }
                    com.Hd.a converterFactory = new com.Hd.a(mapper, true);
                    ((ArrayList) retrofit.t_2).add(converterFactory);
                    return retrofit.f();
                }
            case 21:
                {
                    A retrofit = new A(2);
                    ServiceLocator registry = ServiceLocator.INSTANCE;
                    I client = (I) registry.get(I.class, "api");
                    Objects.requireNonNull(client, "client == null");
                    retrofit.r = client;
                    retrofit.d();
                    B mapper = (B) registry.get(B.class, B.class.getName());
                    if (mapper == null) {
                        throw new NullPointerException("moshi == null");
                    }
                    com.Hd.a converterFactory = new com.Hd.a(mapper, true);
                    ((ArrayList) retrofit.t_2).add(converterFactory);
                    return retrofit.f();
                }
            case 22:
                {
                    // AppUtils.dns is passed to builder.a when it is set, otherwise com.fd.s.m_2.
                    // Both HttpInterceptorLambda interceptors are appended to builder.d, variant 0
                    // before variant 1, and then the builder becomes an I.
                    com.fd.H builder = new com.fd.H();
                    com.fd.s proxy = AppUtils.dns;
                    builder.a(proxy == null ? com.fd.s.m_2 : proxy);
                    HttpInterceptorLambda interceptor1 = new HttpInterceptorLambda(0);
                    ArrayList interceptors = builder.d;
                    interceptors.add(interceptor1);
                    interceptors.add(new HttpInterceptorLambda(1));
                    return new I(builder);
                }
            case 23:
                {
                    return target;
                }
            case 24:
                // Cases 24 and 28 each wrap ApplicationHolder.movieBinders() in a new
                // ServiceAdapter on every call.
                return new ServiceAdapter(ApplicationHolder.movieBinders());
            case 25:
                {
                    return target;
                }
            case 26:
                {
                    return target;
                }
            case 27:
                {
                    return target;
                }
            case 28:
                {
                    return new ServiceAdapter(ApplicationHolder.movieBinders());
                }
            default:
                return MMKV.u("video");
        }
    }

    /**
     * The App argument is ignored and only caseIndex is kept, so this behaves the same as the
     * single-argument constructor.
     */
    public ServiceFactory(App app, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
