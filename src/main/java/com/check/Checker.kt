package com.check

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.api.ApiService
import com.c.data.XuSimpleResult
import com.c.update.UpdateInfo
import com.locator.ServiceLocator
import kotlinx.coroutines.launch

/** Asks the server whether a newer version of the app is out; onResult gets the answer (null when none came). */
object Checker {
    @JvmStatic
    fun check(activity: AppCompatActivity, onResult: (AppCompatActivity, XuSimpleResult<UpdateInfo>?) -> Unit) {
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        activity.lifecycleScope.launch {
            val result = runCatching { ServiceLocator.get(ApiService::class.java).checkUpdate(activity.packageName, version, "mt") }.getOrNull()
            onResult(activity, result)
        }
    }
}
