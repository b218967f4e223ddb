package com.screens

/** The reader screen's key holder (its class is loaded before the reader opens). */
object ReaderScreen {
    @JvmField val INIT_MARKER = 0
}

/** The player screen's key holder (its class is loaded before the player opens). */
object PlayerScreen {
    @JvmField val INIT_MARKER = 0
}
