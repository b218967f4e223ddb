package com.spinner

import android.view.View
import android.widget.AdapterView
import com.milanix.novel.user.ui.RestorePhoneActivity
import com.phone.PhoneCodes

/** The country code picked on the phone restore screen (kind 3) becomes its phoneNumber's start. */
class PhoneSpinnerListener(private val activity: RestorePhoneActivity, private val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (kind == 3) activity.phoneNumber = PhoneCodes.codes[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
