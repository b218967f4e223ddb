/* Shim: the minified names of Material's ScrimInsetsFrameLayout members (r = insets, c = insetForeground, e = onInsetsChanged) that merged library code uses. */
package com.google.android.material.internal

import android.graphics.Rect

var ScrimInsetsFrameLayout.r: Rect?
    get() = insets
    set(value) {
        insets = value
    }

val ScrimInsetsFrameLayout.c get() = insetForeground

external fun ScrimInsetsFrameLayout.e(insets: com.c1.C0)
