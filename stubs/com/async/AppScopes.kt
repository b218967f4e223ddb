package com.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/* Shim: kotlinx-coroutines' launch (BuildersKt.launch$default) under the name the app's Java code uses. */
object AppScopes {
    /** Launches block (a suspending lambda of the scope) in scope; the context, start and mask stand for launch's defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: Function2<CoroutineScope, Any?, Any?>, mask: Int): Job =
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(this, continuation) } }

    /** kotlinx's coroutineScope: runs block in a child scope and waits for all it starts. */
    suspend fun <R> runScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}

/* Shim: kotlinx-coroutines' CoroutineScope under the name the app's download jobs use. */
typealias CoroutineHolder = CoroutineScope
