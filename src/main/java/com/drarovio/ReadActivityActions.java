/*
 * Runs one of many callbacks of the book reading screen, picked by the integer kind fixed at
 * construction; invoke casts its single argument to the type that kind expects and returns Unit
 * when it completes. Some kinds react to changed reader settings (ads, page turn mode, auto
 * reading, eye care, typeset, screen lock) by updating the read view or the view model. Others
 * handle request results and errors: the bind request in PostBindFunction routes success to kind
 * 16 and failures to kind 18. Some kinds build new instances: kind 1 passes a kind 21 instance to
 * a countdown, which formats a remaining-seconds value. All kinds share state through the
 * activity's binding, its view models, and the AppSettings and AdFreeState delegates.
 */
package com.drarovio;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.app.helpers.AppHelper;
import com.adshow.ShowAdAction;
import com.anim.ViewAnimUtils;
import com.c.data.Me;
import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import com.config.AdFlags;
import com.config.AppConfig2;
import com.config.ClientInfo;
import com.config.CommentAnalytics;
import com.session.UserSession;
import com.milanix.novel.config.AppUtils;
import com.milanix.novel.config.DownloadSettings;
import com.milanix.novel.book.R;
import com.milanix.novel.book.ui.read.BookReadActivity;
import com.milanix.novel.book.ui.reader.data.Typeset;
import com.milanix.novel.book.ui.reader.service.BookDownloadService;
import com.milanix.novel.book.ui.reader.util.PageTurnMode;
import com.milanix.novel.book.ui.reader.view.SelectFontView;
import com.async.AppScopes;
import kotlinx.coroutines.Job;
import com.dialog.SingleChoiceDialog;
import com.collect.MapUtils;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;
import com.Vc.PropertyDelegate;
import com.L6.ErrorMessageHelper;
import com.garvorio.ExchangeDialogHelper;
import com.eyecare.EyeCareController;
import kotlin.jvm.functions.Function1;
import com.stats.StatsSdk;
import com.stats.StatsTracker;
import com.quabeno.AppInitTask;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.lifecycle.LifecycleUtils;
import com.lifecycle.LiveValue;
import com.loading.LoadingDialog;
import com.B0.LogUtil;
import com.ixleza.LazyValueProvider;
import com.readerstate.ReaderState;
import com.router.Router;
import com.routetable.RouteTable;
import kotlin.jvm.internal.Intrinsics;
import com.settings.AdFreeState;
import com.settings.AppSettings;
import com.M0.MathUtil;
import com.suppliers.DefaultSupplier;
import com.request.ApiResultHelper;
import kotlin.reflect.KProperty;
import com.timer.Countdown;
import com.toast.ToastHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Callbacks of {@link BookReadActivity}; {@code kind} selects which one runs.
 */
public final class ReadActivityActions implements Function1 {
    /**
     * Picks the branch of invoke. Values 0 to 26 have their own cases, and any other value falls
     * to the default branch, which starts a download of the whole book.
     */
    public final int kind;
    /**
     * Activity that every branch acts on; branches that create new callbacks pass it on to them.
     */
    public final BookReadActivity activity;

    public ReadActivityActions(BookReadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The argument's type depends on kind. A value of the wrong type throws ClassCastException,
     * and null throws in every branch that checks or unboxes it.
     */
    @Override
    public final Object invoke(Object value) {
        // 8 is the value of View.GONE; kind 17 uses it to hide the eye care overlay.
        int gone = 8;
        BookReadActivity activity = this.activity;
        Object unit = Unit.INSTANCE;
        switch (kind) {
            // The Boolean is not read; any change only forces a new layout pass of the read view.
            case 0: {
                Boolean changed = (Boolean) value;
                activity.binding().readView.requestLayout();
                return unit;
            }
            // Ad-removal state changed. Ads are refreshed first, and if ads are now removed, the
            // stored ad-free end time in epoch millis becomes a count of whole seconds left.
            case 1: {
                Boolean removeAds = (Boolean) value;
                AppUtils.log("SM.stateRemoveAds = " + removeAds);
                activity.viewModel().refreshAds();
                if (removeAds) {
                    LiveValue removeAdsState = AdFreeState.removeAdsState;
                    AppSettings settings = AppSettings.instance;
                    KProperty property = AppSettings.properties[10];
                    // Integer division truncates. With adFreeUntil at now + 90,500 ms this gives
                    // 90 seconds; less than one second left gives 0, and an expired time gives a
                    // negative value, so no countdown starts in either case.
                    long seconds = (((Number) AppSettings.adFreeUntil.getValue(settings, property)).longValue() - System.currentTimeMillis()) / 1000L;
                    if (seconds > 0L) {
                        // Countdown runs in the activity's lifecycle scope with kind 21 and a
                        // ReadActivityCallbacks of kind 12 as its callbacks.
                        Countdown.start(LifecycleUtils.scope(activity), seconds, new ReadActivityActions(activity, 21), new ReadActivityCallbacks(activity, 12));
                    }
                }
                return unit;
            }
            case 2: {
                PageTurnMode pageTurnMode = (PageTurnMode) value;
                AppUtils.log("SM.pageTurnMode = " + pageTurnMode);
                activity.binding().readView.setPageTurnMode(pageTurnMode);
                activity.binding().readView.refresh();
                return unit;
            }
            // Auto-reading state changed. If it is on, the seconds left on the auto-read allowance
            // are worked out the same way as in kind 1; if it is off, the view model is told to
            // stop auto reading.
            case 3: {
                Boolean autoReading = (Boolean) value;
                AppUtils.log("SM.stateAutoReading = " + autoReading);
                if (autoReading) {
                    activity.getClass();
                    LiveValue removeAdsState = AdFreeState.removeAdsState;
                    AppSettings settings = AppSettings.instance;
                    KProperty property = AppSettings.properties[9];
                    long seconds = (((Number) AppSettings.autoReadUntil.getValue(settings, property)).longValue() - System.currentTimeMillis()) / 1000L;
                    if (seconds > 0L) {
                        LifecycleCoroutineScope scope = LifecycleUtils.scope(activity);
                        LazyValueProvider provider = new LazyValueProvider(24);
                        Countdown.start(scope, seconds, new ShowAdAction(29), provider);
                    }
                } else {
                    activity.viewModel().setAutoReading(false);
                }
                return unit;
            }
            // Shows a single-choice dialog of the auto-lock times from resources, with the stored
            // index preselected; a ReadActivityCallbacks of kind 10 receives the choice.
            case 4: {
                Intrinsics.checkNotNullParameter(value, "it");
                BookReadActivity owner = this.activity;
                String[] stringArray = owner.getResources().getStringArray(R.array.book_read_auto_lock_times);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                LiveValue removeAdsState = AdFreeState.removeAdsState;
                int selected = AppSettings.instance.autoLockIndex();
                ReadActivityCallbacks onSelect = new ReadActivityCallbacks(owner, 10);
                DefaultSupplier supplier = new DefaultSupplier(7);
                new SingleChoiceDialog(owner, stringArray, selected, onSelect, supplier).show();
                return unit;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(value, "it");
                activity.updateKeepScreenOn();
                return unit;
            }
            // Keep-screen-on depends on the lock settings, so a change to them updates it.
            case 6: {
                Integer lockMode = (Integer) value;
                AppUtils.log("SM.onLockScreenMode => " + lockMode);
                activity.updateKeepScreenOn();
                return unit;
            }
            // The book has ended: logs the bookId intent extra and tells the reading view model
            // that reading ended.
            case 7: {
                String bookEnd = (String) value;
                Intrinsics.checkNotNullParameter(bookEnd, "it");
                AppUtils.log("end read " + activity.getIntent().getStringExtra("bookId"));
                activity.readingViewModel().endReading();
                return unit;
            }
            // Loading flag changed. Showing or hiding needs the activity's dialog to be set,
            // otherwise UninitializedPropertyAccessException is thrown. Only hiding also launches
            // LoadingFinishedTask in the lifecycle scope.
            case 8: {
                Boolean loading = (Boolean) value;
                AppUtils.log("isLoadingChanged " + loading);
                if (loading) {
                    Dialog dialog = activity.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.show();
                } else {
                    LoadingDialog dialog = activity.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.dismiss();
                    AppScopes.launch(LifecycleUtils.scope(activity), null, null, new LoadingFinishedTask(activity, null), 3);
                }
                return unit;
            }
            // The typeset value is not read; the view model applies the current typeset before the
            // read view is refreshed.
            case 9: {
                Typeset typeset = (Typeset) value;
                activity.viewModel().applyTypeset();
                activity.binding().readView.refresh();
                return unit;
            }
            // The Boolean is only checked for null through getClass. The window is set not to fit
            // system windows before the VIP dialog is shown, and an unset vipDialog throws.
            case 10: {
                ((Boolean) value).getClass();
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                com.ext.SystemBarsKt.decorFitsSystemWindows(window, false);
                Dialog vipDialog = activity.vipDialog;
                if (vipDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vipDialog");
                    throw null;
                }
                vipDialog.show();
                return unit;
            }
            // Shows a toast with the reward amount from the activity's readReward, then shows the
            // system bars again.
            case 11: {
                Intrinsics.checkNotNullParameter(value, "it");
                ToastHelper.show(activity,
                        String.format(AppUtils.getString(activity, R.string.common_read_rewad),
                        Arrays.copyOf(new Object[]{Integer.valueOf(activity.readReward)}, 1)));
                activity.showSystemBars();
                return unit;
            }
            // A tap on the given view shows the system bars and the reader menu.
            case 12: {
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");
                activity.showSystemBars();
                activity.binding().menuView.show();
                return unit;
            }
            // Menu event, handled in this order. If the menu is showing, it is hidden,
            // resumeAfterMenu is cleared and the font view animates in. Otherwise, if the
            // auto-read panel is open, only that panel closes. Otherwise resumeAfterMenu is set,
            // but only while auto reading, and the menu opens with the read view marked as
            // menu-showing.
            case 13: {
                Intrinsics.checkNotNullParameter(value, "it");
                AppUtils.log("reader.eventMenu");
                if (activity.binding().menuView.isShowing()) {
                    activity.viewModel().resumeAfterMenu = false;
                    activity.binding().menuView.hide();
                    activity.binding().fontView.animateIn();
                } else if (activity.binding().autoReadPanel.isShowing()) {
                    activity.binding().autoReadPanel.close();
                } else {
                    if (activity.viewModel().autoReading) {
                        activity.viewModel().resumeAfterMenu = true;
                    }
                    activity.binding().fontView.animateIn();
                    activity.showSystemBars();
                    activity.binding().menuView.show();
                    activity.binding().readView.setMenuShowing(true);
                }
                return unit;
            }
            // Opens the book-end route for the current book. For bookId 42 the url is
            // "book/end?bookId=42", passed with an empty Bundle.
            case 14: {
                Intrinsics.checkNotNullParameter(value, "it");
                String url = MathUtil.concat("book/end?bookId=", activity.viewModel().book.getBookId());
                Bundle bundle = new Bundle();
                RouteTable routes = Router.table;
                Uri uri = Uri.parse(url);
                Router.open(activity, uri, bundle, null, LogUtil.pathOf(uri, "parse(uri)"));
                return unit;
            }
            // Page changed: the read view is redrawn.
            case 15: {
                Intrinsics.checkNotNullParameter(value, "it");
                activity.binding().readView.refresh();
                AppUtils.log("eventPageChanged");
                return unit;
            }
            // Bind result from PostBindFunction. Only a success whose data equals Boolean.TRUE
            // tracks a "bind" event and closes the exchange dialog, and only while it is showing.
            // A tip action is shown whatever the outcome.
            case 16: {
                XuSimpleNullResult xuSimpleNullResult = (XuSimpleNullResult) value;
                Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
                if (xuSimpleNullResult.isSuccess() && Intrinsics.areEqual(xuSimpleNullResult.getData(), Boolean.TRUE)) {
                    CommentAnalytics.tracker.track("bind");
                    Dialog exchangeDialog = activity.exchangeDialog;
                    if (exchangeDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exchangeDialog");
                        throw null;
                    }
                    if (exchangeDialog.isShowing()) {
                        ExchangeDialogHelper exchangeDialogHelper = activity.exchangeDialog;
                        if (exchangeDialogHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("exchangeDialog");
                            throw null;
                        }
                        exchangeDialogHelper.close();
                    }
                }
                TipAction action = xuSimpleNullResult.getAction();
                if (action != null) {
                    AppHelper.showTip(activity, action);
                }
                return unit;
            }
            // Eye care toggled. The overlay is touched only when the state really changes, and
            // reading the Lazy creates the overlay on first use; 0 is View.VISIBLE.
            case 17: {
                Boolean eyeCareOn = (Boolean) value;
                AppUtils.log("SM.isEyeCare = " + eyeCareOn);
                EyeCareController eyeCare = activity.eyeCare;
                boolean booleanValue = eyeCareOn;
                if (eyeCare.enabled != booleanValue) {
                    eyeCare.enabled = booleanValue;
                    ((View) ((Lazy) eyeCare.overlay).getValue()).setVisibility(eyeCare.enabled ? 0 : gone);
                }
                return unit;
            }
            // Error of the bind request: shows the message if one can be extracted, then always
            // dismisses the loading dialog.
            case 18: {
                Throwable t = (Throwable) value;
                Intrinsics.checkNotNullParameter(t, "it");
                String message = ErrorMessageHelper.messageOf(t);
                if (message != null) {
                    ToastHelper.show(activity, message);
                }
                activity.dismissLoading(null);
                return unit;
            }
            // User-info result. Any tip is shown first. On success the data must be non-null
            // (checkNotNull throws otherwise) and becomes the session user. The reading view model
            // is notified in both cases.
            case 19: {
                XuSimpleNullResult xuSimpleNullResult2 = (XuSimpleNullResult) value;
                Intrinsics.checkNotNullParameter(xuSimpleNullResult2, "it");
                TipAction action2 = xuSimpleNullResult2.getAction();
                if (action2 != null) {
                    AppHelper.showTip(activity, action2);
                }
                if (xuSimpleNullResult2.isSuccess()) {
                    LiveValue userState = UserSession.userState;
                    Object data = xuSimpleNullResult2.getData();
                    Intrinsics.checkNotNull(data);
                    UserSession.setUser((Me) data);
                }
                activity.readingViewModel().onUserUpdated();
                return unit;
            }
            // Error handler with the same steps as kind 18: an optional toast, then the loading
            // dialog is dismissed.
            case 20: {
                Throwable t2 = (Throwable) value;
                Intrinsics.checkNotNullParameter(t2, "it");
                String message = ErrorMessageHelper.messageOf(t2);
                if (message != null) {
                    ToastHelper.show(activity, message);
                }
                activity.dismissLoading(null);
                return unit;
            }
            // Remaining ad-free seconds from the countdown. Below 60 the tip shows the exact
            // seconds, so 45 formats count_1 with 45. From 60 to 119 it formats count_2 with a
            // fixed 2, so 90 gives 2. At 120 or more the tip is hidden.
            case 21: {
                Long secondsLeft = (Long) value;
                long longValue = secondsLeft;
                if (longValue < 60L) {
                    View h = activity.binding().adFreeTip;
                    Intrinsics.checkNotNullExpressionValue(h, "adFreeTip");
                    h.setVisibility(0);
                    activity.binding().adFreeTip.setTimeLeft(String.format(AppUtils.getString(activity, R.string.book_read_ad_count_1),
                            Arrays.copyOf(new Object[]{secondsLeft}, 1)));
                } else if (longValue < 120L) {
                    View h3 = activity.binding().adFreeTip;
                    Intrinsics.checkNotNullExpressionValue(h3, "adFreeTip");
                    h3.setVisibility(0);
                    activity.binding().adFreeTip.setTimeLeft(String.format(AppUtils.getString(activity, R.string.book_read_ad_count_2),
                            Arrays.copyOf(new Object[]{Integer.valueOf(2)}, 1)));
                } else {
                    View h5 = activity.binding().adFreeTip;
                    Intrinsics.checkNotNullExpressionValue(h5, "adFreeTip");
                    h5.setVisibility(8);
                }
                return unit;
            }
            // The value is only null-checked; the read view is redrawn.
            case 22: {
                Intrinsics.checkNotNullParameter(value, "it");
                activity.binding().readView.refresh();
                return unit;
            }
            // The font view must be made visible before its enter animation runs.
            case 23: {
                Intrinsics.checkNotNullParameter(value, "it");
                SelectFontView fontView = activity.binding().fontView;
                fontView.setVisibility(0);
                ViewAnimUtils.animateIn(fontView, 0, new AppInitTask(14));
                return unit;
            }
            // The page index is not read; any change just redraws the read view.
            case 24: {
                Integer pageIndex = (Integer) value;
                activity.binding().readView.refresh();
                return unit;
            }
            // Auto mode toggled on the read view.
            case 25: {
                boolean booleanValue = (Boolean) value;
                LogUtil.logValue("reader.isAuto = ", booleanValue);
                activity.binding().readView.setAutomated(booleanValue);
                // On start, autoReadStart is reset to -1 and any previous ticker job is cancelled
                // before a new AutoReadTicker replaces it, so the activity keeps a reference to
                // one ticker only. On stop, keep-screen-on is updated and the panel stops. Both
                // paths hide the menu and refresh.
                if (booleanValue) {
                    activity.autoReadStart = -1L;
                    Job job = activity.autoReadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    activity.autoReadJob = AppScopes.launch(LifecycleUtils.scope(activity), null, null, new AutoReadTicker(activity, null), 3);
                    activity.binding().autoReadPanel.start();
                } else {
                    activity.updateKeepScreenOn();
                    activity.binding().autoReadPanel.stop();
                }
                activity.binding().menuView.hide();
                activity.binding().readView.refresh();
                return unit;
            }
            // Auto-read button. While auto-read time remains, it toggles auto reading. Otherwise
            // it needs a network connection, and then it grants a new period.
            case 26: {
                Intrinsics.checkNotNullParameter(value, "it");
                LiveValue removeAdsState = AdFreeState.removeAdsState;
                AppSettings settings = AppSettings.instance;
                KProperty[] properties = AppSettings.properties;
                KProperty property = properties[9];
                PropertyDelegate autoReadUntil = AppSettings.autoReadUntil;
                if (((Number) autoReadUntil.getValue(settings, property)).longValue() - System.currentTimeMillis() > 0L) {
                    activity.viewModel().setAutoReading(!activity.viewModel().autoReading);
                } else if (!ToastHelper.isNetworkAvailable(activity)) {
                    ToastHelper.show(activity, R.string.common_tip_not_network);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdFlags adFlags = AdFlags.instance;
                    KProperty minutesProperty = AdFlags.properties[5];
                    // the configured minutes of free auto reading start now
                    long until = ((Number) AdFlags.autoReadMinutes.getValue(adFlags, minutesProperty)).longValue() * 60 * 1000 + currentTimeMillis;
                    autoReadUntil.setValue(settings, properties[9], until);
                    AdFreeState.autoReadState.update(Boolean.TRUE);
                    activity.viewModel().setAutoReading(true);
                }
                return unit;
            }
            // Downloads the whole book. A logged-out user only triggers loginRequired, and having
            // no network only shows a toast.
            default: {
                Intrinsics.checkNotNullParameter(value, "it");
                if (!UserSession.isLogin()) {
                    ReaderState readerState = activity.viewModel();
                    Boolean required = Boolean.TRUE;
                    readerState.loginRequired.post(required);
                } else if (!ToastHelper.isNetworkAvailable(activity)) {
                    ToastHelper.show(activity, R.string.common_tip_not_network);
                } else {
                    String today = AppUtils.today();
                    DownloadSettings downloadSettings = DownloadSettings.INSTANCE;
                    KProperty dayProperty = DownloadSettings.delegatedProperties[1];
                    // the count only applies when it was recorded today
                    if ((today.equals((String) DownloadSettings.downloadDate.getValue(downloadSettings, dayProperty)) ? AppUtils.downloadCountToday() : 0) < AppUtils.dailyDownloadLimit()) {
                        String bookId2 = activity.viewModel().book.getBookId();
                        Intrinsics.checkNotNullParameter(bookId2, "targetId");
                        // An empty bookId skips recording the download and skips the stats.
                        if (bookId2.length() != 0) {
                            AppUtils.recordDownload(bookId2, "novel");
                        }
                        String bookId3 = activity.viewModel().book.getBookId();
                        Intrinsics.checkNotNullParameter(bookId3, "bookId");
                        if (bookId3.length() != 0) {
                            StatsTracker statsTracker = StatsSdk.tracker;
                            // Events are uploaded only when the stats tracker exists; params merge
                            // novelId with the common request params.
                            if (statsTracker != null) {
                                LinkedHashMap params = LogUtil.merge(MapUtils.mapOfPair(new Pair("novelId", bookId3)),
                                        ApiResultHelper.commonParams());
                                AppHelper.uploadEvents(ClientInfo.current(), "2", params);
                            }
                            Pair novelPair = new Pair("uk_novelId", bookId3);
                            String userId = UserSession.getUser().getId();
                            MapUtils.mapOfPairs(novelPair, new Pair("uk_userId", userId));
                            int configFlags = AppConfig2.flags;
                        }
                        String bookId4 = activity.viewModel().book.getBookId();
                        int chapterCount = activity.viewModel().book.getChapterCount();
                        Intrinsics.checkNotNullParameter(bookId4, "bookId");
                        // The service gets start_id -1 and end_id set to the chapter count; the
                        // daily count goes up only after the service is started.
                        Intent intent = new Intent(activity, BookDownloadService.class);
                        intent.setAction("start");
                        intent.putExtra("book_id", bookId4);
                        intent.putExtra("start_id", -1);
                        intent.putExtra("end_id", chapterCount);
                        activity.startService(intent);
                        AppUtils.incrementDownloadCount();
                        ToastHelper.show(activity, R.string.common_tip_downloading);
                    } else {
                        ToastHelper.show(activity,
                                String.format(AppUtils.getString(R.string.common_tip_download_day_max),
                                Arrays.copyOf(new Object[]{Integer.valueOf(AppUtils.dailyDownloadLimit())}, 1)));
                    }
                }
                return unit;
            }
        }
    }
}
