package com.v;

/** Declaration: appcompat's MenuBuilder.Callback under its minified name (merged library code; no app job runs it). */
public interface j {
    boolean A(l menu, android.view.MenuItem item);

    void G(l menu);
}
