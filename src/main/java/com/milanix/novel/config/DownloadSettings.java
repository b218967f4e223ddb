/*
 * Singleton settings store over MMKV.u("download"). It holds an int downCount (delegate index 0,
 * built with 0) and a String downloadDate (index 1).
 */
package com.milanix.novel.config;

import com.tencent.mmkv.MMKV;

import com.Vc.PropertyDelegate;
import com.M0.MathUtil;

public final class DownloadSettings implements SettingsStore {
    public static final com.zb.v[] delegatedProperties;

    static {
        com.sb.q downCountProperty = new com.sb.q(DownloadSettings.class, "downCount", "getDownCount()I", 0);
        com.sb.E reflectionFactory = com.sb.D.a;
        delegatedProperties = new com.zb.v[]{reflectionFactory.e(downCountProperty),
                MathUtil.propertyRef(DownloadSettings.class, "downloadDate", "getDownloadDate()Ljava/lang/String;", 0, reflectionFactory)};
    }

    public static final DownloadSettings INSTANCE = new DownloadSettings();
    /**
     * Created eagerly when the class loads, unlike the lazy stores in DomainSettings and
     * StaticDomainSettings.
     */
    public static final MMKV downloadStore = MMKV.u("download");
    public static final PropertyDelegate downCount;
    public static final PropertyDelegate downloadDate;

    @Override
    public final MMKV getKv() {
        return downloadStore;
    }

    static {
        downCount = KvDelegates.intDelegate(0);
        downloadDate = new PropertyDelegate(StringGetter.INSTANCE, StringSetter.INSTANCE, "", 1);
    }
}
