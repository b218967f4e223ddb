package com.actions

import com.lornetra.UiCallback
import com.milanix.novel.main.ui.MainActivity
import com.permission.PermissionRequest

/** An action on the main screen: kind 12 asks again for the permissions it holds. */
class ContextAction(private val activity: MainActivity, private val kind: Int, private val permissions: List<String>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val request = PermissionRequest(activity, 25)
        request.permissions(permissions)
        request.request(UiCallback(activity, 0))
        return Unit
    }
}
