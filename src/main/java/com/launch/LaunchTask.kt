/*
 * Runs the stored launch block once in the owner's lifecycle scope, then calls onDone.
 */
package com.launch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The main screen's launch work: block runs once per start, then onDone. */
object LaunchTask {
    @JvmField var block: ((CoroutineScope, Continuation<Unit>) -> Any?)? = null
    @JvmField var started = false

    @JvmStatic
    fun run(owner: LifecycleOwner, onDone: (Any?) -> Any?, mask: Int) {
        // started is never reset here, so later calls do nothing; with no block set, the call
        // returns without marking anything started.
        if (started) return
        val work = block ?: return
        started = true
        owner.lifecycleScope.launch {
            // The continuation passed in does nothing when resumed.
            work(this, kotlin.coroutines.Continuation(coroutineContext) {})
            onDone(Unit)
        }
    }
}
