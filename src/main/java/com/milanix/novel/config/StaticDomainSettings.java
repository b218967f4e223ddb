/*
 * Singleton settings store over the MMKV instance from ProviderFactory case 2. It holds two
 * parcelable values: a StaticGroupList at property index 0 and a StaticDomainList at index 1.
 * Getters read through the PolymorphicHolder fields, and setters write with
 * PolymorphicHolder.putParcelable, each passing the matching delegatedProperties entry.
 * GroupIndexCache reads the domain list directly, through domainHolder and index 1.
 */
package com.milanix.novel.config;

import com.c.data.StaticDomainList;
import com.c.data.StaticGroupList;
import com.tencent.mmkv.MMKV;

import com.bd.PolymorphicHolder;
import com.ub.AppGlobals;
import com.M0.MathUtil;

public final class StaticDomainSettings implements SettingsStore {
    /**
     * The entry order defines indexes 0 and 1, which the getters, the setters and GroupIndexCache
     * depend on.
     */
    public static final com.zb.v[] delegatedProperties;

    static {
        com.sb.q groupListProperty = new com.sb.q(StaticDomainSettings.class, "staticGroupList", "getStaticGroupList()Lcom/c/data/StaticGroupList;", 0);
        com.sb.E reflectionFactory = com.sb.D.a;
        delegatedProperties = new com.zb.v[]{reflectionFactory.e(groupListProperty),
                MathUtil.propertyRef(StaticDomainSettings.class, "staticDomainList", "getStaticDomainList()Lcom/c/data/StaticDomainList;", 0, reflectionFactory)};
    }

    public static final StaticDomainSettings INSTANCE = new StaticDomainSettings();
    public static final com.cb.v mmkvLazy = AppGlobals.lazy(new ProviderFactory(2));
    public static final PolymorphicHolder groupHolder;
    /**
     * Both holders are assigned in the later static block, after INSTANCE and mmkvLazy exist.
     */
    public static final PolymorphicHolder domainHolder;

    @Override
    public final MMKV getKv() {
        return (MMKV) mmkvLazy.getValue();
    }
    public final StaticGroupList getStaticGroupList() {
        com.zb.v property = delegatedProperties[0];
        return (StaticGroupList) groupHolder.getValue(this, property);
    }
    static {
        Class<StaticGroupList> cls = StaticGroupList.class;
        // Each holder gets the stored class and a new default-constructed instance of it.
        groupHolder = new PolymorphicHolder(cls, new StaticGroupList());
        Class<StaticDomainList> cls2 = StaticDomainList.class;
        domainHolder = new PolymorphicHolder(cls2, new StaticDomainList());
    }

    /**
     * Same result as getStaticGroupList.
     */
    public final StaticGroupList getGroups() {
        return getStaticGroupList();
    }

    public final void setGroups(StaticGroupList groups) {
        // Writes under index 0, the same property getStaticGroupList reads, so a later get can see
        // the new list.
        PolymorphicHolder.putParcelable(this, delegatedProperties[0], groups);
    }

    public final StaticDomainList getStaticDomains() {
        return (StaticDomainList) domainHolder.getValue(this, delegatedProperties[1]);
    }

    public final void setStaticDomains(StaticDomainList domains) {
        // Writes under index 1, the property GroupIndexCache.findGroup scans.
        PolymorphicHolder.putParcelable(this, delegatedProperties[1], domains);
    }
}
