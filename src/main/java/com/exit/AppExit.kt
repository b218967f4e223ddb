package com.exit

import android.app.Activity

object AppExit {
    /** Closes the app's task. */
    @JvmStatic
    fun exit(activity: Activity) = activity.finishAffinity()
}
