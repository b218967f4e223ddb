package com.reflect;

/** Declaration: kotlin-reflect's variance under a de-minified name (merged library code). */
public enum TypeVariance {
    DEFAULT
}
