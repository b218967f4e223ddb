package com.dialogs

/** The tip dialog's holder (its class is loaded before a tip shows). */
object TipDialog {
    @JvmField val INIT_MARKER = 0
}

/** The notice dialog's holder (its class is loaded before a notice shows). */
object NoticeDialog {
    @JvmField val INIT_MARKER = 0
}
