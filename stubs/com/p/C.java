package com.p;

/** Declaration: appcompat's Toolbar item listener of an app-compat delegate (a = its owner) under its minified name (merged library code; no app job runs it). */
public final class C implements com.w.S0 {
    public E a;
}
