package com.event

import androidx.lifecycle.LifecycleOwner
import com.alvovia.EventBusKt

/** Runs block for each event named key posted on the app's bus while this owner lives. */
fun LifecycleOwner.observeEvent(key: String, block: (String) -> Unit) = EventBusKt.observeEvent(this, key) { block(it as String); Unit }
