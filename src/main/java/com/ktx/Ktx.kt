package com.ktx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

/** The binding B (a class with a static inflate(LayoutInflater, ViewGroup, Boolean)) inflated into this view on first use. */
inline fun <reified B> ViewGroup.lazyInflate() = lazy {
    B::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(context), this, true) as B
}

/** The view model VM of the activity this view is in. */
inline fun <reified VM : ViewModel> View.viewModelActivity() =
    ViewModelLazy(VM::class, { (context as ComponentActivity).viewModelStore }, { (context as ComponentActivity).defaultViewModelProviderFactory })
