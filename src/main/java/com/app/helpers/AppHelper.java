/*
 * A grab-bag of static helpers plus an abstract base whose subclasses differ by a numeric kind.
 * The network helpers build a map of sdkUserId, timestamp, appId and extra data, sign it,
 * JSON-encode it and POST it with success and error callbacks. uploadEvents can divert to
 * uploadDeviceInfo for long-installed users with no stored events. showTip turns a TipAction into
 * a styled toast, a plain toast or a dialog, and the View and fragment variants resolve a Context
 * first. The rest are small independent helpers for drawable tinting, parcels, coroutine context
 * elements, file sizes, emoji font lookup and duration formatting.
 */
package com.app.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.tongdun.mobrisk.TDRisk;

import com.actions.TipActionListener;
import com.b.bk.BKButton;
import com.b.bk.BKFrameLayout;
import com.b.bk.BKLinearLayout;
import com.b.bk.BKTextView;
import com.binding.BindingTarget;
import com.c.data.TipAction;
import com.cache.Stores;
import com.ixleza.UserCallback;
import com.collections.CollectionUtils;
import com.collections.ListUtils;
import com.collections.MapUtils;
import com.concurrent.Task;
import com.concurrent.TaskQueue;
import com.concurrent.TaskRunner;
import com.config.SdkConfig;
import com.continuation.Continuation;
import com.core.Pair;
import kotlin.Unit;
import com.coroutines.ContextElement;
import com.coroutines.ContextKey;
import com.coroutines.CoroutineContext;
import com.coroutines.EmptyCoroutineContext;
import com.coroutinestate.CoroutineSingletons;
import com.datastore.Storage;
import com.descriptorimpl.PackageFragment;
import com.descriptors.ClassDescriptor;
import com.descriptors.DescriptorVisibility;
import com.descriptors.PackageFragmentDescriptor;
import com.descriptors.Visibility;
import com.descriptors.VisibilityConverter;
import com.dialog.DialogBuilder;
import com.drawable.WrappedDrawable;
import com.emoji.ConfigHelper;
import com.emojicompat.ConfigHelperApi28;
import com.emojicompat.FontRequestConfig;
import com.emojicompat.FontRequestLoader;
import com.fontscale.FontScaleConverter;
import com.fontscale.FontScaleConverterFactory;
import com.fonts.FontRequest;
import com.fragment.BaseFragment;
import com.functions.Function2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.grid.GridCell;
import com.hen.common.data.HenUser;
import com.hen.conduit.data.HenEvent;
import com.hen.conduit.data.HenEventItem;
import com.hen.conduit.data.HenEventList;
import com.internal.Checks;
import com.internal.TypeLookup;
import com.itemviews.ItemView;
import com.javatypes.JavaTypeAttributes;
import com.json.Json;
import com.jvm.VisibilityMapping;
import com.logging.AppLogger;
import com.lookup.LookupLocation;
import com.lookup.LookupTracker;
import com.lookup.SourceLookupLocation;
import com.model.ItemGroup;
import com.mtD6356260311.t135146.R;
import com.names.Name;
import com.net.ApiRequest;
import com.ops.ContextOperation;
import com.prefs.PrefStore;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;
import com.reflect.TypeVariance;
import com.requests.EventFailureCallback;
import com.requests.RequestCallback;
import com.sdk.RemoteConfig;
import com.sdk.Signer;
import com.sdk.UserState;
import com.sequences.SequenceBuilderIterator;
import com.serializers.CollectionSerializer;
import com.serializers.HashMapSerializer;
import com.serializers.StringSerializer;
import com.sets.SetUtils;
import com.storage.LazyValue;
import com.support.KotlinSupport;
import com.text.StringUtils;
import com.toast.ToastHelper;
import com.toastconfig.ToastConfig;
import com.toastview.LayoutToastView;
import com.typeparams.TypeDescriptor;
import com.typeparams.TypeParameterDescriptor;
import com.ui.UiHelper;
import com.unit.DensityWithConverter;
import com.unit.LinearFontScaleConverter;
import com.usage.TypeUsage;
import com.util.Require;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public abstract class AppHelper {
    public static Context appContext;
    /**
     * Holds no value until some other code assigns it; the methods here never read or write it.
     */
    public static Boolean cachedFlag;
    /**
     * Checked at the start of uploadDeviceInfo, where true skips the upload. No method here sets
     * it.
     */
    public static boolean deviceReportDone;
    public static boolean enabled = true;
    /**
     * Selects behaviour in hashCode and toString; only 14 has special handling here.
     */
    public final int kind;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * A WrappedDrawable is unwrapped by one level only. Any other drawable is returned unchanged.
     */
    public static Drawable unwrapDrawable(Drawable drawable) {
        if (!(drawable instanceof WrappedDrawable)) {
            return drawable;
        }
        return ((WrappedDrawable) drawable).getWrappedDrawable();
    }

    public static void tintDrawable(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public abstract String getLabel();

    public void onBindFab(FloatingActionButton floatingActionButton) {
    }

    public abstract float getItemWidth(ItemView view);

    public abstract void setItemAlpha(ItemView view, float alpha);

    public void onReady() {
    }

    public abstract void bindItem(BindingTarget target, TypeDescriptor descriptor);

    public abstract Object handleResult(Intent intent, int code);

    /**
     * Pairs screen density with a font-scale converter. The factory's converter is used when it
     * has one for the current scale, and a linear converter is the fallback otherwise.
     */
    public static final DensityWithConverter buildScaleConfig(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        return new DensityWithConverter(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverterFactory.forScale(fontScale)) == null ? new LinearFontScaleConverter(fontScale) : converter);
    }

    /**
     * Property-delegate getter: the property argument is only null-checked, and every read
     * re-invokes the LazyValue, which decides any caching.
     */
    public static final Object getValue(LazyValue value, KProperty property) {
        Checks.checkParameter("<this>", value);
        Checks.checkParameter("p", property);
        return value.invoke();
    }

    /**
     * The iterator acts as both the coroutine's receiver and its completion, so each hasNext or
     * next call can resume the block to produce the next element lazily.
     */
    public static SequenceBuilderIterator buildIterator(Function2 block) {
        SequenceBuilderIterator iterator = new SequenceBuilderIterator();
        iterator.nextStep = KotlinSupport.createCoroutine(block, iterator, iterator);
        return iterator;
    }

    public static final void logTaskDag(String message) {
        Checks.checkParameter("message", message);
        Log.d("OoO.TaskDag", message);
    }

    /**
     * An element is a one-entry context, so removing its own key leaves the empty context, and any
     * other key leaves it unchanged.
     */
    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        Checks.checkParameter("key", key);
        return Checks.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Adding to the empty context just yields the element. Otherwise the element is folded into
     * the existing context by a ContextOperation.
     */
    public static CoroutineContext plus(CoroutineContext context, ContextElement element) {
        Checks.checkParameter("context", context);
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(element, new ContextOperation(20));
    }

    /**
     * With the no-op tracker it returns at once; otherwise it only reads the location of the from
     * argument, which must be a SourceLookupLocation or the cast throws.
     */
    public static final void recordClassLookup(LookupTracker tracker, LookupLocation from, ClassDescriptor scopeOwner, Name name) {
        Checks.checkParameter("<this>", tracker);
        Checks.checkParameter("from", from);
        Checks.checkParameter("scopeOwner", scopeOwner);
        Checks.checkParameter("name", name);
        if (tracker == LookupTracker.DO_NOTHING) {
            return;
        }
        ((SourceLookupLocation) from).getLocation();
    }

    public static final void recordPackageLookup(LookupTracker tracker, LookupLocation from, PackageFragmentDescriptor scopeOwner, Name name) {
        Checks.checkParameter("<this>", tracker);
        Checks.checkParameter("from", from);
        Checks.checkParameter("scopeOwner", scopeOwner);
        Checks.checkParameter("name", name);
        // The package name is taken from the fragment's fqName, so scopeOwner must be a
        // PackageFragment or the cast throws.
        String packageFqName = ((PackageFragment) scopeOwner).fqName.unsafeName.value;
        Checks.checkExpression("asString(...)", name.asString());
        Checks.checkParameter("packageFqName", packageFqName);
        if (tracker == LookupTracker.DO_NOTHING) {
            return;
        }
        ((SourceLookupLocation) from).getLocation();
    }

    /**
     * Does nothing while the SDK is disabled.
     */
    public static void registerUser(String userId) {
        Checks.checkParameter("userId", userId);
        if (!SdkConfig.isEnabled()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Pair userPair = new Pair("sdkUserId", userId);
        String timestamp = String.valueOf(currentTimeMillis);
        Pair timePair = new Pair("timestamp", timestamp);
        String appId = SdkConfig.appId;
        LinkedHashMap params = MapUtils.mutableMapOf(userPair, timePair, new Pair("appId", appId));
        // The signature is computed over the three entries before "sign" is added, so it never
        // covers itself.
        params.put("sign", Signer.sign(params));
        Json json = Json.Default;
        String body = json.encodeToString(new HashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), params);
        TypeVariance variance = TypeVariance.DEFAULT;
        // The response is decoded as HenUser. UserCallback handles success with the user id, and
        // RequestCallback handles failure.
        KType responseType = TypeLookup.typeOf(KotlinSupport.createType(TypeLookup.kotlinClassOf(HenUser.class)));
        ApiRequest request = new ApiRequest("POST", "https://api.service.example/logic/regUser.api", responseType);
        request.body = body;
        request.onSuccess = new UserCallback(userId, 10);
        request.onError = new RequestCallback(0);
        request.execute();
    }

    /**
     * A plain file gives its length, and a directory gives the recursive sum of the lengths of its
     * files. If listFiles returns null the size is 0. An exception is printed and the sum so far
     * is returned, so the result can undercount.
     */
    public static final long getFileSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        size += getFileSize(child);
                    } else {
                        size += child.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * A null prefix or one longer than data gives false. An empty prefix gives true. Only the
     * first prefix.length bytes of data are compared.
     */
    public static boolean startsWith(byte[] data, byte[] prefix) {
        if (prefix != null && data.length >= prefix.length) {
            for (int index = 0; index < prefix.length; index++) {
                if (data[index] != prefix[index]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // The mask bits mark which arguments fall back to their defaults.
    public static JavaTypeAttributes toAttributes(TypeUsage usage, boolean isForAnnotationParameter, TypeParameterDescriptor upperBound, int mask) {
        // Bit 1 forces the annotation flag to false. Bit 2 makes isRaw false, and it is true
        // otherwise. Bit 4 drops upperBound so no visited set is built. For example, mask 5 gives
        // forAnnotation false, isRaw true and a null visited set.
        boolean forAnnotation = (mask & 1) != 0 ? false : isForAnnotationParameter;
        boolean isRaw = (mask & 2) == 0;
        Set noVisited = null;
        if ((mask & 4) != 0) {
            upperBound = null;
        }
        Checks.checkParameter("<this>", usage);
        Set visited = upperBound != null ? SetUtils.setOf(upperBound) : noVisited;
        return new JavaTypeAttributes(usage, isRaw, forAnnotation, visited, 34);
    }

    public static final DescriptorVisibility toDescriptorVisibility(Visibility visibility) {
        Checks.checkParameter("<this>", visibility);
        // The mapping table is tried first, and the converter is used only for visibilities it
        // lacks.
        DescriptorVisibility mapped = (DescriptorVisibility) VisibilityMapping.mapping.get(visibility);
        if (mapped == null) {
            return VisibilityConverter.convert(visibility);
        }
        return mapped;
    }

    /**
     * Writes a presence flag, 1 or 0, before the payload. readParcelable must read in the same
     * order or the parcel stream goes out of step.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
            return;
        }
        parcel.writeInt(0);
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // A zero flag means null was written, and nothing else is read for that slot.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Unknown types fall through to the same plain toast as "toast".
     */
    public static final void showTip(Context context, TipAction action) {
        Checks.checkParameter("<this>", context);
        Checks.checkParameter("tipAction", action);
        switch (action.getType()) {
            case "goldToast":
                {
                    String message = action.getMessage();
                    Checks.checkParameter("message", message);
                    // The three styled toasts are silently skipped when UiHelper disallows toasts.
                    // The plain toast has no such check.
                    if (!UiHelper.canShowToast()) {
                        return;
                    }
                    // The three styled-toast branches differ only in the layout resource.
                    ToastConfig config = new ToastConfig(6);
                    config.message = message;
                    config.view = new LayoutToastView(R.layout.layout_toast_gold);
                    UiHelper.showToast(config);
                    return;
                }
            case "alert":
                {
                    String message = action.getMessage();
                    String okName = action.getOkName();
                    DialogBuilder builder = UiHelper.createDialog(context, message);
                    // The third TipActionListener argument tells the buttons apart: 0 is the
                    // single alert button, 1 is confirm's positive and 2 is confirm's negative.
                    builder.setPositive(okName, new TipActionListener(action, context, 0));
                    builder.show();
                    return;
                }
            case "toast":
                ToastHelper.show(context, action.getMessage());
                return;
            case "mixedToast":
                {
                    String message = action.getMessage();
                    Checks.checkParameter("message", message);
                    if (!UiHelper.canShowToast()) {
                        return;
                    }
                    ToastConfig config = new ToastConfig(6);
                    config.message = message;
                    config.view = new LayoutToastView(R.layout.layout_toast_mix);
                    UiHelper.showToast(config);
                    return;
                }
            case "confirm":
                {
                    String message = action.getMessage();
                    String okName = action.getOkName();
                    String cancelName = action.getCancelName();
                    DialogBuilder builder = UiHelper.createDialog(context, message);
                    builder.setPositive(okName, new TipActionListener(action, context, 1));
                    builder.setNegative(cancelName, new TipActionListener(action, context, 2));
                    builder.show();
                    return;
                }
            case "vipToast":
                {
                    String message = action.getMessage();
                    Checks.checkParameter("message", message);
                    if (!UiHelper.canShowToast()) {
                        return;
                    }
                    ToastConfig config = new ToastConfig(6);
                    config.message = message;
                    config.view = new LayoutToastView(R.layout.layout_toast_vip);
                    UiHelper.showToast(config);
                    return;
                }
            default:
                break;
        }
        ToastHelper.show(context, action.getMessage());
    }

    public static final void showTipOnView(View view, TipAction action) {
        Checks.checkParameter("<this>", view);
        Context context = view.getContext();
        Checks.checkExpression("getContext(...)", context);
        showTip(context, action);
    }

    public static final void showTipOnFragment(BaseFragment fragment, TipAction action) {
        Checks.checkParameter("<this>", fragment);
        showTip(fragment.requireContext(), action);
    }

    public static final void logFine(Task task, TaskQueue queue, String message) {
        // The line is formatted as the queue name, the message left-aligned and padded to 22
        // characters, then ": " and the task name.
        TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.name);
    }

    public static final void setBackgroundTint(View view, ColorStateList list) {
        Checks.checkParameter("view", view);
        // -1 is opaque white. The view gets a solid colour background for the tint list to act on,
        // and refreshDrawableState applies the state-matching tint at once.
        view.setBackgroundColor(-1);
        view.setBackgroundTintList(list);
        view.refreshDrawableState();
    }

    public static final void setButtonBackgroundTint(MaterialButton button, ColorStateList list) {
        Checks.checkParameter("view", button);
        button.setSupportBackgroundTintList(list);
    }

    public static final void setIconTint(MaterialButton button, ColorStateList list) {
        Checks.checkParameter("view", button);
        button.setIconTint(list);
    }

    public static final void setBkButtonTint(BKButton button, ColorStateList list) {
        Checks.checkParameter("view", button);
        // Passing the view's current drawable state right after changing the tint makes the new
        // colour match the pressed or enabled state immediately, without waiting for a state
        // change. The same pattern is used in the BK frame, linear and text helpers below.
        button.getBk().setTintList(list);
        button.getBk().setState(button.getDrawableState());
    }

    public static final void setBkFrameTint(BKFrameLayout layout, ColorStateList list) {
        Checks.checkParameter("view", layout);
        layout.getBk().setTintList(list);
        layout.getBk().setState(layout.getDrawableState());
    }

    public static final void setBkLinearTint(BKLinearLayout layout, ColorStateList list) {
        Checks.checkParameter("view", layout);
        layout.getBk().setTintList(list);
        layout.getBk().setState(layout.getDrawableState());
    }

    public static final void setBkTextTint(BKTextView view, ColorStateList list) {
        Checks.checkParameter("view", view);
        view.getBk().setTintList(list);
        view.getBk().setState(view.getDrawableState());
    }

    public static final void setBkStrokeColor(BKTextView view, ColorStateList list) {
        Checks.checkParameter("view", view);
        // A null list leaves the current stroke colour untouched.
        if (list != null) {
            view.setStrokeColor(list);
            view.getBk().setState(view.getDrawableState());
        }
    }

    /**
     * Walks down the ContextWrapper chain through base contexts until an AppCompatActivity turns
     * up. It returns null when the chain ends at a context that is not a wrapper.
     */
    public static final AppCompatActivity findActivity(Context context) {
        do {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
        } while (context != null);
        return (AppCompatActivity) context;
    }

    // Splits the area into a 3x3 grid of cells.
    public static ArrayList buildGrid(int width, int height) {
        ArrayList list = new ArrayList<>();
        // With eighths as the step, the cell offsets (column*3+1)*step fall at 1/8, 4/8 and 7/8 of
        // each side. For example, width 800 gives step 100 and x values 100, 400 and 700. Index 0
        // to 8 maps to column index%3 and row index/3.
        float stepX = width / 8.0F;
        float stepY = height / 8.0F;
        for (int index = 0; index <= 8; index++) {
            int column;
            int row;
            list.add(new GridCell(((column = index % 3) * 3 + 1) * stepX, index, ((row = index / 3) * 3 + 1) * stepY, stepX, column, row));
        }
        Checks.checkParameter("msg", "result = " + list);
        return list;
    }

    /**
     * The guard flag is read here but not set, so repeat calls upload again unless other code sets
     * it.
     */
    public static void uploadDeviceInfo(String userId) {
        try {
            if (deviceReportDone) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject blackbox = TDRisk.getBlackbox();
            Checks.checkExpression("getBlackbox(...)", blackbox);
            JSONObject riskLabel = blackbox.optJSONObject("device_risk_label");
            // Missing risk-label or device-detail objects become empty JSON objects, so the
            // payload always has both "check" and "log" keys.
            JSONObject check = riskLabel == null ? new JSONObject() : riskLabel;
            JSONObject deviceDetail = blackbox.optJSONObject("device_detail");
            JSONObject log = deviceDetail == null ? new JSONObject() : deviceDetail;
            JSONObject info = new JSONObject();
            info.put("check", check);
            info.put("log", log);
            AppLogger.info("info = " + info);
            Pair userPair = new Pair("sdkUserId", userId);
            String timestamp = String.valueOf(currentTimeMillis);
            Pair timePair = new Pair("timestamp", timestamp);
            String data = info.toString();
            Pair dataPair = new Pair("data", data);
            String appId = SdkConfig.appId;
            LinkedHashMap params = MapUtils.mutableMapOf(userPair, timePair, dataPair, new Pair("appId", appId));
            // As in registerUser, the signature covers the four data entries, here including the
            // serialized info under "data".
            params.put("sign", Signer.sign(params));
            Json json = Json.Default;
            String body = json.encodeToString(new HashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), params);
            TypeVariance variance = TypeVariance.DEFAULT;
            KType responseType = TypeLookup.typeOf(KotlinSupport.createType(TypeLookup.kotlinClassOf(boolean.class)));
            ApiRequest request = new ApiRequest("POST", "https://api.service.example/logic/userDevice.api", responseType);
            request.body = body;
            request.headers = MapUtils.mapOf(new Pair("X-USER", "1"));
            request.onSuccess = new RequestCallback(2);
            request.onError = new RequestCallback(3);
            request.execute();
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException from put, is rethrown unwrapped
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An int[] is widened into a new long[]. A long[] is returned as the same instance. Any other
     * value, or null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    // Looks for a system provider of the downloadable emoji font.
    public static FontRequestConfig createEmojiConfig(Context context) {
        // API 28 and later use a helper variant for reading signing signatures.
        ConfigHelper helper = Build.VERSION.SDK_INT >= 28 ? new ConfigHelperApi28(13) : new ConfigHelper(13);
        PackageManager packageManager = context.getPackageManager();
        Require.notNull("Package manager required to locate emoji font provider", packageManager);
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int index = 0;
        // The first provider whose application has FLAG_SYSTEM (bit 1) set is chosen. Entries with
        // no providerInfo are skipped, and if none qualifies info ends as null.
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        FontRequestConfig config;
        ProviderInfo info;
        while (true) {
            boolean hasNext = iterator.hasNext();
            config = null;
            if (!hasNext) {
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequest request;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = helper.getSigningSignatures(packageManager, packageName);
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (; index < length; index++) {
                    list.add(signatures[index].toByteArray());
                }
                // All signature byte arrays go into one inner list, so the request carries a
                // single certificate set.
                List certificates = Collections.singletonList(list);
                request = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        // The result is null when no system provider is found or its package can no longer be
        // resolved.
        return request != null ? new FontRequestConfig(new FontRequestLoader(context, request)) : config;
    }

    public static void uploadEvents(String userId, String eventId, LinkedHashMap map) {
        Checks.checkParameter("userId", userId);
        if (!SdkConfig.isEnabled()) {
            return;
        }
        // An empty map gives an empty ext string rather than "{}".
        String ext = !map.isEmpty() ? new JSONObject(map).toString() : "";
        Checks.checkNotNull(ext);
        List<HenEvent> list = ((HenEventList) ((PrefStore) Stores.eventStore.getValue())
                .get("mHenEvent", new HenEventList(), TypeLookup.factory.kotlinClass(HenEventList.class))).getList();
        // If no events are stored and the install time is known, the device info upload replaces
        // the event upload once more than mUserMaxDays (default 7) have passed. 7 days is
        // 7*86400*1000 = 604,800,000 ms. In that case the current event is not sent.
        if (list.isEmpty() && UserState.installTime() >= 1L && System.currentTimeMillis() - UserState.installTime()
                > ((Number) RemoteConfig.getInstance().get("mUserMaxDays", 7, null)).intValue() * 86400 * 1000L) {
            uploadDeviceInfo(userId);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (HenEvent event : list) {
            items.add(new HenEventItem(event.getId(), event.getExt()));
        }
        // The new event is combined with the stored events into one list, so pending events go in
        // the same request.
        ArrayList allItems = ListUtils.combine(new HenEventItem(eventId, ext), items);
        Json json = Json.Default;
        String events = json.encodeToString(new CollectionSerializer(HenEventItem.Companion.serializer(), 0), allItems);
        Pair userPair = new Pair("sdkUserId", userId);
        String timestamp = String.valueOf(currentTimeMillis);
        Pair timePair = new Pair("timestamp", timestamp);
        Pair eventsPair = new Pair("events", events);
        String appId = SdkConfig.appId;
        LinkedHashMap params = MapUtils.mutableMapOf(userPair, timePair, eventsPair, new Pair("appId", appId));
        params.put("sign", Signer.sign(params));
        String body = json.encodeToString(new HashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), params);
        TypeVariance variance = TypeVariance.DEFAULT;
        KType responseType = TypeLookup.typeOf(KotlinSupport.createType(TypeLookup.kotlinClassOf(boolean.class)));
        ApiRequest request = new ApiRequest("POST", "https://api.service.example/logic/eventLog.api", responseType);
        request.body = body;
        request.headers = MapUtils.mapOf(new Pair("X-USER", "1"));
        request.onSuccess = new UserCallback(userId, 11);
        // The failure callback gets the event id, ext, user and timestamp of this attempt.
        request.onError = new EventFailureCallback(eventId, ext, userId, currentTimeMillis);
        request.execute();
    }

    public static final Object editEntry(Storage storage, String key, Continuation continuation) {
        // The COROUTINE_SUSPENDED marker must be passed through unchanged so the caller suspends
        // too. Any other completed result is replaced by Unit.
        Object result = storage.edit(key, new RequestCallback(18), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object fold(ContextElement element, Object initial, Function2 operation) {
        Checks.checkParameter("operation", operation);
        // A single element folds as one application of the operation to the initial value and the
        // element.
        return operation.invoke(initial, element);
    }

    public static final String formatDuration(long nanos) {
        // Rounds to the nearest whole unit and right-aligns in six characters. Negative values
        // subtract half a unit so they round away from zero. For example, 1,500,000 ns gives
        // (1500000+500000)/1000000 = 2 " ms", and -1,500,000 ns gives -2 " ms". Values under
        // 999,500 in magnitude stay in µs, and values under 999,500,000 in magnitude go to ms.
        return String.format("%6s", Arrays.copyOf(new Object[]{nanos <= -999500000L ? StringUtils.build(new StringBuilder(), (nanos - 500000000) / 1000000000, " s ") : nanos <= -999500L ? StringUtils.build(new StringBuilder(), (nanos - 500000) / 1000000, " ms") : nanos <= 0L ? StringUtils.build(new StringBuilder(), (nanos - 500) / 1000, " µs") : nanos < 999500L ? StringUtils.build(new StringBuilder(), (nanos + 500) / 1000, " µs") : nanos < 999500000L ? StringUtils.build(new StringBuilder(), (nanos + 500000) / 1000000, " ms") : StringUtils.build(new StringBuilder(), (nanos + 500000000) / 1000000000, " s ")}, 1));
    }

    /**
     * Returns the element only when its key matches, and null otherwise, as a one-entry context
     * lookup.
     */
    public static ContextElement get(ContextElement element, ContextKey key) {
        Checks.checkParameter("key", key);
        if (Checks.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static final int countItems(ItemGroup group) {
        Checks.checkParameter("<this>", group);
        return group.items().size();
    }

    @Override
    public int hashCode() {
        // For kind 14 the hash derives from the simple class name, so all kind-14 instances of one
        // class hash alike.
        switch (this.kind) {
            
            case 14:
                return this.toString().hashCode();
        }
        return super.hashCode();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            
            case 14:
                {
                    Class type = getClass();
                    // Kind 14 prints the Kotlin simple class name, which is null-checked because
                    // anonymous classes have none.
                    String name = TypeLookup.factory.kotlinClass(type).simpleName();
                    Checks.checkNotNull(name);
                    return name;
                }
        }
        return super.toString();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
