/*
 * Builds its adapter once, from the adapter task number, and attaches it with a vertical
 * LinearLayoutManager; setItems forwards to it.
 */
package com.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.quabeno.AppInitTask

/** A vertical list whose adapter comes from AppInitTask(adapterTask); this one shows books. */
open class SimpleList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    adapterTask: Int = 17,
) : RecyclerView(context, attrs) {
    /**
     * Declared before init so it is set when init attaches it; a result that is not a
     * ServiceAdapter throws ClassCastException.
     */
    val listAdapter = AppInitTask(adapterTask).invoke() as ServiceAdapter

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = listAdapter
    }

    fun setItems(items: List<Any>) = listAdapter.setItems(items)

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
