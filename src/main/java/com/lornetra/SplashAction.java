/*
 * Supplies values and side effects for the splash screen as a no-argument Kotlin function, with
 * the kind chosen at construction. Kinds 0 and 5 build objects with the com.K3.a and com.Q3.a
 * builders. Kinds 2 and 3 return the activity's getDohDialog and line dialogs. Kinds 1 and 4
 * change the screen and return Unit.INSTANCE.
 */
package com.lornetra;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.milanix.novel.main.ui.SplashActivity;
import com.toast.ToastHelper;

import java.io.File;

public final class SplashAction implements Function0 {
    // Selects which splash action this instance runs.
    public final int kind;
    public final SplashActivity activity;

    public SplashAction(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override // Function0
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                com.K3.a cacheBuilder = new com.K3.a();
                File cacheDir = splashActivity.getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                // The builder receives the cover_cache entry resolved under the app cache
                // directory. The number then passed to c, 104857600, equals 100 × 1024 × 1024.
                cacheBuilder.b(com.ob.a.o0(cacheDir, "cover_cache"));
                cacheBuilder.c(104857600L);
                return cacheBuilder.a();
            case 1:
                splashActivity.getTxtCount().setText("点击跳过");
                // The skip text and the pending-navigate flag are set together in one step.
                splashActivity.setPendingNavigate(true);
                return unit;
            case 2:
                return splashActivity.getDohDialog();
            case 3:
                return splashActivity.getLineDialog();
            case 4:
                ToastHelper.showMessage(splashActivity, "线路检测异常");
                return unit;
            // Kind 5 and any unlisted kind build through com.Q3.a, with its field b set to 0.25
            // before a() is called.
            default:
                com.Q3.a imageLoaderBuilder = new com.Q3.a(splashActivity);
                imageLoaderBuilder.b = 0.25d;
                return imageLoaderBuilder.a();
        }
    }
}
