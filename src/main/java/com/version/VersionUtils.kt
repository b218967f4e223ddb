/*
 * Gives the installed package's version name, or "" when none is declared.
 */
package com.version

import android.content.Context

object VersionUtils {
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
