package com.failures

import android.app.Activity
import com.milanix.novel.config.AppUtils

/** Told of a request's failure: logs it for the screen (kind 3: the VIP centre's user refresh). */
class ApiFailureListener(private val activity: Activity, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = AppUtils.log("${activity.localClassName} request $kind failed: $error")
}
