package com.lines

/** A list loaded by category and order; reload loads it again for the given ones. */
class LineListPresenter(private val load: (String, String) -> Unit) {
    private var category = ""
    private var order = ""

    fun currentCategory() = category

    fun currentOrder() = order

    fun reload(category: String, order: String) {
        this.category = category
        this.order = order
        load(category, order)
    }
}
