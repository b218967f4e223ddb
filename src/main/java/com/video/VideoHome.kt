package com.video

/** The video home's holder (its class is loaded before the video lists are made). */
object VideoHome {
    @JvmField val INIT_MARKER = 0
}
