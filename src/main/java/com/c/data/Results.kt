package com.c.data

/** A server answer: code 0 is success; action is a tip the app may show. */
data class XuSimpleResult<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
    val action: TipAction? = null,
) {
    val isSuccess: Boolean get() = code == 0
}

/** A server answer whose data may be absent even on success. */
data class XuSimpleNullResult<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
    val action: TipAction? = null,
) {
    val isSuccess: Boolean get() = code == 0
}

/** One page of a list; next is the token of the following page, empty on the last one. */
data class PageData<T>(val items: List<T> = emptyList(), val next: String = "", val total: Int = 0)

data class XuSimplePage<T>(val code: Int = 0, val msg: String? = null, val data: PageData<T>? = null) {
    val isSuccess: Boolean get() = code == 0
}

/** A tip the server attaches to an answer: how to show it (type), its text, buttons and route. */
data class TipAction(
    val type: String = "toast",
    val message: String = "",
    val okName: String = "",
    val cancelName: String = "",
    val route: String = "",
)
