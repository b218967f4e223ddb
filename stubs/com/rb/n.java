package com.rb;

import kotlin.jvm.functions.Function2;

/** Shim: kotlin's Function2 under its minified name. */
public interface n<P1, P2, R> extends Function2<P1, P2, R> {}
