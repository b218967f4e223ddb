/*
 * Function0 whose index picks what invoke produces for a BookCommentsActivity. Index 0 reloads
 * with false and returns Unit. Index 1 returns a CommentPopupDialog and index 2 a
 * ReplyPopupDialog, each wired to the activity's matching submit listener. Any other index returns
 * a state view built inside the binding's stateContainer.
 */
package com.mivavan;

import kotlin.jvm.functions.Function0;
import com.milanix.novel.comic.ui.comment.BookCommentsActivity;
import kotlin.Unit;
import com.garvorio.CommentPopupDialog;
import com.garvorio.ReplyPopupDialog;
import com.quateren.CommentListLoader;

public final class BookCommentsFactory implements Function0 {
    public final int index;
    public final BookCommentsActivity activity;

    public BookCommentsFactory(BookCommentsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BookCommentsActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.reload(false);
                return Unit.INSTANCE;
            case 1:
                return new CommentPopupDialog(activity, new BookCommentsActivity.CommentSubmitListener(activity));
            case 2:
                return new ReplyPopupDialog(activity, new BookCommentsActivity.ReplySubmitListener(activity));
            default:
                return new CommentListLoader(0).createStateView(activity.getBinding().stateContainer);
        }
    }
}
