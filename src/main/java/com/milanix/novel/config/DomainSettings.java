/*
 * Singleton key-value settings store backed by the MMKV instance that ProviderFactory case 0
 * produces through mmkvLazy. Each stored value is a PropertyDelegate or PolymorphicHolder field,
 * and every read or write must pass the matching delegatedProperties entry: 1 lastCache, 2
 * lastLogic, 4 lastTxtDomain, 6 txtLocal, 7 txtRemote, 8 lineList, 9 lastLineId. LineManager and
 * GroupIndexCache reach these entries by those numeric indexes.
 */
package com.milanix.novel.config;

import kotlin.jvm.internal.Intrinsics;

import com.c.data.DomainTxtList;
import com.c.data.LineList;
import com.tencent.mmkv.MMKV;

import com.Vc.PropertyDelegate;
import com.bd.PolymorphicHolder;
import com.ub.AppGlobals;
import com.M0.MathUtil;

public final class DomainSettings implements SettingsStore {
    /**
     * The order of this array is fixed by the indexes callers pass. Inserting or reordering an
     * entry would shift every numeric index used with the delegates.
     */
    public static final com.zb.v[] delegatedProperties;

    static {
        com.sb.q sbGameProperty = new com.sb.q(DomainSettings.class, "sbGame", "getSbGame()Ljava/util/Set;", 0);
        com.sb.E reflectionFactory = com.sb.D.a;
        delegatedProperties = new com.zb.v[]{reflectionFactory.e(sbGameProperty),
                MathUtil.propertyRef(DomainSettings.class, "lastCache", "getLastCache()Ljava/lang/String;", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "lastLogic", "getLastLogic()Ljava/lang/String;", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "lastGame", "getLastGame()Ljava/lang/String;", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "lastTxtDomain", "getLastTxtDomain()Ljava/lang/String;", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "lastTxtTime", "getLastTxtTime()J", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "txtLocal", "getTxtLocal()Lcom/c/data/DomainTxtList;", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "txtRemote", "getTxtRemote()Lcom/c/data/DomainTxtList;", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "lineList", "getLineList()Lcom/c/data/LineList;", 0, reflectionFactory),
                MathUtil.propertyRef(DomainSettings.class, "lastLineId", "getLastLineId()Ljava/lang/String;", 0, reflectionFactory)};
    }

    /**
     * Static initializers run in source order, so the delegate fields below stay null until the
     * second static block has finished.
     */
    public static final DomainSettings INSTANCE = new DomainSettings();
    public static final com.cb.v mmkvLazy = AppGlobals.lazy(new ProviderFactory(0));
    public static final PropertyDelegate lastCache;
    public static final PropertyDelegate lastTxtDomain;
    public static final PropertyDelegate lastLineId;
    public static final PolymorphicHolder lineList;
    public static final PropertyDelegate lastLogic;
    public static final PolymorphicHolder txtLocal;
    public static final PolymorphicHolder txtRemote;

    @Override
    public final MMKV getKv() {
        // The lazy holder supplies the MMKV instance from ProviderFactory(0).
        return (MMKV) mmkvLazy.getValue();
    }

    static {
        Intrinsics.checkNotNullParameter(com.eb.A.INSTANCE, "default");
        StringSetGetter getter = StringSetGetter.INSTANCE;
        StringSetSetter setter = StringSetSetter.INSTANCE;
        Intrinsics.checkNotNullParameter(getter, "get");
        Intrinsics.checkNotNullParameter(setter, "set");
        // lastCache and lastLogic are the entries selectLine writes as https URLs.
        lastCache = KvDelegates.stringDelegate();
        lastLogic = KvDelegates.stringDelegate();
        KvDelegates.stringDelegate();
        lastTxtDomain = KvDelegates.stringDelegate();
        KvDelegates.longDelegate();
        Class<DomainTxtList> cls = DomainTxtList.class;
        // Each holder gets the stored class and a new default-constructed instance of it.
        txtLocal = new PolymorphicHolder(cls, new DomainTxtList());
        Class<DomainTxtList> cls2 = DomainTxtList.class;
        txtRemote = new PolymorphicHolder(cls2, new DomainTxtList());
        Class<LineList> cls3 = LineList.class;
        lineList = new PolymorphicHolder(cls3, new LineList());
        lastLineId = KvDelegates.stringDelegate();
    }

    public final String getLastCache() {
        // Index 1 is the lastCache property reference, which pairs with this delegate.
        return (String) lastCache.getValue(this, delegatedProperties[1]);
    }
}
