package com.adapter

import com.itemtype.ItemViewType

/** The list of a comment's replies. */
class CommentAdapter(replyType: ItemViewType) : ServiceAdapter(replyType)
