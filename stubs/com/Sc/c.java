package com.Sc;

import kotlin.coroutines.CoroutineContext;

/** Shim: kotlinx-coroutines' ContextScope under its minified name; c is its context. */
public final class c {
    public final CoroutineContext c;

    public c(CoroutineContext context) {
        c = context;
    }
}
