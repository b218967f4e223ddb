package com.S7;

import android.content.Context;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public class g {
    public g(Context context, com.Qc.z api, b_2 callbacks, f failedListener) {}
}
