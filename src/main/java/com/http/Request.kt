package com.http

import androidx.lifecycle.LifecycleOwner
import com.c.data.XuSimpleResult
import com.network.ApiCall
import com.request.handleNetworkResult

/** Runs call while owner lives; onSuccess gets the answer's data. */
fun <T> request(call: ApiCall<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Any?) = call.handleNetworkResult(owner, onSuccess)
