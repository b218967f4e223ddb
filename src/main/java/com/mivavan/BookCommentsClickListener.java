/*
 * One click listener for BookCommentsActivity whose action code picks the response: 0 finishes the
 * activity, 1 reloads with true, and any other code opens the comment dialog with the comment_hint
 * string.
 */
package com.mivavan;

import android.view.View;

import com.milanix.novel.comic.ui.comment.BookCommentsActivity;
import com.garvorio.CommentPopupDialog;

public final class BookCommentsClickListener implements View.OnClickListener {
    public final int action;
    public final BookCommentsActivity activity;

    public BookCommentsClickListener(BookCommentsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BookCommentsActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.reload(true);
                return;
            default:
                // Because of the isShowing check, a tap while the dialog is already open does not
                // call show again.
                if (!((CommentPopupDialog) activity.commentDialog.getValue()).isShowing()) {
                    ((CommentPopupDialog) activity.commentDialog.getValue()).show(activity.getString(com.milanix.novel.comic.R.string.comment_hint));
                }
                return;
        }
    }
}
