package com.ixleza

import com.c.data.XuSimpleResult
import com.c.update.UpdateInfo
import com.common.CommonCallback
import com.milanix.novel.main.R
import com.milanix.novel.main.ui.SettingsActivity
import com.toast.ToastHelper
import kotlin.coroutines.Continuation

/** The settings' update check: the update dialog for a newer version, else the "latest" toast. */
class SettingsUpdateCallback(private val activity: SettingsActivity, private val continuation: Continuation<Unit>?) : (UpdateInfo?) -> Any? {
    override fun invoke(update: UpdateInfo?): Any? {
        if (update == null) ToastHelper.show(activity, R.string.main_toast_latest_version)
        else CommonCallback(27)(activity, XuSimpleResult(data = update))
        return Unit
    }
}
