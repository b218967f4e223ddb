package com.core;

/** Shim: kotlin's Unit under a de-minified name. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
