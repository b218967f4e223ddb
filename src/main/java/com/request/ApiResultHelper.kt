package com.request

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.network.ApiCall

/**
 * A request on its way. Its answers come on the main thread: the body to the success callback, a
 * failure to onError and to each of listeners; then onComplete and each of onFinally, either way.
 */
class RequestHandle(private val call: ApiCall<*>) {
    @JvmField var onError: ((Throwable) -> Any?)? = null
    @JvmField var onComplete: (() -> Any?)? = null
    @JvmField val onFinally = mutableListOf<() -> Any?>()
    /** Told of a failure: a function of the error, or one without arguments. */
    @JvmField val listeners = mutableListOf<Any>()
    /** The hooks of this request alone: told of its failure like listeners. */
    val interceptors get() = listeners

    fun cancel() = call.cancel()

    internal fun finish(result: Result<*>, onSuccess: (Any?) -> Any?) {
        result.onSuccess { onSuccess(it) }.onFailure { error ->
            onError?.invoke(error) ?: ResponseConfig.handler?.invoke(error)
            @Suppress("UNCHECKED_CAST")
            listeners.forEach { if (it is Function0<*>) it() else (it as (Throwable) -> Any?)(error) }
        }
        onComplete?.invoke()
        onFinally.forEach { it() }
    }
}

object ApiResultHelper {
    /** The parameters every event report carries: the client and the user. */
    @JvmStatic
    fun commonParams(): Map<String, String> = mapOf("client" to com.config.ClientInfo.current(), "userId" to com.session.UserSession.user.id)

    private val main = Handler(Looper.getMainLooper())

    /** Runs call while owner lives (it is cancelled when owner is destroyed); onSuccess gets the body. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(call: ApiCall<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?): RequestHandle {
        val handle = RequestHandle(call)
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) handle.cancel() }
        owner.lifecycle.addObserver(observer)
        call.enqueue { result ->
            main.post {
                owner.lifecycle.removeObserver(observer)
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) handle.finish(result) { onSuccess(it as T) }
            }
        }
        return handle
    }

    @JvmStatic
    fun <T> request(call: ApiCall<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?) = observe(call, owner, onSuccess)

    fun <T> call(call: ApiCall<T>, scope: LifecycleOwner, onSuccess: (T) -> Any?) = observe(call, scope, onSuccess)

    /** Runs call for no screen in particular (as every call, off the main thread, whichever context is named); onSuccess gets the body on the main thread. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> callOn(call: ApiCall<T>, context: kotlin.coroutines.CoroutineContext, onSuccess: (T) -> Any?): RequestHandle {
        val handle = RequestHandle(call)
        call.enqueue { result -> main.post { handle.finish(result) { onSuccess(it as T) } } }
        return handle
    }

    @JvmStatic
    fun <T> subscribe(call: ApiCall<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?) = observe(call, owner, onSuccess)
}

fun <T> ApiCall<T>.launchOn(context: kotlin.coroutines.CoroutineContext, onSuccess: (T) -> Any?) = ApiResultHelper.callOn(this, context, onSuccess)

/** Runs the call while owner lives; onSuccess gets the body. */
fun <T> ApiCall<T>.launch(owner: LifecycleOwner, onSuccess: (T) -> Any?) = ApiResultHelper.observe(this, owner, onSuccess)

/** Runs the call while owner lives; onSuccess gets the answer's data (an answer without data gives nothing). */
@JvmName("handleResultData")
fun <T> ApiCall<com.c.data.XuSimpleResult<T>>.handleNetworkResult(owner: LifecycleOwner, onSuccess: (T) -> Any?) =
    launch(owner) { result -> result.data?.let(onSuccess) }

/** Runs the paged call while owner lives; onSuccess gets the page. */
@JvmName("handlePage")
fun <T> ApiCall<com.c.data.XuSimplePage<T>>.handleNetworkResult(owner: LifecycleOwner, onSuccess: (com.c.data.XuSimplePage<T>) -> Any?) = launch(owner, onSuccess)
