package com.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Buttons of a group (by id) standing for options; the chosen one is selected, a tap chooses its option. */
class OptionSelector<T>(private val group: ViewGroup, private val options: Map<Int, T>) {
    var onSelect: (T) -> Unit = {}

    init {
        options.forEach { (id, option) -> group.findViewById<View>(id).setOnClickListener { select(option); onSelect(option) } }
    }

    fun select(option: T) = options.forEach { (id, value) -> group.findViewById<View>(id).isSelected = value == option }
}

/** A text size chooser: minus and plus step it by one within min..max; text shows it. */
class TextSizeControl(minus: View, plus: View, private val text: TextView) {
    var min = 0
    var max = Int.MAX_VALUE
    var value = 18
    var onChanged: (Int) -> Unit = {}

    init {
        minus.setOnClickListener { change(value - 1) }
        plus.setOnClickListener { change(value + 1) }
    }

    private fun change(size: Int) {
        if (size !in min..max) return
        value = size
        setTextSize()
        onChanged(size)
    }

    fun setTextSize() {
        text.text = value.toString()
    }
}
