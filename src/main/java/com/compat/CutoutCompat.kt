package com.compat

import android.os.Build
import android.view.WindowManager

object CutoutCompat {
    /** Lets the window draw into a display cutout on the short edges. */
    @JvmStatic
    fun applyCutout(params: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
