package com.d1;

/** Declaration: androidx.core's AccessibilityNodeProviderCompat (API 26) under its minified name (merged library code; no app job runs it). */
public class f extends e {
    public f(Object compat) {
        super(compat);
    }
}
