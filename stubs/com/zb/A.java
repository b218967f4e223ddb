package com.zb;

/** Declaration: kotlin's KVariance under its minified name. */
public enum A { INVARIANT, IN, OUT }
