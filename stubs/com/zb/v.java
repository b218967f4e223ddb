package com.zb;

/** Shim: kotlin.reflect's KProperty under its minified name. */
@SuppressWarnings("rawtypes")
public interface v extends kotlin.reflect.KProperty {}
