package com.Nc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Shim: kotlinx-coroutines' CoroutineScope under its minified name (l = coroutineContext). */
public interface C extends CoroutineScope {
    CoroutineContext l();

    @Override
    default CoroutineContext getCoroutineContext() {
        return l();
    }
}
