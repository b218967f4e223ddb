/*
 * Displays one TaskSection as a row: the header is bound through data binding, and the section's
 * items fill a nested list of task rows. The view inflates its layout into itself and sizes itself
 * full width with wrapped height. Each bindItem call replaces the nested list's contents.
 */
package com.milanix.novel.user.ui

import com.binder.ItemDataBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.adapter.ServiceAdapter
import com.milanix.novel.user.R
import com.databinding.TaskSectionBinding
import com.listext.submitItems
import com.items.ItemBinder
import com.itemtype.LayoutItemType
import com.xu.data.TaskItem
import com.xu.data.TaskSection

class TaskSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), ItemBinder<TaskSection> {

    /**
     * attachToParent is true, so the inflated layout becomes this view's own children.
     */
    private val binding: TaskSectionBinding = TaskSectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Although lazy, the adapter is first accessed in init, so it is created during construction.
     */
    private val adapter by lazy {
        ServiceAdapter(
            LayoutItemType(TaskItem::class.java, R.layout.item_task) { holder, item ->
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
            }
        )
    }

    init {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height wrapping the content.
        layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
        binding.rvTaskOption.adapter = adapter
        binding.rvTaskOption.itemAnimator = null
    }

    override fun bindItem(item: TaskSection) {
        binding.data = item
        // An empty section empties the nested list too.
        submitItems(adapter, item.items)
    }
}
