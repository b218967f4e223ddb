package com.z1;

/** Declaration: an androidx lifecycle class under its minified name (used for its class loader). */
public final class x {}
