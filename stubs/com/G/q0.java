package com.G;

/** Declaration: Compose's ProvidableCompositionLocal under its minified name (no app job reads it). */
public abstract class q0 {}
