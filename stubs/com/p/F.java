package com.p;

/** Declaration: an app-compat window holder (c = the window callback) under its minified name (merged library code; no app job runs it). */
public final class F {
    public android.view.Window.Callback c;
}
