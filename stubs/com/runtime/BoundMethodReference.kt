package com.runtime

import kotlin.jvm.internal.FunctionReferenceImpl

/* Shim: kotlin-stdlib's FunctionReferenceImpl (a bound method reference; receiver is the bound object) under the name the app's Java code uses. */
abstract class BoundMethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
