package com.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Counts seconds down in scope: onTick gets each second left (seconds .. 1), then onFinish runs. */
class CountDown(private val seconds: Long, private val onTick: (Any?) -> Any?, private val onFinish: () -> Any?) {
    private var job: Job? = null

    fun start(scope: CoroutineScope) {
        job = scope.launch {
            for (left in seconds downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinish()
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
