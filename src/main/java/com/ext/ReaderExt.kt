package com.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** The binding of type (a class with a static inflate(LayoutInflater, ViewGroup, Boolean)) inflated into parent. */
fun inflateBinding(type: Class<*>, parent: ViewGroup): ViewBinding =
    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(parent.context), parent, true) as ViewBinding

/** A value made by factory on first use while owner lives. */
fun lifecycleLazy(owner: LifecycleOwner, factory: () -> ViewBinding): Lazy<ViewBinding> = lazy(factory)
