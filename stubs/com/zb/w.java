package com.zb;

/** Shim: kotlin.reflect's KType under its minified name. */
public interface w extends kotlin.reflect.KType {}
