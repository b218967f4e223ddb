package com.filter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

/** One filter row: a label per choice; the chosen one is highlighted and its index is the value. */
class FilterGroup(private val row: ViewGroup, labels: List<String>) {
    var selected: String? = null
        private set
    var onSelected: (String) -> Unit = {}

    init {
        labels.forEachIndexed { index, label ->
            row.addView(TextView(row.context).apply {
                text = label
                setPadding(24, 12, 24, 12)
                setOnClickListener { select(index.toString()); onSelected(index.toString()) }
            })
        }
    }

    fun select(value: String) {
        selected = value
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as TextView).setTextColor(if (i.toString() == value) Color.rgb(230, 81, 0) else Color.DKGRAY)
        }
    }
}
