/*
 * A Function0 whose invoke() returns a different object, chosen by the index given at
 * construction, so one class can back many lazy holders: AppDefaults uses 1, DomainSettings 0 and
 * StaticDomainSettings 2. Results include MMKV stores, com.fd.I instances built from a com.fd.H
 * builder, adapters over ApplicationHolder.comicBinders(), a shared ComicDb, and Unit for cases
 * that only run code. Case 11 and the final ComicDb branch keep their result in a static field and
 * reuse it. The other cases compute their value again on each invoke.
 */
package com.milanix.novel.config;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.milanix.novel.comic.data.CommentReply;
import com.milanix.novel.comic.ui.comment.CommentItemView;
import com.milanix.novel.comic.ui.comment.CommentReplySubView;
import com.iget.datareporter.DataReporter;
import com.belvalix.lib.comic.db.ComicDb;
import com.tencent.mmkv.MMKV;

import com.interceptors.HttpInterceptorLambda;
import com.adapter.CommentAdapter;
import com.adapter.ServiceAdapter;
import com.itemtype.ViewItemType;
import com.config.AppConfig2;
import com.config.ApplicationHolder;
import com.ub.AppGlobals;
import com.k3.DbLock;

import java.net.Proxy;
import java.util.ArrayList;

public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction and chooses the branch. Any index not matched explicitly reaches the
     * ComicDb branch.
     */
    public final int index;

    public ProviderFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            // Case 0 is the store DomainSettings reads through mmkvLazy.
            return MMKV.u("domains");
        }
        if (i == 1) {
            // Case 1 passes Proxy.NO_PROXY to the builder. Cases 11 and 28 do not.
            com.fd.H httpClientBuilder = new com.fd.H();
            httpClientBuilder.b(Proxy.NO_PROXY);
            com.fd.s proxyConfig = AppUtils.dns;
            // Falls back to com.fd.s.m_2 while AppUtils.dns is null.
            httpClientBuilder.a(proxyConfig == null ? com.fd.s.m_2 : proxyConfig);
            // Cases 1 and 28 apply com.zb.H.c to the builder before building. Case 11 does not.
            com.zb.H.c(httpClientBuilder);
            return new com.fd.I(httpClientBuilder);
        } else if (i == 2) {
            // Case 2 is the store StaticDomainSettings reads through mmkvLazy.
            return MMKV.u("groups");
        } else {
            if (i == 3) {
                // Cases 3, 17, 18 and 23 all return MMKV.j().
                return MMKV.j();
            }
            if (i == 4) {
                return MMKV.u("videoPlugin");
            }
            if (i != 5) {
                if (i == 6) {
                    // Case 6 builds a CommentAdapter whose item type maps CommentReply to
                    // CommentReplySubView with a reply delegate.
                    return new CommentAdapter(new ViewItemType(CommentReply.class, CommentReplySubView.class, new CommentItemView.ReplyDelegate()));
                } else if (i == 7) {
                    // Cases 7, 13, 22 and 26 return Unit without doing anything else.
                    return Unit.INSTANCE;
                } else if (i == 8) {
                    // Cases 8, 15 and 21 evaluate the same expression against AppConfig2's
                    // context.
                    return com.va.e.c(AppConfig2.getContext()).m();
                } else if (i == 9) {
                    // Cases 9, 10, 14, 19, 20, 24 and 25 each create a new ServiceAdapter over the
                    // comic binders on every invoke.
                    return new ServiceAdapter(ApplicationHolder.comicBinders());
                } else if (i == 10) {
                    return new ServiceAdapter(ApplicationHolder.comicBinders());
                } else {
                    if (i == 11) {
                        // Case 11 reuses AppGlobals.cachedClient. It builds one only when the
                        // field is null and stores it, so later calls get the same instance while
                        // the field stays set.
                        com.fd.I httpClient = AppGlobals.cachedClient;
                        if (httpClient == null) {
                            com.fd.H httpClientBuilder2 = new com.fd.H();
                            com.fd.s proxyConfig2 = AppUtils.dns;
                            httpClientBuilder2.a(proxyConfig2 == null ? com.fd.s.m_2 : proxyConfig2);
                            HttpInterceptorLambda interceptor = new HttpInterceptorLambda(0);
                            // Both interceptors go into the builder's d list in order, 0 then 1.
                            ArrayList arrayList = httpClientBuilder2.d;
                            arrayList.add(interceptor);
                            arrayList.add(new HttpInterceptorLambda(1));
                            httpClient = AppGlobals.cachedClient = new com.fd.I(httpClientBuilder2);
                        }
                        return httpClient;
                    } else if (i == 12) {
                        // Case 12 returns a boxed Boolean true.
                        return true;
                    } else {
                        if (i == 13) {
                            return Unit.INSTANCE;
                        } else if (i == 14) {
                            return new ServiceAdapter(ApplicationHolder.comicBinders());
                        } else if (i == 15) {
                            return com.va.e.c(AppConfig2.getContext()).m();
                        } else if (i == 16) {
                            // Case 16 opens the "comic" store.
                            return MMKV.u("comic");
                        } else {
                            if (i == 17) {
                                return MMKV.j();
                            } else if (i == 18) {
                                return MMKV.j();
                            } else if (i == 19) {
                                return new ServiceAdapter(ApplicationHolder.comicBinders());
                            } else if (i == 20) {
                                return new ServiceAdapter(ApplicationHolder.comicBinders());
                            } else if (i == 21) {
                                return com.va.e.c(AppConfig2.getContext()).m();
                            } else if (i == 22) {
                                return Unit.INSTANCE;
                            } else if (i == 23) {
                                return MMKV.j();
                            } else {
                                if (i == 24) {
                                    return new ServiceAdapter(ApplicationHolder.comicBinders());
                                }
                                if (i == 25) {
                                    return new ServiceAdapter(ApplicationHolder.comicBinders());
                                }
                                if (i == 26) {
                                    return Unit.INSTANCE;
                                } else if (i == 27) {
                                    DataReporter dataReporter = ReportHelper.reporter;
                                    // A reporter that has not been set is skipped. The result is
                                    // Unit.INSTANCE either way.
                                    if (dataReporter != null) {
                                        dataReporter.reaWaken();
                                    }
                                    return Unit.INSTANCE;
                                } else if (i != 28) {
                                    // Every index outside 0 to 28, including negative ones, lands
                                    // here. The field is read once without the lock, and the lock
                                    // is taken only when it is null.
                                    DbLock dbLock = ComicDb.lock;
                                    Context context = AppGlobals.appContext;
                                    if (context != null) {
                                        ComicDb comicDb = ComicDb.instance;
                                        if (comicDb == null) {
                                            synchronized (dbLock) {
                                                // Checked again under the lock, so only one thread builds it.
                                                if (ComicDb.instance != null) {
                                                    return ComicDb.instance;
                                                }
                                                // Builds from the application context rather than
                                                // the stored context itself, under the name
                                                // "comicDb".
                                                Context applicationContext = context.getApplicationContext();
                                                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                comicDb = (ComicDb) com.ea.m.t(applicationContext, ComicDb.class, "comicDb").build();
                                                ComicDb.instance = comicDb;
                                            }
                                        }
                                        // Returns either the instance that already existed or the
                                        // one just built.
                                        return comicDb;
                                    }
                                    // With no app context, the uninitialized "comicApp" exception is thrown.
                                    // If that call returns, throw null raises a
                                    // NullPointerException.
                                    Intrinsics.throwUninitializedPropertyAccessException("comicApp");
                                    throw null;
                                } else {
                                    // Case 28 configures like case 11 and also applies com.zb.H.c.
                                    // Nothing is cached, so each invoke builds a new client.
                                    com.fd.H httpClientBuilder3 = new com.fd.H();
                                    com.fd.s proxyConfig3 = AppUtils.dns;
                                    httpClientBuilder3.a(proxyConfig3 == null ? com.fd.s.m_2 : proxyConfig3);
                                    com.zb.H.c(httpClientBuilder3);
                                    HttpInterceptorLambda interceptor = new HttpInterceptorLambda(0);
                                    ArrayList arrayList = httpClientBuilder3.d;
                                    arrayList.add(interceptor);
                                    arrayList.add(new HttpInterceptorLambda(1));
                                    return new com.fd.I(httpClientBuilder3);
                                }
                            }
                        }
                    }
                }
            } else {
                // Case 5 opens the "unlock" store.
                return MMKV.u("unlock");
            }
        }
    }
}
