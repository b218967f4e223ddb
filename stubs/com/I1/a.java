package com.I1;

/** Declaration: androidx.core's WindowInsetsControllerCompat.Impl20 under its minified name (merged library code; no app job runs it). */
public class a {
    public a(android.view.View view) {}
}
