package com.toastconfig

import com.toastview.LayoutToastView

/** A styled toast: its text and the layout that shows it. */
class ToastConfig(@JvmField val duration: Int) {
    @JvmField var message: CharSequence = ""
    @JvmField var view: LayoutToastView? = null
}
