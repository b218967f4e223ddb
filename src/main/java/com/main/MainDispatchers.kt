package com.main

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import android.provider.Settings
import com.appconfig.AppConfigProvider
import com.c.data.AppConfig
import com.c.data.ConfigItem
import com.c.data.Me
import com.c.data.XuSimpleResult
import com.cache.ConfigCache
import com.launch.LaunchTask
import com.milanix.novel.config.AppUtils
import com.milanix.novel.main.ui.MainActivity
import com.permission.PermissionUtils
import com.sdk.RemoteConfig
import com.session.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The main screen's launch work: sign in (as a guest when no one is). */
class LaunchBlock(private val activity: MainActivity, private val continuation: Continuation<Unit>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        activity.ensureLogin()
        return Unit
    }
}

/**
 * The main screen's observers and answers: 0 switch to a tab, 1 refresh, 2 the guest login, 3 the
 * storage permission's result, 4 the user changed, 5 the ext config, 6 the launch done, 7 login,
 * 8 logout, 9 VIP bought.
 */
class MainCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (value as? String)?.let { activity.selectTab(it) }
            1, 9 -> activity.loadUserInfo()
            2 -> (value as XuSimpleResult<Me>).data?.takeIf { value.isSuccess }?.let {
                UserSession.setUser(it)
                com.app.helpers.AppHelper.registerUser(it.id)
                activity.loadUserInfo()
            }
            3 -> {
                AppUtils.log("storage permission $value")
                LaunchTask.block = LaunchBlock(activity, null)
                LaunchTask.run(activity, MainCallback(activity, 6), 2)
            }
            7 -> activity.ensureLogin()
            8 -> {
                UserSession.setUser(Me())
                activity.ensureLogin()
            }
            else -> AppUtils.log("main event $kind: $value")
        }
        return Unit
    }
}

/** The answers of the start-up loads: 1 user info, 2 ext config, 3 user config, 4 config list, 5 app config. */
class ResultCallback(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> (value as XuSimpleResult<Me>).data?.takeIf { value.isSuccess }?.let { UserSession.setUser(it) }
            2, 3 -> (value as XuSimpleResult<Map<String, String>>).data?.let { RemoteConfig.getInstance().putAll(it) }
            4 -> (value as XuSimpleResult<List<ConfigItem>>).data?.let { ConfigCache.items = it }
            5 -> AppConfigProvider.set(value as AppConfig)
        }
        return Unit
    }
}

/**
 * The main screen's actions: 1 the storage prompt refused, 2 accepted (the system page that grants
 * it opens, and on the return whether it was granted is published); 0, 3 and 4 log a failed start-up load.
 */
class MainAction(private val activity: MainActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> activity.permissionResult.i(false)
            2 -> activity.activityResultRegistry.register("storage", ActivityResultContracts.StartActivityForResult()) {
                activity.permissionResult.i(PermissionUtils.isGranted(activity, activity.storagePermissions))
            }.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)))
            else -> AppUtils.log("main load $kind failed: $value")
        }
        return Unit
    }
}
