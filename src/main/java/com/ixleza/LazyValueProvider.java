/*
 * Produces one value per index from a single no-argument callback, so a single class can serve as
 * many lazy initializers. Depending on the index, it returns storage instances, list adapters,
 * animation helpers, an HTTP client, HTML fragments that point at local or bundled web assets, or
 * Unit after running a side effect. VideoSearchHistoryStore, for example, passes index 0 to obtain
 * its MMKV store. The index is fixed at construction, and each call re-runs the chosen branch.
 */
package com.ixleza;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import com.adapter.CommentAdapter;
import com.adapter.ServiceAdapter;
import com.api.BindApi;
import com.milanix.novel.book.data.CommentReply;
import com.milanix.novel.video.data.VideoCommentReply;
import com.milanix.novel.video.ui.review.CommentItemView;
import com.milanix.novel.video.ui.review.CommentReplySubView;
import com.milanix.novel.config.AppUtils;
import com.config.AppConfig2;
import com.config.AppSettings;
import com.config.ApplicationHolder;
import com.c.data.Me;
import com.c.data.XuSimpleNullResult;
import com.L6.ErrorMessageHelper;
import com.helper.UserInfoSync;
import com.interceptors.HttpInterceptorLambda;
import com.itemtype.ViewItemType;
import com.tencent.mmkv.MMKV;
import com.stats.StatsSdk;
import com.stats.StatsTracker;
import com.web.WebAssets;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.Arrays;

public final class LazyValueProvider implements Function0 {
    public final int index;

    public LazyValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The empty string is the fallback result for the asset-reading and stylesheet cases.
        Object defaultValue = "";
        Object value = null;
        Object unit = Unit.INSTANCE;
        switch (index) {
            case 0: return MMKV.mmkvWithID("video");
            case 1: {
                return new ServiceAdapter(ApplicationHolder.secondary());
            }
            case 2: {
                // Index 2 builds a comment adapter for video comment replies. Index 9 builds the
                // same kind of adapter with the book comment reply types.
                return new CommentAdapter(new ViewItemType(VideoCommentReply.class, CommentReplySubView.class, new CommentItemView.Creator()));
            }
            case 3: {
                return unit;
            }
            case 4: {
                return unit;
            }
            case 5: {
                com.cb.v lazyValue = WebAssets.contentLazy;
                Context context = AppConfig2.getContext();
                try {
                    InputStream open = context.getResources().getAssets().open("www/tmp_art.html");
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    // On IOException, value stays null and the empty string is returned instead of
                    // the page text.
                    value = WebAssets.readText(open);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return value != null ? value : defaultValue;
            }
            case 6: {
                String str3 = WebAssets.localPath("css-art.css");
                String format = "file:///android_asset/www/css-art.css";
                if (!TextUtils.isEmpty(str3) && new File(str3).length() != 0) {
                    format = "file://" + str3;
                }
                StringBuilder sb2 = new StringBuilder();
                if (!TextUtils.isEmpty(format)) {
                    sb2.append(String.format(" <link href=\"%s\" type=\"text/css\" rel=\"stylesheet\" />", Arrays.copyOf(new Object[]{format}, 1)));
                }
                if (!TextUtils.isEmpty(sb2.toString())) {
                    defaultValue = sb2.toString();
                    Intrinsics.checkNotNull(defaultValue);
                }
                return defaultValue;
            }
            case 7: {
                String str4 = WebAssets.localPath("js-art.js");
                String format2 = "file:///android_asset/www/js-art.js";
                // Follows the same local-or-bundled choice as the stylesheet branch, but emits a
                // script tag. The result is never empty.
                if (!TextUtils.isEmpty(str4) && new File(str4).length() != 0) {
                    format2 = "file://" + str4;
                }
                StringBuilder sb3 = new StringBuilder();
                if (!TextUtils.isEmpty(format2)) {
                    sb3.append(String.format(" <script src=\"%s\"></script>", Arrays.copyOf(new Object[]{format2}, 1)));
                }
                String string = sb3.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
            }
            case 8: {
                retrofit2.Call<XuSimpleNullResult<Me>> call = ((BindApi) com.locator.ServiceLocator.create(BindApi.class)).fetchMe();
                Intrinsics.checkNotNullParameter(call, "<this>");
                try {
                    // execute() performs the request synchronously and blocks the calling thread.
                    // Android rejects network calls on the main thread, so this branch has to run
                    // on a background thread.
                    value = call.execute().body();
                } catch (Throwable th) {
                    // Any failure, whether thrown or from a rejected call, leaves value null, so
                    // the user is not saved.
                    ErrorMessageHelper.handle(th);
                }
                XuSimpleNullResult result = (XuSimpleNullResult) value;
                // The user is stored and stats are refreshed only for a non-null, successful
                // result. A success with null data fails at checkNotNull.
                if (result != null && result.isSuccess()) {
                    com.z1.H h = AppSettings.settings;
                    Object data2 = result.getData();
                    Intrinsics.checkNotNull(data2);
                    AppSettings.saveUser((Me) data2);
                    StatsTracker statsTracker = StatsSdk.tracker;
                    if (statsTracker != null) {
                        statsTracker.update();
                    }
                }
                // The synced flag is set whether or not the fetch succeeded, so a failed fetch
                // still counts as synced.
                UserInfoSync.synced = true;
                return unit;
            }
            case 9: {
                return new CommentAdapter(new ViewItemType(CommentReply.class, com.milanix.novel.book.ui.comment.CommentReplySubView.class, new com.milanix.novel.book.ui.comment.CommentItemView.Creator()));
            }
            case 10: return new ServiceAdapter(ApplicationHolder.secondary());
            case 11: {
                return com.anim.ViewAnimUtils.of(AppConfig2.getContext()).create();
            }
            case 12: {
                return new ServiceAdapter(ApplicationHolder.primary());
            }
            case 13: return new ServiceAdapter(ApplicationHolder.primary());
            case 14: return unit;
            case 15: return MMKV.j();
            case 16: return unit;
            case 17: {
                return new ServiceAdapter(ApplicationHolder.primary());
            }
            case 18: {
                return com.anim.ViewAnimUtils.of(AppConfig2.getContext()).create();
            }
            case 19: return new ServiceAdapter(ApplicationHolder.primary());
            case 20: return MMKV.j();
            case 21: {
                com.fd.H builder = new com.fd.H();
                com.fd.s config = AppUtils.clientSetting;
                if (config == null) {
                    // When no client setting has been loaded, a built-in default configuration is
                    // used instead.
                    config = com.fd.s.m_2;
                }
                builder.a(config);
                com.zb.H.d(builder);
                builder.f = true;
                // Requests from this client bypass any system proxy.
                builder.b(Proxy.NO_PROXY);
                AppConfig2.getContext();
                HttpInterceptorLambda httpInterceptorLambda = new HttpInterceptorLambda(6);
                // The interceptor is added before the client is built, so it applies to every
                // request made through the returned client.
                builder.d.add(httpInterceptorLambda);
                return new com.fd.I(builder);
            }
            case 22: return new ServiceAdapter(ApplicationHolder.primary());
            case 23: return com.anim.ViewAnimUtils.of(AppConfig2.getContext()).create();
            // Index 24 resets the auto-read state to false and returns Unit. Indexes with no case
            // fall through to default and also return Unit.
            case 24: { com.settings.AdFreeState.autoReadState.update(Boolean.FALSE); return unit; }
            case 25: return unit;
            case 26: return unit;
            case 27: return unit;
            case 28: return unit;
            default: return unit;
        }
    }
}
