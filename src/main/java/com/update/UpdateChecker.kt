package com.update

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.api.ApiService
import com.c.update.UpdateInfo
import com.errors.AppException
import com.locator.ServiceLocator
import kotlinx.coroutines.launch

/** Asks the server for a newer version: resultHandler gets it (null when this is the latest), onError a failure. */
object UpdateChecker {
    @JvmField var resultHandler: ((UpdateInfo?) -> Any?)? = null
    @JvmField var silent = true

    @JvmStatic
    fun check(activity: AppCompatActivity, onError: (Any?) -> Any?, mask: Int) {
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        activity.lifecycleScope.launch {
            runCatching { ServiceLocator.get(ApiService::class.java).checkUpdate(activity.packageName, version, "mt") }
                .onSuccess { resultHandler?.invoke(it?.data) }
                .onFailure { onError(AppException(it.message ?: it.toString())) }
        }
    }
}
