package com.Ib;

/** Declaration: kotlin-reflect's packageFragments helper under its minified name (merged library code; no app job runs it). */
public final class y {
    public static native java.util.List i(K provider, Object fqName);
}
