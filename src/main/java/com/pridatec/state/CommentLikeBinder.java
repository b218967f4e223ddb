/*
 * Sets whether a CommentItemView shows as liked, from the Boolean bound under
 * tag_state_comment_like. A view of another type or a null value throws before setHasLike runs.
 */
package com.pridatec.state;

import android.view.View;

import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.comment.CommentItemView;
import kotlin.jvm.internal.Intrinsics;
import com.milanix.novel.config.ViewBinder;

public final class CommentLikeBinder extends ViewBinder {
    @Override
    public final void bind(View view, Object obj) {
        CommentItemView commentItemView = (CommentItemView) view;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(commentItemView, "view");
        commentItemView.setHasLike(booleanValue);
    }

    public CommentLikeBinder() {
        super(R.id.tag_state_comment_like);
    }
}
