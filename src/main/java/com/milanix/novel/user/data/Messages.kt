package com.milanix.novel.user.data

/** A message to the user: from the app (system) or about what others did (interactive). */
data class Message(val id: String = "", val title: String = "", val content: String = "", val read: Boolean = false)

/** The user's messages of each kind, and how many were unread before this fetch. */
data class Messages(val system: List<Message> = emptyList(), val interactive: List<Message> = emptyList(), val unread: Int = 0)
