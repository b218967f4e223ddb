/*
 * Acts as a two-argument callback that prepares a list item holder for its data. It first attaches
 * a click listener that carries the listener, holder and data, but only when one was supplied. It
 * then passes the stored itemId and the data to a binding object looked up from the item view.
 */
package com.ixleza;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.lib.rv.itemtype.ItemHolder;

import org.jetbrains.annotations.NotNull;

public final class ItemBinder extends com.sb.m implements Function2 {
    final Function2 onClick;
    final int itemId;

    public ItemBinder(Function2 onClick, int itemId) {
        super(2);
        this.onClick = onClick;
        this.itemId = itemId;
    }

    public final void invoke(@NotNull ItemHolder holder, Object data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Function2 listener = onClick;
        // A null listener skips setOnClickListener, so any listener already set on a reused item
        // view stays in place.
        if (listener != null) {
            holder.itemView.setOnClickListener(new com.clicks.ItemClickListener(listener, holder, data, 24));
        }
        com.l1.n binder = com.l1.e.a(holder.itemView);
        // A view with no binding attached gets the click listener only and no data binding.
        if (binder == null) {
            return;
        }
        binder.t(itemId, data);
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // This is the untyped entry point. A first argument that is not an ItemHolder throws
        // ClassCastException, and the caller always receives Unit.
        invoke((ItemHolder) arg0, arg1);
        return Unit.INSTANCE;
    }
}
