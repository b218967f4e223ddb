/*
 * Function0 whose index picks what invoke produces for a CommentDetailActivity: 0 returns a
 * ReplyPopupDialog wired to the activity's ReplySubmitListener, 1 returns a state view inside the
 * binding's stateContainer, and any other index reloads with false and returns Unit.
 */
package com.mivavan;

import kotlin.jvm.functions.Function0;
import com.milanix.novel.comic.ui.comment.CommentDetailActivity;
import kotlin.Unit;
import com.garvorio.ReplyPopupDialog;
import com.quateren.CommentListLoader;

public final class CommentDetailFactory implements Function0 {
    public final int index;
    public final CommentDetailActivity activity;

    public CommentDetailFactory(CommentDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CommentDetailActivity activity = this.activity;
        // The index order differs from BookCommentsFactory, where 0 is the reload.
        switch (index) {
            case 0:
                return new ReplyPopupDialog(activity, new CommentDetailActivity.ReplySubmitListener(activity));
            case 1:
                return new CommentListLoader(0).createStateView(activity.getBinding().stateContainer);
            default:
                activity.reload(false);
                return Unit.INSTANCE;
        }
    }
}
