package com.drawable;

/** Declaration: androidx.core's WrappedDrawableApi14 under a de-minified name (merged library code). */
public abstract class WrappedDrawableApi14 extends android.graphics.drawable.Drawable implements WrappedDrawable {}
