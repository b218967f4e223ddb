/*
 * Sets delete permission on a CommentReplySubView from a Boolean value. It reuses
 * tag_state_reply_can_delete, the id ReplyCanDeleteBinder also passes, so both binders are keyed
 * by one tag.
 */
package com.pridatec.state;

import android.view.View;

import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.comment.CommentReplySubView;
import kotlin.jvm.internal.Intrinsics;
import com.milanix.novel.config.ViewBinder;

public final class SubReplyCanDeleteBinder extends ViewBinder {
    @Override
    public final void bind(View view, Object obj) {
        CommentReplySubView commentReplySubView = (CommentReplySubView) view;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(commentReplySubView, "view");
        commentReplySubView.setCanDelete(booleanValue);
    }

    public SubReplyCanDeleteBinder() {
        super(R.id.tag_state_reply_can_delete);
    }
}
