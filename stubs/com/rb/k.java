package com.rb;

import kotlin.jvm.functions.Function1;

/** Shim: kotlin's Function1 under its minified name. */
public interface k extends Function1<Object, Object> {}
