package com.quabeno;

import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.Ic.n;
import com.Jc.r;
import com.adapter.ServiceAdapter;
import com.anim.ViewAnimUtils;
import com.milanix.novel.book.ui.reader.db.BookDb;
import com.itemtype.ItemViewType;
import com.ixleza.CallbackSet;
import kotlin.Unit;
import com.cb.o;
import com.cb.v;
import com.cd.A;
import com.cd.g;
import com.cd.x;
import com.common.ui.widget.LikeLayout;
import com.common.ui.widget.SimpleComicList;
import com.common.ui.widget.SimpleList;
import com.common.ui.widget.SimpleMovieList;
import com.common.ui.widget.SimpleVideoList;
import com.config.AppConfig2;
import com.config.ApplicationHolder;
import com.cpu.CpuInfo;
import com.ea.m;
import com.eb.C;
import com.factory.LazyFactory;
import com.fd.I;
import com.fd.s;
import com.logging.AppLog;
import com.milanix.novel.config.AppUtils;
import com.pd.l;
import com.prefs.DeviceParams;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;
import com.version.VersionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Each taskId selects one initializer; ids without a case, such as 29, fall to the default branch,
 * which logs and returns Unit.INSTANCE.
 */
public final class AppInitTask implements Function0 {
    /**
     * Fixed at construction. Each invoke repeats the same task, so tasks that construct objects
     * return a new one on every call.
     */
    public final int taskId;

    public AppInitTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        try {
            // Fallback DNS for tasks 3 and 4 when AppUtils.dns is null.
            s systemDns = s.m_2;
            // Returned by tasks that only run side effects.
            Object done = Unit.INSTANCE;
            switch (this.taskId) {
                case 0:
                    return AppContext.getApp().getPackageName();
                case 1:
                    return VersionUtils.getVersionName(AppContext.getApp());
                case 2:
                    // Joins package and version with slashes, then "0.2.0", a space and the
                    // http.agent property. With package p, version 1.4 and agent A this gives
                    // "p/1.4/0.2.0 A". If the property is unset, string concatenation appends
                    // "null".
                    return AppContext.getApp().getPackageName() + '/' + VersionUtils.getVersionName(AppContext.getApp()) + '/' + "0.2.0" + ' ' + System.getProperty("http.agent");
                case 3: {
                    com.fd.H builder = new com.fd.H();
                    Application app = AppContext.app;
                    builder.b(Proxy.NO_PROXY);
                    s dns = AppUtils.dns;
                    // Uses the custom DNS from AppUtils.dns when it is set, otherwise the default
                    // s.m_2.
                    if (dns == null) {
                        dns = systemDns;
                    }
                    builder.a(dns);
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    // x, y and z all take the same com.hd.b_2.b(2L) value.
                    builder.x = com.hd.b_2.b(2L);
                    builder.y = com.hd.b_2.b(2L);
                    builder.z = com.hd.b_2.b(2L);
                    builder.f = false;
                    com.ub.a.f(builder);
                    return new I(builder);
                }
                case 4: {
                    com.fd.H builder = new com.fd.H();
                    Application app = AppContext.app;
                    builder.b(Proxy.NO_PROXY);
                    s dns = AppUtils.dns;
                    if (dns == null) {
                        dns = systemDns;
                    }
                    builder.a(dns);
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    builder.x = com.hd.b_2.b(2L);
                    builder.y = com.hd.b_2.b(2L);
                    builder.z = com.hd.b_2.b(2L);
                    builder.f = false;
                    com.ub.a.f(builder);
                    return new I(builder);
                }
                case 5:
                    // Tasks 5 and 12 differ only in the CallbackSet id passed to
                    // LazyFactory.create.
                    return LazyFactory.create(new CallbackSet(26));
                case 6:
                    // Tasks 6, 7, 9 and 20 all return the single AppContext.storage built in
                    // AppContext's static block.
                    return AppContext.storage;
                case 7:
                    return AppContext.storage;
                case 8: {
                    // Collects the wanted "key: value" entries of /proc/cpuinfo.
                    List keys = CpuInfo.keys;
                    Intrinsics.checkNotNullParameter(keys, "keys");
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // If the file is missing, the map stays empty and CpuInfo.info is still
                    // replaced, with an empty map.
                    File file = new File("/proc/cpuinfo");
                    if (file.exists()) {
                        Charset charset = com.Jc.a.a;
                        Intrinsics.checkNotNullParameter(charset, "charset");
                        ArrayList lines = new ArrayList();
                        // Every line is read into the list first, so the file is closed before any
                        // parsing starts.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
                        try {
                            Iterator it = new com.Ic.a(new n(bufferedReader, 6)).iterator();
                            while (it.hasNext()) {
                                String line = (String) it.next();
                                Intrinsics.checkNotNullParameter(line, "it");
                                lines.add(line);
                            }
                        } catch (Throwable th) {
                            // On failure, l.j gets the reader and the throwable, and the throwable
                            // still propagates.
                            try {
                                throw th;
                            } finally {
                                l.j(bufferedReader, th);
                            }
                        }
                        // This close runs only on the success path; the catch above covers the
                        // failing one.
                        bufferedReader.close();
                        Iterator it2 = lines.iterator();
                        while (it2.hasNext()) {
                            String line = (String) it2.next();
                            if (line.length() != 0) {
                                ArrayList parts = new ArrayList();
                                // Each pass stores the text before separator when it is non-empty,
                                // then continues two characters past it. A result of -1 ends the
                                // loop and keeps any remaining text. For a 17-character line where
                                // r.w0 reports 10, parts gets characters 0 to 9 and the loop
                                // continues on the last 5. A line that equals ": " adds nothing.
                                if (line.length() != 0 && !line.equals(": ")) {
                                    while (true) {
                                        int separator = r.w0(line, ": ", 0, false, 6);
                                        if (separator == -1) {
                                            if (line.length() > 0) {
                                                parts.add(line);
                                            }
                                            break;
                                        }
                                        if (separator != 0) {
                                            String substring = line.substring(0, separator);
                                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                            parts.add(substring);
                                        }
                                        line = line.substring(separator + 2);
                                        Intrinsics.checkNotNullExpressionValue(line, "substring(...)");
                                    }
                                }
                                if (!parts.isEmpty()) {
                                    String key = r.S0((String) parts.get(0)).toString();
                                    // Keeps only keys listed in CpuInfo.keys that also have a
                                    // second part. A repeated key overwrites its value but keeps
                                    // the position from its first insertion in the LinkedHashMap.
                                    if (key.length() > 0 && keys.contains(key) && parts.size() > 1) {
                                        linkedHashMap.put(key, r.S0((String) parts.get(1)).toString());
                                    }
                                }
                            }
                        }
                    }
                    // Published even when empty; the task itself returns Unit.
                    CpuInfo.info = linkedHashMap;
                    return done;
                }
                case 9:
                    return AppContext.storage;
                case 10: {
                    // Reading this non-constant static field makes sure DeviceParams is
                    // initialized; the task returns "".
                    v lazyStore = DeviceParams.lazyStore;
                    return "";
                }
                case 11: {
                    // Starts the device-info map. It holds brand, model, a fixed type "phone",
                    // screen size and orientation from system resources, OS name, release and SDK
                    // level, the comma-joined ABIs, android_id, a stored uuid and gaid.
                    o brand = new o("brand", Build.MANUFACTURER);
                    o model = new o("model", Build.MODEL);
                    o type = new o("type", "phone");
                    o resolutionX = new o("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
                    o resolutionY = new o("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
                    o orientation = new o("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation));
                    o osName = new o("osName", "android");
                    o osVersion = new o("osVersion", Build.VERSION.RELEASE);
                    o osLevel = new o("osLevel", String.valueOf(Build.VERSION.SDK_INT));
                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    Intrinsics.checkNotNullExpressionValue(supportedAbis, "SUPPORTED_ABIS");
                    o abi = new o("abi", com.eb.o.q1(supportedAbis, ",", null, null, null, 62));
                    v lazyStore = DeviceParams.lazyStore;
                    String string = Settings.Secure.getString(AppContext.getApp().getContentResolver(), "android_id");
                    // getString can return null; an empty string is sent instead.
                    if (string == null) {
                        string = "";
                    }
                    o androidId = new o("androidId", string);
                    // The uuid is generated only when r.y0 rejects the stored value, and it is
                    // then saved under mUuid. Later calls therefore send the same value.
                    String uuid = (String) DeviceParams.store().get("mUuid", "", null);
                    if (r.y0(uuid)) {
                        uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                        DeviceParams.store().put("mUuid", uuid);
                    }
                    o uuidPair = new o("uuid", uuid);
                    String gaid = (String) DeviceParams.gaid.getValue();
                    Map params = C.e0(brand, model, type, resolutionX, resolutionY, orientation, osName, osVersion, osLevel, abi, androidId, uuidPair, new o("gaid", gaid));
                    String json = new JSONObject(params).toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    // Uses com.Jc.a.a, the same charset used above to read /proc/cpuinfo.
                    byte[] bytes = json.getBytes(com.Jc.a.a);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // Flag 2 is Base64.NO_WRAP, so the JSON comes back as a single line with no
                    // line breaks.
                    return Base64.encodeToString(bytes, 2);
                }
                case 12:
                    return LazyFactory.create(new CallbackSet(29));
                case 13: {
                    Context applicationContext = AppConfig2.get().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Builds the database named "bookDb" from AppConfig2's application context;
                    // each call runs build again.
                    return (BookDb) m.t(applicationContext, BookDb.class, "bookDb").build();
                }
                case 14: {
                    // Reading this non-constant static field makes sure ViewAnimUtils is
                    // initialized; the task returns Unit.
                    v lazyInstance = ViewAnimUtils.lazyInstance;
                    return done;
                }
                case 15: {
                    int mode = LikeLayout.DEFAULT_MODE;
                    return done;
                }
                case 16: {
                    int mode = SimpleComicList.DEFAULT_MODE;
                    // Tasks 16 to 19, 27 and 28 each wrap a binder list in a new ServiceAdapter.
                    // Tasks 17, 27 and 28 all use listBinders.
                    return new ServiceAdapter(ApplicationHolder.comicBinders());
                }
                case 17: {
                    int mode = SimpleList.DEFAULT_MODE;
                    return new ServiceAdapter(ApplicationHolder.listBinders());
                }
                case 18: {
                    int mode = SimpleMovieList.DEFAULT_MODE;
                    return new ServiceAdapter(ApplicationHolder.movieBinders());
                }
                case 19: {
                    int mode = SimpleVideoList.DEFAULT_MODE;
                    // videoBinders is a collection, so it is copied into an ItemViewType array for
                    // the adapter.
                    return new ServiceAdapter((ItemViewType[]) ApplicationHolder.videoBinders.toArray(new ItemViewType[0]));
                }
                case 20:
                    return AppContext.storage;
                case 21:
                    // Tasks 21 to 25 return the static b fields of A, t, r, x and g without
                    // building anything.
                    return A.b;
                case 22:
                    return com.cd.t.b;
                case 23:
                    return com.cd.r.b;
                case 24:
                    return x.b;
                case 25:
                    return g.b;
                case 26:
                    return MMKV.j();
                case 27:
                    return new ServiceAdapter(ApplicationHolder.listBinders());
                case 28:
                    return new ServiceAdapter(ApplicationHolder.listBinders());
                default:
                    // Negative ids land here too.
                    AppLog.log("dbClean init");
                    return done;
            }
        } catch (Throwable th) {
            // Keeps checked exceptions, such as the one FileInputStream throws in task 8,
            // unwrapped even though invoke does not declare them.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. The cast is unchecked at run time,
        // so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
