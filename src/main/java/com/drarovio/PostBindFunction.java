package com.drarovio;

import com.milanix.novel.book.ui.read.BookReadActivity;
import com.bind.BindApi;
import com.core.PassThroughTarget;
import com.functions.Callback;
import com.network.RequestHandle;
import com.network.ServiceLocator;
import com.runtime.BoundMethodReference;
import com.runtime.NullChecks;
import com.support.ApiResultHelper;

/**
 * Bound reference to BookReadActivity.postBind on the receiver passed in, with one parameter.
 */
public final class PostBindFunction extends BoundMethodReference implements Callback {

    public PostBindFunction(Object obj) {
        super(1, obj, BookReadActivity.class, "postBind", "postBind(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((String) p0);
        return PassThroughTarget.instance;
    }

    /**
     * Sends the bind request for str. Success goes to kind 16 and errors go to kind 18. A null str
     * throws before any request is made.
     */
    public final void invoke(String str) {
        NullChecks.checkParameter("p0", str);
        BookReadActivity bookReadActivity = (BookReadActivity) this.receiver;
        int tag = BookReadActivity.tag;
        bookReadActivity.getClass();
        RequestHandle request = ApiResultHelper.observe(((BindApi) ServiceLocator.get(BindApi.class)).bind(str), bookReadActivity, new ReadActivityActions(bookReadActivity, 16));
        request.onError = new ReadActivityActions(bookReadActivity, 18);
    }
}
