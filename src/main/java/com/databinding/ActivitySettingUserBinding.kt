/*
 * Holds the user setting screen's views: the toolbar, the texts for the day count, the account
 * number and the phone number, and the device-restore row. Each is found once by id in the given
 * root, and a missing id throws at construction.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.milanix.novel.user.R

/** Binding of activity_setting_user (written here as the binding compiler is not run). */
class ActivitySettingUserBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tvAppDay: TextView = root.findViewById(R.id.tv_app_day)
    val tvAccountNumber: TextView = root.findViewById(R.id.tv_account_number)
    val tvTelephoneNumber: TextView = root.findViewById(R.id.tv_telephone_number)
    val rowLinkDeviceRestore: View = root.findViewById(R.id.row_link_device_restore)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySettingUserBinding(root)
    }
}
