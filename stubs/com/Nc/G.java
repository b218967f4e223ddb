/*
 * Wraps MainScope and launch; t ignores defaults, defaulting only a null context or start.
 */
package com.Nc;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Shim: kotlinx-coroutines' CoroutineScopeKt under its minified name (b = MainScope, t = launch with its defaults). */
public final class G {
    private G() {}

    public static com.Sc.c b() {
        return new com.Sc.c(CoroutineScopeKt.MainScope().getCoroutineContext());
    }

    public static Job t(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
