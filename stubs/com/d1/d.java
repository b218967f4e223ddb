package com.d1;

/** Declaration: androidx.core's AccessibilityNodeInfoCompat under its minified name (merged library code; no app job runs it). */
public class d {}
