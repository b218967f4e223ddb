package com.eyecare

import android.view.View

/** The reader's eye care: a warm overlay (made on first use) shown while enabled. */
class EyeCareController(@JvmField val overlay: Lazy<View>) {
    @JvmField var enabled = false
}
