package com.w1;

/** Declaration: androidx.core's MenuHostHelper (s_2 = its menu providers) under its minified name (merged library code; no app job runs it). */
public final class F {
    public Object s_2;
}
