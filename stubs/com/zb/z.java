package com.zb;

/** Declaration: kotlin's KTypeProjection under its minified name (a = variance, b = type). */
public final class z {
    public A a;
    public Object b;
}
