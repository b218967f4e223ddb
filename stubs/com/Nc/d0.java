package com.Nc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Shim: kotlinx-coroutines' Dispatchers under its minified name (c = IO). */
public final class d0 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private d0() {}
}
