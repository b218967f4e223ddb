/*
 * Builds the reader menu's view binding on demand by inflating ReaderMenuBinding into the given
 * ViewGroup.
 */
package com.milanix.novel.book.ui.reader.view

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.binding.ReaderMenuBinding
import com.ext.inflateBinding

class BindingInflater(private val view: ViewGroup) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return inflateBinding(ReaderMenuBinding::class.java, view)
    }
}
