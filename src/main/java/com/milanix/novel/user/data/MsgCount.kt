package com.milanix.novel.user.data

/** The unread message count. */
data class MsgCount(val total: Int = 0)
