package com.longvalues

/** Shim: a Compose unit value class under a de-minified name. */
data class LongValue(val value: Long) {

    companion object {
        /** The unset value. */
        const val Unset = 0L
    }
}
