package com.w;

import androidx.appcompat.widget.LinearLayoutCompat;

/** Shim: appcompat's LinearLayoutCompat.LayoutParams under its minified name. */
public class l0 extends LinearLayoutCompat.LayoutParams {
    public l0(int width, int height) {
        super(width, height);
    }
}
