package com.zc;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public enum k {
    INTERSECTION_OF_ERROR_TYPES
}
