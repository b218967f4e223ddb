package com.adapter

import com.binder.ItemBinder

/** The list of a comment's replies. */
class CommentAdapter(replyType: ItemBinder) : ServiceAdapter(replyType)
