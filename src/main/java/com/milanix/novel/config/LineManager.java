/*
 * Chooses and persists the current server line, using values stored in DomainSettings.
 * getDomainList alternates between the remote and local domain lists through the firstLoad flag.
 * getCurrentLine finds lastLineId in the saved line list, and selectLine stores a line's id plus
 * its cache and logic hosts as https URLs. decodeLine and parseLine turn an encoded record of
 * comma-separated fields into a LineItem. check resolves and requests the stored logic URL and
 * tells the caller whether to switch.
 */
package com.milanix.novel.config;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Base64;

import com.c.NativeUtil;
import com.c.data.DomainTxtList;
import com.c.data.LineItem;
import com.c.data.LineList;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import com.G4.DefaultSupplier;
import com.alvovia.VersionedLiveData;
import com.M0.MathUtil;
import com.B0.LogUtil;

public final class LineManager {

    /**
     * check skips the request when this is null.
     */
    public static okhttp3.OkHttpClient client;
    public static String cachedCode;
    public static String cachedName;
    public static Function2 lazyDefault;
    /**
     * True means the next getDomainList call may return the remote list. Every call flips or
     * resets it.
     */
    public static boolean firstLoad;

    static {
        new VersionedLiveData();
        lazyDefault = new DefaultSupplier(18);
        firstLoad = true;
    }

    // Alternates between the remote domain list and the local one
    public static final List getDomainList() {
        DomainSettings kv = DomainSettings.INSTANCE;
        // Trace with a non-empty remote list: successive calls return remote, local, remote,
        // local. With an empty remote list, every call returns local and firstLoad stays true.
        if (!((DomainTxtList) DomainSettings.txtRemote.getValue(kv, DomainSettings.delegatedProperties[7])).getList().isEmpty() && firstLoad) {
            firstLoad = false;
            return ((DomainTxtList) DomainSettings.txtRemote.getValue(kv, DomainSettings.delegatedProperties[7])).getList();
        } else {
            firstLoad = true;
            return ((DomainTxtList) DomainSettings.txtLocal.getValue(kv, DomainSettings.delegatedProperties[6])).getList();
        }
    }

    public static LineItem getCurrentLine() {
        DomainSettings kv = DomainSettings.INSTANCE;
        List<LineItem> lineList = ((LineList) DomainSettings.lineList.getValue(kv, DomainSettings.delegatedProperties[8])).getList();
        String lastLineId = (String) DomainSettings.lastLineId.getValue(kv, DomainSettings.delegatedProperties[9]);
        // An empty list or an unset id gives null, and so does an id that matches no item.
        if (lineList.isEmpty() || lastLineId == null || lastLineId.length() == 0) {
            return null;
        }
        Iterator<LineItem> it = lineList.iterator();
        LineItem found = null;
        while (it.hasNext()) {
            LineItem next = it.next();
            // The first item with a matching id wins.
            if (Intrinsics.areEqual(next.getId(), lastLineId)) {
                found = next;
                break;
            }
        }
        return found;
    }

    public static LineItem currentLine() {
        return getCurrentLine();
    }

    public static void selectLine(LineItem lineItem) {
        Intrinsics.checkNotNullParameter(lineItem, "line");
        String id = lineItem.getId();
        DomainSettings domainSettings = DomainSettings.INSTANCE;
        // The id is saved even when cache or logic is empty. An empty host leaves the previously
        // stored URL in place.
        DomainSettings.lastLineId.setValue(domainSettings, DomainSettings.delegatedProperties[9], id);
        if (lineItem.getCache().length() > 0) {
            String cacheUrl = MathUtil.concat("https://", lineItem.getCache());
            DomainSettings.lastCache.setValue(domainSettings, DomainSettings.delegatedProperties[1], cacheUrl);
        }
        if (lineItem.getLogic().length() > 0) {
            String logicUrl = MathUtil.concat("https://", lineItem.getLogic());
            DomainSettings.lastLogic.setValue(domainSettings, DomainSettings.delegatedProperties[2], logicUrl);
        }
    }

    /**
     * The input is decoded as Base64 (NO_WRAP), then passed through NativeUtil.decode.
     * Empty input, a null decode result or any exception yields null, and exceptions are logged.
     */
    public static LineItem decodeLine(String encoded) {
        // length() runs outside the try, so a null input throws instead of returning null.
        int length = encoded.length();
        try {
            if (length != 0) {
                Charset charset = com.Jc.a.a;
                // The same charset encodes the input here and decodes the result below.
                byte[] bytes = encoded.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] decoded = NativeUtil.decode(Base64.decode(bytes, Base64.NO_WRAP));
                if (decoded != null) {
                    return parseLine(new String(decoded, charset));
                }
            }
            return null;
        } catch (Exception e) {
            LogUtil.log("Line ======>>>>>>  code err ", e.getMessage());
            return null;
        }
    }

    public static LineItem parseLine(String line) {
        if (line.length() == 0) {
            return null;
        }
        // The parts are produced with the "," delimiter. Fields 0 to 3 become the LineItem
        // arguments, and any extra fields are ignored.
        List parts = com.Jc.r.I0(line, new String[]{","});
        // For example, "a,b,c" has 3 parts and gives null.
        if (parts.size() < 4) {
            return null;
        }
        return new LineItem((String) parts.get(0), (String) parts.get(1), (String) parts.get(2), (String) parts.get(3));
    }

    /**
     * The splash's check of the way to the server: -1 when the chosen DoH cannot resolve the API
     * host (another must be chosen), 1 when the current line does not answer and there are other
     * lines to choose from, 0 to go on with the current line (or with none to choose instead).
     */
    public static int check(boolean checkDns, boolean ping) {
        DomainSettings kv = DomainSettings.INSTANCE;
        String logic = (String) DomainSettings.lastLogic.getValue(kv, DomainSettings.delegatedProperties[2]);
        // HttpUrl.parse returns null for text it cannot parse, and then both the DNS check and the
        // ping are skipped.
        okhttp3.HttpUrl url = logic == null ? null : okhttp3.HttpUrl.parse(logic);
        if (checkDns && AppUtils.dns != null && url != null) {
            try {
                // Any IOException from the lookup returns -1 before any ping.
                AppUtils.dns.lookup(url.host());
            } catch (java.io.IOException e) {
                return -1;
            }
        }
        // Without a ping, a failed DNS check is the only way to get a non-zero result.
        if (!ping) {
            return 0;
        }
        if (url != null && client != null) {
            // Any response, whatever its status code, counts as up. try-with-resources closes the
            // response.
            try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                return 0;
            } catch (java.io.IOException e) {
                // A failed request is logged and falls through to the line-list test.
                AppUtils.log("line " + logic + " is down: " + e.getMessage());
            }
        }
        // Reached when the request failed or could not be made. For example, a null client with
        // three saved lines returns 1.
        return ((LineList) DomainSettings.lineList.getValue(kv, DomainSettings.delegatedProperties[8])).getList().isEmpty() ? 0 : 1;
    }
}
