package com.cb;

import kotlin.Lazy;

/** Shim: kotlin's Lazy under its minified name. */
public interface v<T> extends Lazy<T> {}
