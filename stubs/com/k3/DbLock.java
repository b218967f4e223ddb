package com.k3;

/** Shim: the lock object that guards a database singleton (a plain monitor). */
public final class DbLock {}
