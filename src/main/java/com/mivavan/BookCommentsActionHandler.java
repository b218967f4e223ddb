/*
 * Handles eight kinds of callbacks for a BookCommentsActivity in one Function1, selected by the
 * action code given at construction. Codes 0 and 3 take the result of posting a comment or a
 * reply, 1 and 4 take a Throwable, 2 and 5 take a LineItem and reload, 6 takes a ReplyEvent and
 * opens the reply dialog, and any other code takes a String and reloads. invoke casts its argument
 * to the type its case expects, so pairing a code with the wrong argument type throws
 * ClassCastException. BookCommentsResultHandler installs codes 5 and 2 as retry actions.
 */
package com.mivavan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.adapter.CommentListAdapter;
import com.milanix.novel.comic.R;
import com.milanix.novel.comic.data.ReplyEvent;
import com.milanix.novel.comic.ui.comment.BookCommentsActivity;
import com.c.data.LineItem;
import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import kotlin.Unit;
import com.config.AdFlags;
import com.config.CommentAnalytics;
import com.garvorio.CommentPopupDialog;
import com.garvorio.ReplyPopupDialog;
import com.app.helpers.AppHelper;
import com.alvovia.EventBusKt;
import com.L6.ErrorMessageHelper;
import com.toast.ToastHelper;

import java.util.ArrayList;

public final class BookCommentsActionHandler implements Function1 {
    public final int action;
    public final BookCommentsActivity activity;

    public BookCommentsActionHandler(BookCommentsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Object unit = Unit.INSTANCE;
        BookCommentsActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    XuSimpleNullResult result = (XuSimpleNullResult) o;
                    Intrinsics.checkNotNullParameter(result, "it");
                    if (result.isSuccess()) {
                        // With AdFlags enabled, a tip from the result replaces the success toast;
                        // with it disabled the toast always shows, even when a tip is present.
                        if (AdFlags.isEnabled()) {
                            TipAction tip = result.getAction();
                            if (tip != null) {
                                AppHelper.showTip(activity, tip);
                            } else {
                                ToastHelper.show(activity, R.string.book_toast_review_success);
                            }
                        } else {
                            ToastHelper.show(activity, R.string.book_toast_review_success);
                        }
                        // Tracking depends only on the result carrying an action, not on AdFlags.
                        if (result.getAction() != null) {
                            CommentAnalytics.tracker.track("comment");
                        }
                        // close is called only while the dialog is showing.
                        if (((CommentPopupDialog) activity.commentDialog.getValue()).isShowing()) {
                            ((CommentPopupDialog) activity.commentDialog.getValue()).close();
                        }
                        CommentListAdapter adapter = activity.adapter;
                        java.util.List dataList = adapter.getItems();
                        Object data = result.getData();
                        // A successful result without data throws here, before anything is
                        // inserted into the list.
                        Intrinsics.checkNotNull(data);
                        // Inserts at 1 so that whatever sits at position 0 stays first, or at 0
                        // when the list is empty.
                        int at = Math.min(1, dataList.size());
                        dataList.add(at, data);
                        adapter.notifyItemInserted(at);
                    } else {
                        // A failed result with no action shows nothing.
                        TipAction tip = result.getAction();
                        if (tip != null) {
                            AppHelper.showTip(activity, tip);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullParameter(error, "it");
                    // The toast is skipped when messageOf returns null, but the retry is cleared
                    // either way.
                    String message = ErrorMessageHelper.messageOf(error);
                    if (message != null) {
                        ToastHelper.show(activity, message);
                    }
                    activity.setRetry(null);
                    return unit;
                }
            case 2:
                {
                    LineItem item = (LineItem) o;
                    Intrinsics.checkNotNullParameter(item, "it");
                    // The LineItem is only null-checked before the list reloads with true.
                    activity.reload(true);
                    return unit;
                }
            case 3:
                {
                    XuSimpleNullResult result = (XuSimpleNullResult) o;
                    Intrinsics.checkNotNullParameter(result, "it");
                    if (result.isSuccess()) {
                        if (AdFlags.isEnabled()) {
                            TipAction tip = result.getAction();
                            if (tip != null) {
                                AppHelper.showTip(activity, tip);
                            } else {
                                ToastHelper.show(activity, R.string.book_toast_reply_success);
                            }
                        } else {
                            ToastHelper.show(activity, R.string.book_toast_reply_success);
                        }
                        if (result.getAction() != null) {
                            CommentAnalytics.tracker.track("reply");
                        }
                        if (((ReplyPopupDialog) activity.replyDialog.getValue()).isShowing()) {
                            ((ReplyPopupDialog) activity.replyDialog.getValue()).close();
                        }
                        // Unlike case 0, the list is not changed here. The reply is announced on
                        // the event bus under this key and reaches only observers registered for
                        // it through observeEvent; if there are none, nothing happens.
                        EventBusKt.postEvent("eventUpdateReplyComic");
                    } else {
                        TipAction tip = result.getAction();
                        if (tip != null) {
                            AppHelper.showTip(activity, tip);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    // Handled the same way as action 1.
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullParameter(error, "it");
                    String message = ErrorMessageHelper.messageOf(error);
                    if (message != null) {
                        ToastHelper.show(activity, message);
                    }
                    activity.setRetry(null);
                    return unit;
                }
            case 5:
                {
                    LineItem item = (LineItem) o;
                    Intrinsics.checkNotNullParameter(item, "it");
                    activity.reload(true);
                    return unit;
                }
            case 6:
                {
                    ReplyEvent event = (ReplyEvent) o;
                    // Opens the reply dialog with the event's reply id and nickname.
                    Intrinsics.checkNotNullParameter(event, "it");
                    ((ReplyPopupDialog) activity.replyDialog.getValue()).show(event.getReplyId(), event.getNickname());
                    return unit;
                }
            default:
                {
                    // The String is only null-checked before the reload.
                    String text = (String) o;
                    Intrinsics.checkNotNullParameter(text, "it");
                    activity.reload(true);
                    return unit;
                }
        }
    }
}
