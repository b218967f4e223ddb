package com.collections

/** Shim: kotlin's list builder of Ints under its minified name. */
class IntListBuilder {
    private val list = ArrayList<Int>()

    fun add(value: Int) = list.add(value)

    fun build(): List<Int> = list
}
