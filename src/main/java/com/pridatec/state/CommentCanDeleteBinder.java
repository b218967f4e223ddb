/*
 * Pushes a Boolean state onto a CommentItemView's delete permission. The cast fails on any other
 * view type, and unboxing a null value throws. The tag id passed to ViewBinder is
 * tag_state_comment_can_delete.
 */
package com.pridatec.state;

import android.view.View;

import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.comment.CommentItemView;
import kotlin.jvm.internal.Intrinsics;
import com.milanix.novel.config.ViewBinder;

public final class CommentCanDeleteBinder extends ViewBinder {
    @Override
    public final void bind(View view, Object obj) {
        CommentItemView commentItemView = (CommentItemView) view;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(commentItemView, "view");
        commentItemView.setCanDelete(booleanValue);
    }

    public CommentCanDeleteBinder() {
        super(R.id.tag_state_comment_can_delete);
    }
}
