package com.unit;

/** Declaration: a Compose font-scale type under a de-minified name (merged library code; no app job runs it). */
public final class LinearFontScaleConverter implements com.fontscale.FontScaleConverter {
    public LinearFontScaleConverter(float fontScale) {}
}
