package com.Nc;

import kotlinx.coroutines.CoroutineScopeKt;

/** Shim: kotlinx-coroutines' CoroutineScopeKt under its minified name (b = MainScope). */
public final class G {
    private G() {}

    public static com.Sc.c b() {
        return new com.Sc.c(CoroutineScopeKt.MainScope().getCoroutineContext());
    }
}
