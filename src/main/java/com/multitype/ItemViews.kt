package com.multitype

import android.content.Context
import android.view.View
import com.milanix.novel.user.ui.TaskSectionView

/** Makes the view of a task section in the task list. */
fun itemViewBind(context: Context): View = TaskSectionView(context)
