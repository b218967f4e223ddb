/*
 * Click listener for CommentDetailActivity whose index picks the response: 0 finishes the activity
 * and any other index reloads it with true.
 */
package com.mivavan;

import android.view.View;

import com.milanix.novel.comic.ui.comment.CommentDetailActivity;

public final class CommentDetailClickListener implements View.OnClickListener {
    public final int index;
    public final CommentDetailActivity activity;

    public CommentDetailClickListener(CommentDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        CommentDetailActivity activityRef = this.activity;
        switch (i) {
            case 0:
                activityRef.finish();
                return;
            // Every index other than 0 lands here, so any new index simply reloads.
            default:
                activityRef.reload(true);
                return;
        }
    }
}
