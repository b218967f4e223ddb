/*
 * A single class serves as the callback for several unrelated listener interfaces. target holds
 * the object it acts on, and kind selects behaviour in the methods that switch on it. Most methods
 * cast target to one fixed type (ActionMenuView, UnlockActivity, AppBarLayout, ImgItemViewHolder,
 * com.zc.c or com.w1.w), so an instance only works for the interface its target matches, and a
 * wrong pairing throws ClassCastException. The permission methods h and l treat kind 0 as a
 * MainActivity, 11 as an InviteActivity and other kinds as a VoucherActivity. The com.Ib.u methods
 * form a chain that returns this.
 */
package com.lornetra;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.w.ActionMenuView;
import com.w.Toolbar;

import com.actions.ContextAction;
import com.milanix.novel.main.R;
import com.milanix.novel.main.ui.MainActivity;
import com.milanix.novel.main.ui.UnlockActivity;
import com.milanix.novel.user.ui.InviteActivity;
import com.milanix.novel.user.ui.VoucherActivity;
import com.c1.C0;
import com.milanix.novel.config.AppUtils;
import com.milanix.novel.config.PatternLockState;
import com.dialog.ConfirmDialog;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.c1.AppBarLayout;
import com.belvalix.lib.comic.ui.ImgItemViewHolder;
import com.router.Router;
import com.settings.AppSettings;
import com.toast.ToastHelper;
import com.w.S0;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class UiCallback implements com.da.d, com.o7.p, com.S3.j, com.c1.s, com.v.j, com.w.l, com.w6.i, com.Ib.u {
    // Selects which of the shared callbacks this instance acts as.
    public final int kind;
    /**
     * Typed as Object because each use stores a different owner; every method casts it to the type
     * its interface expects.
     */
    public final Object target;

    public UiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.v.j
    public final boolean A(com.v.l p0, MenuItem menuItem) {
        boolean zE;
        com.w.l lVar = ((ActionMenuView) target).Q;
        if (lVar != null) {
            Toolbar toolbar = (Toolbar) ((UiCallback) lVar).target;
            Iterator it = ((CopyOnWriteArrayList) toolbar.W_2.s_2).iterator();
            while (true) {
                if (!it.hasNext()) {
                    zE = false;
                    break;
                }
                if (((com.w1.D) it.next()).a.p()) {
                    zE = true;
                    break;
                }
            }
            if (!zE) {
                S0 s0 = toolbar.b0;
                // A null b0 counts as not handled.
                zE = s0 != null ? ((com.p.C) s0).a.e.c.onMenuItemSelected(0, menuItem) : false;
            }
            if (zE) {
                return true;
            }
        }
        return false;
    }

    @Override // com.S3.j
    public final void D(com.S3.k kVar, com.S3.f fVar) {
    }

    @Override // com.v.j
    public final void G(com.v.l p0) {
        com.v.j jVar = ((ActionMenuView) target).L;
        if (jVar != null) {
            jVar.G(p0);
        }
    }

    @Override // com.Ib.u
    public final com.Ib.v a() {
        return (com.zc.c) this.target;
    }

    @Override // com.Ib.u
    public final com.Ib.u b(com.Ib.p visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u c() {
        return this;
    }

    @Override // com.da.d
    public final void d(PatternLockerView view, List hitIndexList) {
        Intrinsics.checkNotNullParameter(hitIndexList, "hitIndexList");
        UnlockActivity unlockActivity = (UnlockActivity) this.target;
        PatternLockState patternLockState = unlockActivity.patternState;
        patternLockState.update(hitIndexList);
        // The view's x flag is the inverse of locked, and invalidate redraws the view with it.
        view.x = !patternLockState.locked;
        view.invalidate();
        unlockActivity.getBinding().title.setText(unlockActivity.patternState.message);
        // textPrimary is used while locked is true, and textAccent otherwise.
        int color = unlockActivity.patternState.locked ? unlockActivity.getColor(R.color.textPrimary) : unlockActivity.getColor(R.color.textAccent);
        unlockActivity.getBinding().title.setTextColor(color);
        // Once finished, a locked state first navigates to the "main" route with an empty bundle.
        // In both cases the activity then finishes.
        if (unlockActivity.patternState.finished) {
            if (unlockActivity.patternState.locked) {
                Bundle bundle = new Bundle();
                Uri uri = Uri.parse("main");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(uri)");
                Router.navigate(unlockActivity, uri, bundle, null, uri);
            }
            unlockActivity.finish();
        }
    }

    @Override // com.da.d
    public final void e(PatternLockerView view) {
    }

    @Override // com.Ib.u
    public final com.Ib.u f(List parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this;
    }

    @Override // com.da.d
    public final void g(PatternLockerView view, List hitIndexList) {
        Intrinsics.checkNotNullParameter(hitIndexList, "hitIndexList");
    }

    @Override // com.o7.p
    public final void h(ArrayList permissions, boolean z) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                if (!z) {
                    AppUtils.log("fail " + permissions);
                } else if (!mainActivity.isPermissionRequested() || AppSettings.isLoggedIn()) {
                    String string = mainActivity.getString(R.string.common_permission_tips);
                    String text = AppUtils.getText(mainActivity, R.string.common_btn_confirm);
                    String text2 = AppUtils.getText(mainActivity, R.string.common_btn_cancel);
                    ContextAction action = new ContextAction(mainActivity, 12, permissions);
                    new ConfirmDialog(mainActivity, string, null, text, text2, null, null, action, 228).show();
                }
                // permissionResult receives FALSE on every kind-0 path, whether or not the dialog
                // was shown.
                mainActivity.permissionResult.i(Boolean.FALSE);
                break;
            case 11:
                ToastHelper.show((InviteActivity) obj, com.milanix.novel.user.R.string.user_voucher_permission_fail);
                break;
            default:
                ToastHelper.show((VoucherActivity) obj, com.milanix.novel.user.R.string.user_voucher_permission_fail);
                break;
        }
    }

    @Override // com.da.d
    public final void i(PatternLockerView view) {
    }

    @Override // com.Ib.u
    public final com.Ib.u j(com.Ib.c kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u k(com.Ib.f owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override // com.o7.p
    public final void l(ArrayList arrayList) {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).permissionResult.i(Boolean.TRUE);
                break;
            case 11:
                ToastHelper.show((InviteActivity) this.target, com.milanix.novel.user.R.string.user_voucher_permission_success);
                break;
            default:
                ToastHelper.show((VoucherActivity) this.target, com.milanix.novel.user.R.string.user_voucher_permission_success);
                break;
        }
    }

    @Override // com.Ib.u
    public final com.Ib.u m() {
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u n(com.gc.f name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u o(com.xc.w type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    @Override // com.c1.s
    public final C0 onApplyWindowInsets(View view, C0 c02) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        C0 c03 = appBarLayout.getFitsSystemWindows() ? c02 : null;
        if (!Objects.equals(appBarLayout.w, c03)) {
            appBarLayout.w = c03;
            appBarLayout.setWillNotDraw(!(appBarLayout.L != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return c02;
    }

    @Override // com.Ib.u
    public final com.Ib.u p() {
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u q(com.Lb.w storage) {
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u r(com.eb.y provider) {
        Intrinsics.checkNotNullParameter(provider, "parameters");
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u s(com.Jb.h additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u t() {
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 9:
                return super.toString() + "{fragment=" + ((com.w6.j) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override // com.S3.j
    public final void u(com.S3.k kVar, com.S3.r rVar) {
        ((ImgItemViewHolder) this.target).itemView.setBackgroundColor(-1);
    }

    @Override // com.Ib.u
    public final com.Ib.u v() {
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u w() {
        return this;
    }

    @Override // com.Ib.u
    public final com.Ib.u x(com.Ib.B annotation) {
        return this;
    }

    /**
     * Calls R() on field t of the target, which must be a com.w1.w.
     */
    public void resetPattern() {
        ((com.w1.w) this.target).t.R();
    }

    /**
     * With no arguments, kind is 14 and target is an empty AtomicReference. Because 14 matches no
     * explicit case, h, l and toString take their default branches.
     */
    public UiCallback() {
        this.kind = 14;
        this.target = new AtomicReference(null);
    }
}
