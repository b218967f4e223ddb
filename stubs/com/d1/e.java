package com.d1;

/** Declaration: androidx.core's AccessibilityNodeProviderCompat (API 19) under its minified name (merged library code; no app job runs it). */
public class e {
    public e(Object compat) {}
}
