package com.selection

/** The ids chosen in a list's edit mode; each change is told to the listeners. */
class SelectionManager(private val owner: Any? = null) {
    val selected = linkedSetOf<Any>()
    val selectedIds: Set<Any> get() = selected
    private val listeners = mutableListOf<(Set<Any>) -> Any?>()

    fun addListener(listener: (Set<Any>) -> Any?) {
        listeners.add(listener)
    }

    fun addOnChangeListener(listener: (Set<Any>) -> Any?) = addListener(listener)

    fun toggle(id: Any) {
        if (!selected.remove(id)) selected.add(id)
        changed()
    }

    /** Selects exactly ids (none when empty). */
    fun select(ids: Collection<Any>) {
        selected.clear()
        selected.addAll(ids)
        changed()
    }

    private fun changed() = listeners.forEach { it(selected) }
}
