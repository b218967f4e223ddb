package com.Y0;

/** Shim: androidx.core's BundleCompat under its minified name. */
import android.os.Bundle;

public final class a {
    public static Object b(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
