package com.l8;

import com.google.android.gms.common.Feature;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public final class c {
    public static final Feature[] b = new Feature[0];
}
