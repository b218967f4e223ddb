package com.b.bk;

/** Shim: the shape-background views library (BK views) under de-minified names; getBk() is the view's shape background. */
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class BKButton extends androidx.appcompat.widget.AppCompatButton {
    public BKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientDrawable getBk() {
        if (!(getBackground() instanceof GradientDrawable)) setBackground(new GradientDrawable());
        return (GradientDrawable) getBackground();
    }
}
