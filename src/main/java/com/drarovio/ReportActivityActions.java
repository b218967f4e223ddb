/*
 * Handles three events of the book report screen, picked by kind: the submit click, the report
 * result and the report error. Submit reads the trimmed text and the selected types, sends the
 * report with the book and chapter ids, and wires kind 1 as the result callback and kind 2 as the
 * error callback of the same request. A loading dialog is tied to that request; the error path
 * dismisses it, and a successful result finishes the activity.
 */
package com.drarovio;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.app.helpers.AppHelper;
import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import com.milanix.novel.config.AppUtils;
import com.milanix.novel.book.R;
import com.milanix.novel.book.ui.read.BookReportActivity;
import com.collect.ListUtils;
import kotlin.Unit;
import com.L6.ErrorMessageHelper;
import kotlin.jvm.functions.Function1;
import com.request.RequestHandle;
import com.locator.ServiceLocator;
import com.ixleza.LazyValueProvider;
import com.report.ReportApi;
import kotlin.jvm.internal.Intrinsics;
import com.request.ApiResultHelper;
import kotlin.reflect.KProperty;
import com.text.StringUtils;
import com.toast.ToastHelper;

import java.util.ArrayList;

public final class ReportActivityActions implements Function1 {
    /**
     * 0 handles the submit click, 1 handles a report result, and any other value handles an error.
     */
    public final int kind;
    public final BookReportActivity activity;

    public ReportActivityActions(BookReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Object s = Unit.INSTANCE;
        BookReportActivity activity = this.activity;
        switch (kind) {
            case 0: {
                final View v = (View) p0;
                Intrinsics.checkNotNullParameter(v, "it");
                final Editable text = ((EditText) activity.contentInput.getValue()).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                final String content = StringUtils.trim(text).toString();
                ArrayList arrayList = activity.selectedTypes;
                // At least one report type must be selected; with none, a toast is shown and no
                // request is made.
                if (arrayList.isEmpty()) {
                    ToastHelper.show(activity, R.string.book_toast_feedback_select);
                    return s;
                }
                ReportApi reportApi = (ReportApi) ServiceLocator.get(ReportApi.class);
                KProperty[] refs = BookReportActivity.delegatedProperties;
                final KProperty bookIdProperty = refs[0];
                final String bookId = (String) activity.bookIdDelegate.read(activity, bookIdProperty);
                final KProperty chapterIdProperty = refs[1];
                final String chapterId = (String) activity.chapterIdDelegate.read(activity, chapterIdProperty);
                // The selected types are joined with commas, so two types t1 and t2 are sent as
                // "t1,t2", along with the trimmed text and both ids read from the activity's
                // delegates.
                RequestHandle request = ApiResultHelper.observe(
                        reportApi.report(bookId, chapterId, ListUtils.joinToString(arrayList, ",", null, null, null, 62), content),
                        activity, new ReportActivityActions(activity, 1));
                // The error callback is attached to the handle that observe returns, right after
                // the request is made.
                request.onError = new ReportActivityActions(activity, 2);
                LazyValueProvider provider = new LazyValueProvider(25);
                request.listeners.add(provider);
                String loadingText = activity.getString(R.string.common_loading);
                Intrinsics.checkNotNullExpressionValue(loadingText, "getString(...)");
                // The loading dialog is bound to this request, with the localized loading text.
                ErrorMessageHelper.showLoading(request, activity, loadingText);
                return s;
            }
            // Report result. On success the activity finishes, and the success toast appears only
            // when the server sent no tip action, so the tip replaces it. A tip is shown even when
            // the request failed.
            case 1: {
                XuSimpleNullResult xuSimpleNullResult = (XuSimpleNullResult) p0;
                Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
                if (xuSimpleNullResult.isSuccess()) {
                    if (xuSimpleNullResult.getAction() == null) {
                        ToastHelper.show(activity, R.string.book_toast_feedback_success);
                    }
                    activity.finish();
                }
                TipAction tipAction = xuSimpleNullResult.getAction();
                if (tipAction != null) {
                    AppHelper.showTip(activity, tipAction);
                }
                return s;
            }
            // Report failure: logs it, shows the extracted message if there is one, and always
            // dismisses the loading dialog.
            default: {
                Throwable th = (Throwable) p0;
                Intrinsics.checkNotNullParameter(th, "it");
                AppUtils.log("report error");
                String message = ErrorMessageHelper.messageOf(th);
                if (message != null) {
                    ToastHelper.show(activity, message);
                }
                activity.dismissLoading(null);
                return s;
            }
        }
    }
}
