/*
 * Receives the splash screen's results as a one-argument Kotlin function, with the kind fixed at
 * construction. Kind 0 puts a number on the skip text, and kind 1 saves and applies received
 * InitData. The default kind handles a Throwable by applying InitDataStore.load() instead.
 */
package com.lornetra;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.TextView;

import com.milanix.novel.main.ui.SplashActivity;
import com.c.data.InitData;
import com.milanix.novel.config.InitDataStore;

public final class SplashResultHandler implements Function1 {
    // Selects which splash result this instance handles.
    public final int kind;
    public final SplashActivity activity;

    public SplashResultHandler(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Unboxing the Long throws NullPointerException on null. For 3, the text becomes
                // the fixed prefix followed by 3.
                long jLongValue = (Long) obj;
                splashActivity.getTxtCount().setText("跳过广告 " + jLongValue);
                return unit;
            case 1:
                InitData initData = (InitData) obj;
                Intrinsics.checkNotNullParameter(initData, "it");
                InitDataStore store = InitDataStore.INSTANCE;
                // The InitData is turned into a string by the adapter from
                // com.K6.e.a(InitData.class) and saved through initJsonDelegate before
                // applyInitData runs. It is therefore already stored even if applying throws.
                String json = com.K6.e.a(InitData.class).d(initData);
                com.zb.v property = InitDataStore.properties[0];
                InitDataStore.initJsonDelegate.setValue(store, property, json);
                splashActivity.applyInitData(initData);
                return unit;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // The loaded data is applied before the error is logged under tag -NM-.
                InitData initDataLoad = InitDataStore.INSTANCE.load();
                splashActivity.applyInitData(initDataLoad);
                Log.e("-NM-", "", th);
                return unit;
        }
    }
}
