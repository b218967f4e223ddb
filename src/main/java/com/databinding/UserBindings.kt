package com.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.milanix.novel.user.R

/** Bindings of the user screens' layouts (written here as the binding compiler is not run). */
class ActivityNicknameBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val etNickname: EditText = root.findViewById(R.id.et_nickname)
    val btnSubmit: Button = root.findViewById(R.id.btn_submit)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityNicknameBinding(root)
    }
}

/** activity_restore_email, and activity_restore_phone with its country code. */
open class ActivityRestoreEmailBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tvRestoreTip: TextView = root.findViewById(R.id.tv_restore_tip)
    val etAccount: EditText = root.findViewById(R.id.et_account)
    val etCode: EditText = root.findViewById(R.id.et_code)
    val btnSubmit: Button = root.findViewById(R.id.btn_submit)
    val btnGetVoucher: Button = root.findViewById(R.id.btn_get_voucher)
    val btnUseEmail: Button = root.findViewById(R.id.btn_use_email)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityRestoreEmailBinding(root)
    }
}

class ActivityRestorePhoneBinding(root: View) : ActivityRestoreEmailBinding(root) {
    val spiCountryPhone: Spinner = root.findViewById(R.id.spi_country_phone)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityRestorePhoneBinding(root)
    }
}

class ActivityRestoreAccountBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val btnSign: Button = root.findViewById(R.id.btn_sign)
    val btnLastRestoreEmail: TextView = root.findViewById(R.id.btn_last_restore_email)
    val btnLastRestorePhone: TextView = root.findViewById(R.id.btn_last_restore_phone)
    val tvRestoreTip: TextView = root.findViewById(R.id.tv_restore_tip)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityRestoreAccountBinding(root)
    }
}

class ActivitySettingPrivacyBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tvAppDay: TextView = root.findViewById(R.id.tv_app_day)
    val swPersonalizedRecommendation: SwitchCompat = root.findViewById(R.id.sw_personalized_recommendation)
    val swPersonalizedAds: SwitchCompat = root.findViewById(R.id.sw_personalized_ads)
    val swAppLock: SwitchCompat = root.findViewById(R.id.sw_app_lock)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySettingPrivacyBinding(root)
    }
}
