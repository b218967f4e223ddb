package com.lifecycle

import androidx.lifecycle.MutableLiveData

/** A live value that posts from any thread (post) or sets on the main thread (update). */
class LiveValue<T> : MutableLiveData<T> {
    constructor(value: T) : super(value)

    /** A live value with none yet: an event source. */
    constructor() : super()

    fun post(value: T) = postValue(value)

    fun update(value: T) {
        this.value = value
    }
}
