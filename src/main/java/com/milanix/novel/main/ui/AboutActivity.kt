package com.milanix.novel.main.ui

import android.widget.TextView
import com.core.ui.arch.XuArchActivity
import com.milanix.novel.main.R
import com.toast.ToastHelper

/** The "about" screen that Settings opens: the app's name and version. */
class AboutActivity : XuArchActivity() {
    override fun initView() {
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = getString(R.string.main_about_text, getString(R.string.app_name), ToastHelper.versionName(this@AboutActivity))
        })
    }
}
