package com.garvorio

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.milanix.novel.comic.R
import com.toast.ToastHelper

/** The comment input: onSend gets the written text, trimmed; a blank one is not sent. */
open class CommentPopupDialog(context: Context, private val onSend: (String) -> Unit) : Dialog(context) {
    val input = EditText(context)
    val sendButton = Button(context).apply { setText(R.string.comment_send) }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(input)
            addView(sendButton)
        })
        sendButton.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isEmpty()) ToastHelper.show(context, R.string.comment_empty) else send(text)
        }
    }

    /** Hands on written text. */
    protected open fun send(text: String) = onSend(text)

    fun show(hint: String) {
        input.hint = hint
        input.text.clear()
        show()
    }

    fun close() = dismiss()
}

/** The reply input for the comment or reply replyId, written by nickname: onSend gets the text and replyId. */
class ReplyPopupDialog(context: Context, private val onReply: (String, String) -> Unit) : CommentPopupDialog(context, {}) {
    var replyId = ""
        private set

    override fun send(text: String) = onReply(text, replyId)

    fun show(replyId: String, nickname: String) {
        this.replyId = replyId
        show(context.getString(R.string.comment_reply_to, nickname))
    }
}
