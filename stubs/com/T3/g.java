package com.T3;

/** Declaration: coil's Scale under its minified name. */
public enum g { FILL, FIT }
