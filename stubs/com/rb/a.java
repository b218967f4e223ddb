package com.rb;

import kotlin.jvm.functions.Function0;

/** Shim: kotlin's Function0 under its minified name. */
public interface a<R> extends Function0<R> {}
