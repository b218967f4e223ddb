package com.drawable;

/** Declaration: androidx.core's WrappedDrawable under a de-minified name (merged library code). */
public interface WrappedDrawable {
    android.graphics.drawable.Drawable getWrappedDrawable();
}
