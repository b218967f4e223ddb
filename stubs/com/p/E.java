package com.p;

/** Declaration: an app-compat delegate (e = its window holder) under its minified name (merged library code; no app job runs it). */
public final class E {
    public F e;
}
