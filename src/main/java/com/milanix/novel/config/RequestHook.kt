package com.milanix.novel.config

import com.L6.ErrorMessageHelper

/** A request's hook, told of its failure (13: the comic ranking, whose failure is logged). */
class RequestHook(private val id: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (id) {
            13 -> ErrorMessageHelper.handle(error)
        }
    }
}
