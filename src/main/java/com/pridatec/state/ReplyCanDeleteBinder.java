/*
 * Casts the view to ReplyView and passes the Boolean value to setCanDelete. It registers under
 * tag_state_reply_can_delete, an id that SubReplyCanDeleteBinder also uses.
 */
package com.pridatec.state;

import android.view.View;

import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.comment.ReplyView;
import kotlin.jvm.internal.Intrinsics;
import com.milanix.novel.config.ViewBinder;

public final class ReplyCanDeleteBinder extends ViewBinder {
    @Override
    public final void bind(View view, Object obj) {
        ReplyView replyView = (ReplyView) view;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(replyView, "view");
        replyView.setCanDelete(booleanValue);
    }

    public ReplyCanDeleteBinder() {
        super(R.id.tag_state_reply_can_delete);
    }
}
