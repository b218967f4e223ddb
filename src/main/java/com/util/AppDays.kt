package com.util

import android.content.Context
import com.sdk.UserState

/** The day of use the app is on: 1 on the day it was installed. */
fun appDay(): Int = ((System.currentTimeMillis() - UserState.installTime()) / 86_400_000L + 1).toInt()

fun stringOf(context: Context, id: Int): String = context.getString(id)
