package com.helper

/** How many first loads in a row have failed (a success sets it back to 0). */
object RetryCounter {
    @JvmField var count = 0
}
