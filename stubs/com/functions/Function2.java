package com.functions;

/** Shim: kotlin's Function2 under a de-minified name. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
