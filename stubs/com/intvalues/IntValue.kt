package com.intvalues

/** Shim: a Compose unit value class under a de-minified name. */
data class IntValue(val value: Int)
