package com.lifecycle

import androidx.lifecycle.MutableLiveData

/** A live value that posts from any thread (post) or sets on the main thread (update). */
class LiveValue<T>(value: T) : MutableLiveData<T>(value) {
    fun post(value: T) = postValue(value)

    fun update(value: T) {
        this.value = value
    }
}
