package com.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Counts seconds down to 0 in scope: onTick gets each second left, onFinish runs at the end. */
object Countdown {
    @JvmStatic
    fun start(scope: CoroutineScope, seconds: Long, onTick: (Long) -> Any?, onFinish: () -> Any?): Job = scope.launch {
        for (left in seconds downTo 1) {
            onTick(left)
            delay(1000)
        }
        onFinish()
    }
}
