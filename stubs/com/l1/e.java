package com.l1;

import android.view.View;

import androidx.databinding.DataBindingUtil;

/** Shim: androidx DataBindingUtil.getBinding under its minified name. */
public final class e {
    private e() {}

    public static n a(View view) {
        return (n) DataBindingUtil.getBinding(view);
    }
}
