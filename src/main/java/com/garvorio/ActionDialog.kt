package com.garvorio

/** The action dialog's holder (its class is loaded before an action dialog shows). */
object ActionDialog {
    @JvmField val INIT_MARKER = 0
}
