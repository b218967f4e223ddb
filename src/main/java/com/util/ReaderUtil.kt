package com.util

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quabeno.AppContext

/** A duration (ms) as "h:mm" or "m:ss". */
fun formatDuration(ms: Long): String {
    val seconds = ms / 1000
    return if (seconds >= 3600) "%d:%02d".format(seconds / 3600, seconds / 60 % 60) else "%d:%02d".format(seconds / 60, seconds % 60)
}

fun getStr(id: Int): String = AppContext.getContext().getString(id)

fun logD(message: String) {
    Log.d("Reader", message)
}

/** Tells the live value's observers again. */
@Suppress("UNCHECKED_CAST")
fun notifyChange(data: LiveData<*>) {
    (data as MutableLiveData<Any?>).value = data.value
}
