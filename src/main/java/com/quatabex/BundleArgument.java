/*
 * Reads one typed value from a Bundle, falling back to a stored default. Mode 0 returns an Integer
 * and mode 1 returns a String. The no-argument constructor selects mode 0 with default 0, and both
 * other constructors select mode 1.
 */
package com.quatabex;

import android.os.Bundle;

import com.Jc.z;
import com.args.ArgumentField;
import kotlin.jvm.internal.Intrinsics;

public final class BundleArgument extends ArgumentField {
    public final int mode;

    public BundleArgument(String key, Object defaultValue) {
        super(key, defaultValue);
        this.mode = 1;
    }

    @Override
    public final Object read(String field, Bundle bundle) {
        switch (this.mode) {
            case 0: {
                Object result;
                Intrinsics.checkNotNullParameter(field, "field");
                Object value = bundle.get(field);
                Object fallback = this.defaultValue;
                // A missing key or a null value returns the default unchanged.
                if (value == null) {
                    return (Integer) fallback;
                }
                if (value instanceof Number) {
                    // Any Number is narrowed with intValue. Long 5000000000 gives 705032704, and
                    // 3.9 gives 3.
                    result = Integer.valueOf(((Number) value).intValue());
                } else if (value instanceof String) {
                    Integer parsed = z.n0((String) value);
                    // If z.n0 gives null for the string, the default is used.
                    result = Integer.valueOf(parsed == null ? ((Number) fallback).intValue() : parsed.intValue());
                } else {
                    // Other types, such as Boolean, fall back to the default.
                    result = Integer.valueOf(((Number) fallback).intValue());
                }
                return (Integer) result;
            }
            default: {
                Intrinsics.checkNotNullParameter(field, "field");
                Object value = bundle.get(field);
                Object fallback = this.defaultValue;
                if (value == null) {
                    return (String) fallback;
                }
                // Numbers come back in their toString form, so Integer 7 becomes "7". Any other
                // non-string gives the default.
                return value instanceof Number ? value.toString() : value instanceof String ? (String) value : (String) fallback;
            }
        }
    }

    public BundleArgument() {
        // The key is null here because read receives the field name as an argument.
        super(null, 0);
        this.mode = 0;
    }

    // Bit 0 of defaultsMask replaces the given default with an empty string.
    public BundleArgument(String defaultValue, int defaultsMask) {
        // Mask 1 makes the default "" whatever is passed; mask 2 keeps the given default.
        super(null, (defaultsMask & 1) != 0 ? "" : defaultValue);
        this.mode = 1;
    }
}
