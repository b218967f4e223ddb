package com.supply

import android.view.ViewGroup
import com.quateren.ActivityStateView

/** Id 13: the content container of a state view's activity. */
class LazySupplier(private val owner: ActivityStateView, private val id: Int) : () -> ViewGroup {
    override fun invoke(): ViewGroup = owner.activity.findViewById(android.R.id.content)
}
