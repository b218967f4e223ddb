package com.floatvalues

/** Shim: a Compose unit value class under a de-minified name. */
data class FloatValue(val value: Float)
