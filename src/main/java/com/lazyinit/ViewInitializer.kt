package com.lazyinit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.databinding.ReaderBinding

/** A view's lazily inflated binding (15: the comic page reader's list, into parent). */
class ViewInitializer(private val context: Context, private val id: Int, private val parent: ViewGroup) : () -> Any {
    override fun invoke(): Any = ReaderBinding.inflate(LayoutInflater.from(context), parent, true)
}
