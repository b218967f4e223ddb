package com.xu.data

/** A group of tasks; the "checkIn" one holds the week's sign-in days. */
data class TaskSection(val title: String = "", val type: String = "", val items: List<TaskItem> = emptyList())

/** A task (or a sign-in day): its gold reward and whether it is done. */
data class TaskItem(val id: String = "", val title: String = "", val reward: Int = 0, val done: Boolean = false) {
    val rewardText get() = "+$reward"
}
