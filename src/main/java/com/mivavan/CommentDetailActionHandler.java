/*
 * Handles seven kinds of callbacks for a CommentDetailActivity in one Function1, selected by the
 * index given at construction. Index 0 takes a Throwable and only clears the retry, 1 and 2 take a
 * LineItem and reload, 3 takes the result of posting a reply, 4 takes a Throwable and toasts its
 * message, 5 takes a View, and any other index takes a ReplyEvent. Passing the wrong argument type
 * for an index throws ClassCastException.
 */
package com.mivavan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.adapter.CommentListAdapter;
import com.milanix.novel.comic.R;
import com.milanix.novel.comic.data.ReplyEvent;
import com.milanix.novel.comic.ui.comment.CommentDetailActivity;
import com.c.data.LineItem;
import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import kotlin.Unit;
import com.config.AdFlags;
import com.config.CommentAnalytics;
import com.garvorio.ReplyPopupDialog;
import com.app.helpers.AppHelper;
import com.alvovia.EventBusKt;
import com.L6.ErrorMessageHelper;
import com.toast.ToastHelper;

import java.util.ArrayList;

public final class CommentDetailActionHandler implements Function1 {
    public final int index;
    public final CommentDetailActivity activity;

    public CommentDetailActionHandler(CommentDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        Object unit = Unit.INSTANCE;
        CommentDetailActivity activityRef = activity;
        switch (this.index) {
            case 0:
                {
                    Throwable error = (Throwable) p;
                    Intrinsics.checkNotNullParameter(error, "it");
                    // No message is shown for this error, unlike index 4.
                    activityRef.setRetry(null);
                    return unit;
                }
            case 1:
                {
                    LineItem item = (LineItem) p;
                    Intrinsics.checkNotNullParameter(item, "it");
                    // Indexes 1 and 2 behave the same; CommentDetailLoadHandler installs 1 after a
                    // failed refresh result and 2 after a load error.
                    activityRef.reload(true);
                    return unit;
                }
            case 2:
                {
                    LineItem item = (LineItem) p;
                    Intrinsics.checkNotNullParameter(item, "it");
                    activityRef.reload(true);
                    return unit;
                }
            case 3:
                {
                    XuSimpleNullResult result = (XuSimpleNullResult) p;
                    Intrinsics.checkNotNullParameter(result, "it");
                    if (result.isSuccess()) {
                        // With AdFlags enabled, a tip from the result takes the place of the
                        // success toast.
                        if (AdFlags.isEnabled()) {
                            TipAction tip = result.getAction();
                            if (tip != null) {
                                AppHelper.showTip(activityRef, tip);
                            } else {
                                ToastHelper.show(activityRef, R.string.book_toast_reply_success);
                            }
                        } else {
                            ToastHelper.show(activityRef, R.string.book_toast_reply_success);
                        }
                        // Tracking depends only on an action being present.
                        if (result.getAction() != null) {
                            CommentAnalytics.tracker.track("reply");
                        }
                        if (((ReplyPopupDialog) activityRef.replyDialog.getValue()).isShowing()) {
                            ((ReplyPopupDialog) activityRef.replyDialog.getValue()).close();
                        }
                        CommentListAdapter commentListAdapter = activityRef.adapter;
                        java.util.List arrayList = commentListAdapter.getItems();
                        Object data = result.getData();
                        // A successful result without data throws here, before the list changes.
                        Intrinsics.checkNotNull(data);
                        // The new reply goes to index 0, so a list of 4 becomes 5 with the reply
                        // first, and the insert is reported before the event is posted.
                        arrayList.add(0, data);
                        commentListAdapter.notifyItemInserted(0);
                        // Notifies observers registered through observeEvent under this key; if
                        // there are none, the post does nothing.
                        EventBusKt.postEvent("eventUpdateReplyComic");
                    } else {
                        // A failed result without an action shows nothing.
                        TipAction tip = result.getAction();
                        if (tip != null) {
                            AppHelper.showTip(activityRef, tip);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    Throwable error = (Throwable) p;
                    Intrinsics.checkNotNullParameter(error, "it");
                    String messageOf = ErrorMessageHelper.messageOf(error);
                    // The toast appears only when messageOf returns a message; the retry is
                    // cleared regardless.
                    if (messageOf != null) {
                        ToastHelper.show(activityRef, messageOf);
                    }
                    activityRef.setRetry(null);
                    return unit;
                }
            case 5:
                {
                    View view = (View) p;
                    // The View is only null-checked, and the dialog opens with empty strings for
                    // both the reply id and the nickname.
                    Intrinsics.checkNotNullParameter(view, "it");
                    ((ReplyPopupDialog) activityRef.replyDialog.getValue()).show("", "");
                    return unit;
                }
            default:
                {
                    ReplyEvent replyEvent = (ReplyEvent) p;
                    // Opens the reply dialog with the event's reply id and nickname.
                    Intrinsics.checkNotNullParameter(replyEvent, "it");
                    ((ReplyPopupDialog) activityRef.replyDialog.getValue()).show(replyEvent.getReplyId(), replyEvent.getNickname());
                    return unit;
                }
        }
    }
}
