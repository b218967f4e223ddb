package com.c1;

/** Declaration: androidx.core's WindowInsetsControllerCompat.Impl30 under its minified name (merged library code; no app job runs it). */
public class A {
    public android.view.View b;
    public android.view.WindowInsetsController c;

    public A(android.view.View view) {}
}
