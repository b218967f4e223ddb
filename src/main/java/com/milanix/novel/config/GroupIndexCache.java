/*
 * Looks up static groups by id and memoizes each found group's domain and index in two
 * LinkedHashMaps. findGroup scans the domain list in StaticDomainSettings (property index 1) and,
 * on a match, fills both caches. getGroupIndex and resolveImageUrl read the cache first and fall
 * back to findGroup. resolveUrl passes some URLs through unchanged and resolves the rest against
 * the group's domain.
 */
package com.milanix.novel.config;

import kotlin.jvm.internal.Intrinsics;

import com.c.data.StaticDomainList;
import com.c.data.StaticGroupItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import com.B0.LogUtil;

public final class GroupIndexCache implements com.Nc.C {
    public static com.fd.I httpClient;
    public static final GroupIndexCache INSTANCE = new GroupIndexCache();

    public final com.Sc.c jobScope = com.Nc.G.b();
    /**
     * Keyed by group id and filled by cacheGroup. A hit is returned without consulting
     * StaticDomainSettings again.
     */
    public static final LinkedHashMap domainCache = new LinkedHashMap<>();
    public static final LinkedHashMap indexCache = new LinkedHashMap<>();

    public static void cacheGroup(String groupId, StaticGroupItem group) {
        domainCache.put(groupId, group.getDomain());
        indexCache.put(groupId, group.getIndex());
    }
    public static StaticGroupItem findGroup(String groupId) {
        StaticDomainSettings kv = StaticDomainSettings.INSTANCE;
        List<StaticGroupItem> list = ((StaticDomainList) StaticDomainSettings.domainHolder.getValue(kv, StaticDomainSettings.delegatedProperties[1])).getList();
        // Logs the id and the list size on every lookup.
        AppUtils.log("DomainS find " + groupId + " -> " + list.size());
        if (!list.isEmpty()) {
            Iterator<StaticGroupItem> it = list.iterator();
            StaticGroupItem found = null;
            while (it.hasNext()) {
                StaticGroupItem next = it.next();
                // With duplicate ids, the first match in list order wins.
                if (Intrinsics.areEqual(next.getId(), groupId)) {
                    found = next;
                    break;
                }
            }
            if (found != null) {
                cacheGroup(groupId, found);
                return found;
            }
        }
        return null;
    }

    public static Integer getGroupIndex(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Integer ret = (Integer) indexCache.get(groupId);
        // A miss scans the whole list. An id with no matching group caches nothing, so it is
        // scanned again on every call.
        if (ret == null) {
            StaticGroupItem it = findGroup(groupId);
            if (it != null) {
                ret = it.getIndex();
            } else {
                ret = null;
            }
        }
        return ret;
    }

    public static final String resolveImageUrl(String imagePath, String groupId) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        String ret = (String) domainCache.get(groupId);
        if (ret != null) {
            // The result is the cached domain, a slash, and imagePath after com.Jc.r.V0 is
            // applied.
            return LogUtil.concat(ret, "/", com.Jc.r.V0(imagePath, '/'));
        }
        StaticGroupItem it = findGroup(groupId);
        if (it != null) {
            return LogUtil.concat(it.getDomain(), "/", com.Jc.r.V0(imagePath, '/'));
        }
        return null;
    }

    // Absolute http(s) URLs are returned as is; relative paths are resolved against the group's domain
    public static String resolveUrl(String url, String groupId) {
        // A null url or groupId returns null.
        if (!(url == null || groupId == null)) {
            // A non-empty url that com.Jc.z.m0 matches against "http" is returned unchanged.
            // Otherwise an empty url or an empty groupId gives null.
            if (url.length() <= 0 || !com.Jc.z.m0(url, "http", false)) {
                if (url.length() != 0 && groupId.length() != 0) {
                    return resolveImageUrl(url, groupId);
                }
            } else {
                return url;
            }
        }
        return null;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext l() {
        return jobScope.c;
    }
}
