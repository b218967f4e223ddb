/*
 * Process-wide holder for the Application, a shared AppStorage and app identity values.
 * packageName, appVersion and userAgent come from com.ub.a.T over AppInitTask 0, 1 and 2, and each
 * of those tasks calls getApp when it runs. So app must be assigned before any of these values is
 * read.
 */
package com.quabeno;

import android.app.Application;

import com.Jc.r;
import com.cb.v;
import com.prefs.AppStorage;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppContext {
    public static Application app;
    public static final AppStorage storage;
    public static String channel;
    public static final v packageName;
    public static final v appVersion;
    public static final v userAgent;
    public static String referrer;
    public static int appId;
    static {
        storage = new AppStorage();
        channel = "";
        packageName = com.ub.a.T(new AppInitTask(0));
        appVersion = com.ub.a.T(new AppInitTask(1));
        userAgent = com.ub.a.T(new AppInitTask(2));
        referrer = "";
    }
    public static final Application getApp() {
        Application app = AppContext.app;
        // instanceof is also false for null, so an unset app throws Kotlin's
        // uninitialized-property exception instead of returning null.
        if (app instanceof Application) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        // Never reached, because the call above always throws.
        throw null;
    }
    public static final android.content.Context getContext() {
        return getApp();
    }

    public static final boolean isInitialized() {
        // True only when app is set and r.y0 rejects the current channel; the channel starts as
        // "".
        if (AppContext.app != null && !r.y0(AppContext.channel)) {
            return true;
        }
        return false;
    }
}
