package com.extras

import androidx.lifecycle.viewmodel.CreationExtras

/** The creation extras of a view's shared view models (id 5: none). */
class DefaultExtras(private val id: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = CreationExtras.Empty
}
