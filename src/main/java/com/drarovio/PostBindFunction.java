package com.drarovio;

import com.milanix.novel.book.ui.read.BookReadActivity;
import com.api.BindApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.request.RequestHandle;
import com.locator.ServiceLocator;
import com.runtime.BoundMethodReference;
import kotlin.jvm.internal.Intrinsics;
import com.request.ApiResultHelper;

/**
 * Bound reference to BookReadActivity.postBind on the receiver passed in, with one parameter.
 */
public final class PostBindFunction extends BoundMethodReference implements Function1 {

    public PostBindFunction(Object obj) {
        super(1, obj, BookReadActivity.class, "postBind", "postBind(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((String) p0);
        return Unit.INSTANCE;
    }

    /**
     * Sends the bind request for code. Success goes to kind 16 and errors go to kind 18. A null code
     * throws before any request is made.
     */
    public final void invoke(String code) {
        Intrinsics.checkNotNullParameter(code, "p0");
        BookReadActivity bookReadActivity = (BookReadActivity) this.receiver;
        bookReadActivity.getClass();
        RequestHandle request = ApiResultHelper.observe(((BindApi) ServiceLocator.get(BindApi.class)).bind(code), bookReadActivity, new ReadActivityActions(bookReadActivity, 16));
        request.onError = new ReadActivityActions(bookReadActivity, 18);
    }
}
