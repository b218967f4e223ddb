/*
 * Asks the system for a set of runtime permissions through the activity result registry and
 * reports the outcome. permissions must be set before request. The answer is split into granted
 * and denied lists, and PermissionUtils checks permissions without asking.
 */
package com.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.o7.p

/** Asks for permissions and tells callback which were granted or denied. */
class PermissionRequest(private val activity: ComponentActivity, private val requestCode: Int) {
    private var permissions: List<String> = emptyList()

    fun permissions(permissions: List<String>) {
        this.permissions = permissions
    }

    /** Asks; onGranted runs once some are granted. */
    fun request(onGranted: () -> Unit) = request(object : p {
        // Denials are ignored by this overload.
        override fun h(permissions: java.util.ArrayList<*>?, never: Boolean) {}

        override fun l(permissions: java.util.ArrayList<*>?) = onGranted()
    })

    fun request(callback: p) {
        // Registered under "permissions" plus requestCode, so requestCode 3 uses the key
        // "permissions3", and launched at once.
        activity.activityResultRegistry.register("permissions$requestCode", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = ArrayList(result.filterValues { it }.keys)
            val denied = ArrayList(result.filterValues { !it }.keys)
            // A mixed answer calls both: l with the granted names, then h with the denied ones.
            if (granted.isNotEmpty()) callback.l(granted)
            if (denied.isNotEmpty()) {
                // The flag is true only when no denied permission would show a rationale.
                callback.h(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }.launch(permissions.toTypedArray())
    }
}

object PermissionUtils {
    /**
     * An empty list counts as granted.
     */
    @JvmStatic
    fun hasPermissions(activity: ComponentActivity, permissions: List<String>) =
        permissions.all { ActivityCompat.checkSelfPermission(activity, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun isGranted(activity: ComponentActivity, permissions: List<String>) = hasPermissions(activity, permissions)
}
