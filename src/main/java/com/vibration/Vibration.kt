package com.vibration

import android.os.VibrationEffect

/** A short buzz (200 ms) at the device's usual strength. */
fun defaultVibrationEffect(): VibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
