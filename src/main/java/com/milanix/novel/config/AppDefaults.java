/*
 * Holds two shared static values: a lazy holder built from ProviderFactory case 1, and a list
 * constant.
 */
package com.milanix.novel.config;

import java.util.List;

import com.ub.AppGlobals;

public abstract class AppDefaults {

    public static final com.cb.v httpClientLazy = AppGlobals.lazy(new ProviderFactory(1));
    public static List emptyList = com.eb.y.INSTANCE;

}
