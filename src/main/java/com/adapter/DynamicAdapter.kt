package com.adapter

import com.itemtype.ItemViewType

/** A list whose rows change one by one (items and notifyItemChanged). */
class DynamicAdapter(vararg types: ItemViewType) : ServiceAdapter(*types)
