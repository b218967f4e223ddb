/*
 * Shows a loading dialog tied to a request, through the error helper.
 */
package com.loading

import android.app.Activity
import com.L6.ErrorMessageHelper
import com.request.RequestHandle

fun RequestHandle.showLoading(activity: Activity, text: String) = ErrorMessageHelper.showLoading(this, activity, text)
