package com.support

import android.content.Context

fun Context.text(id: Int): String = getString(id)
