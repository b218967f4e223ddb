package com.fontscale;

/** Declaration: a Compose font-scale type under a de-minified name (merged library code; no app job runs it). */
public final class FontScaleConverterFactory {
    public static native FontScaleConverter forScale(float fontScale);
}
