package com.input

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}
