/*
 * Sets a CommentReplySubView's liked state from a Boolean value. It shares tag_state_reply_like
 * with ReplyLikeBinder, so one tag id maps to both the reply and the sub-reply like binders.
 */
package com.pridatec.state;

import android.view.View;

import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.comment.CommentReplySubView;
import kotlin.jvm.internal.Intrinsics;
import com.milanix.novel.config.ViewBinder;

public final class SubReplyLikeBinder extends ViewBinder {
    @Override
    public final void bind(View view, Object obj) {
        CommentReplySubView commentReplySubView = (CommentReplySubView) view;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(commentReplySubView, "view");
        commentReplySubView.setHasLike(booleanValue);
    }

    public SubReplyLikeBinder() {
        super(R.id.tag_state_reply_like);
    }
}
