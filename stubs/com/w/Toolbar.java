package com.w;

/** Declaration: appcompat's Toolbar (W_2 = its menu host, b0 = its item click listener) under its minified name (merged library code; no app job runs it). */
public class Toolbar extends android.widget.FrameLayout {
    public com.w1.F W_2;
    public S0 b0;

    public Toolbar(android.content.Context context) {
        super(context);
    }
}
