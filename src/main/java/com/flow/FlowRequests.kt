package com.flow

import androidx.lifecycle.LifecycleOwner
import com.network.ApiCall
import com.request.ApiResultHelper
import com.request.RequestHandle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Requests whose answers go to a callback: on the main thread while owner lives, or on dispatcher. */
object FlowRequests {
    @JvmStatic
    fun <T> launch(call: ApiCall<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?): RequestHandle =
        ApiResultHelper.observe(call, owner, onSuccess)

    /** Runs call on dispatcher, apart from any screen; onSuccess gets the body there. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> launchOn(call: ApiCall<T>, dispatcher: CoroutineDispatcher, onSuccess: (T) -> Any?): RequestHandle {
        val handle = RequestHandle(call)
        CoroutineScope(dispatcher).launch {
            val result = call.execute()
            withContext(Dispatchers.Main) { handle.finish(result) { onSuccess(it as T) } }
        }
        return handle
    }
}
