/*
 * Holds every view of the settings screen, found once by id when built; a missing id throws at
 * construction, as each field is non-null. The action rows are TextViews, so the screen can set
 * their label or a value on them. The toggles are CompoundButtons, so any checkable widget in the
 * layout fits, and the screen reads and sets their checked state.
 */
package com.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.milanix.novel.main.R

/** Binding of activity_settings (written here as the binding compiler is not run). */
class ActivitySettingsBinding(val root: View) {
    val tbToolbar: Toolbar = root.findViewById(R.id.tb_toolbar)
    val txtDay: TextView = root.findViewById(R.id.txt_day)
    val txtUserInfo: TextView = root.findViewById(R.id.txt_user_info)
    val btnKillCacheData: TextView = root.findViewById(R.id.btn_kill_cache_data)
    val btnCheckUpdate: TextView = root.findViewById(R.id.btn_check_update)
    val btnLineInfo: TextView = root.findViewById(R.id.btn_line_info)
    val btnDownDNS: TextView = root.findViewById(R.id.btn_down_dns)
    val aboutUS: View = root.findViewById(R.id.about_us)
    /**
     * CompoundButton is the common base of switches and check boxes, so the layout may use either
     * without a change here.
     */
    val switchInfoNotice: CompoundButton = root.findViewById(R.id.switch_info_notice)
    val switchAutoAd: CompoundButton = root.findViewById(R.id.switch_auto_ad)
    val switchCacheKill: CompoundButton = root.findViewById(R.id.switch_cache_kill)
    val switchPreloadImg: CompoundButton = root.findViewById(R.id.switch_preload_img)
    val switchNightMode: CompoundButton = root.findViewById(R.id.switch_night_mode)
    /**
     * The VIP line's row is kept apart from its switch, so the screen can hide the whole row and
     * not just the toggle.
     */
    val lineVip: View = root.findViewById(R.id.line_vip)
    val switchLineVip: CompoundButton = root.findViewById(R.id.switch_line_vip)
    val switchNotifyContent: CompoundButton = root.findViewById(R.id.switch_notify_content)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySettingsBinding(root)
    }
}
