package com.T0;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** Shim: androidx.core's ResourcesCompat under its minified name (b = getColorStateList). */
public final class k {
    private k() {}

    public static ColorStateList b(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(resources, id, theme);
    }
}
