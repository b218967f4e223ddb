/*
 * Static entry points to one shared KeyedEventBus. observeEvent registers a callback under a
 * string key and creates that key's VersionedLiveData the first time the key is used. postEvent
 * dispatches only to a VersionedLiveData already stored under the key.
 */
package com.alvovia;

import kotlin.jvm.internal.Intrinsics;

import com.callback.ReplyCallback;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ConcurrentHashMap;

public abstract class EventBusKt {
    public static final KeyedEventBus bus = new KeyedEventBus();

    public static final void postEvent(String key) {
        KeyedEventBus eventBus = bus;
        VersionedLiveData liveData = (VersionedLiveData) ((ConcurrentHashMap) eventBus.byKey.getValue()).get(key);
        // Nothing is stored under a key until some observeEvent call has used it, so posting
        // before that does nothing.
        if (liveData == null) {
            return;
        }
        // The key string itself is the value that gets dispatched.
        liveData.dispatchValue(key);
    }

    public static final void observeEvent(LifecycleOwner owner, String key, Function1 block) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        KeyedEventBus eventBus = bus;
        ConcurrentHashMap map = (ConcurrentHashMap) eventBus.byKey.getValue();
        Object liveData = map.get(key);
        if (liveData == null) {
            liveData = new VersionedLiveData();
            // With putIfAbsent, two threads registering a new key at the same time share whichever
            // instance was stored first.
            Object existing = map.putIfAbsent(key, liveData);
            if (existing != null) {
                liveData = existing;
            }
        }
        ((VersionedLiveData) liveData).e(owner, new ReplyCallback(block, 3));
    }
}
