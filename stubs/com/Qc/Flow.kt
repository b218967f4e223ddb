/* Declarations: kotlinx-coroutines' Flow (h) and FlowCollector (i) under their minified names, and a value type J (merged library code; no app job runs it). */
package com.Qc

interface h<T> {
    suspend fun s(i1: i<T>)
}

interface i<T> {
    suspend fun emit(value: T)
}

class J
