package com.alvovia;

import kotlin.jvm.internal.Intrinsics;
import com.z1.I;

/** Skips values dispatched before this observer was registered. */
public final class VersionObserver implements I {
    public final I observer;
    public final VersionedLiveData liveData;
    public int lastVersion;

    /**
     * The outer instance is only null-checked and is not stored.
     */
    public VersionObserver(VersionedLiveData outer, I observer, VersionedLiveData liveData) {
        Intrinsics.checkNotNullParameter(outer, "this$0");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        this.observer = observer;
        this.liveData = liveData;
        lastVersion = liveData.version;
    }

    @Override
    public final void b(Object obj) {
        // For example, built at version 2: a b call while the version is still 2 is dropped, and
        // after dispatchValue raises it to 3 the call is forwarded and lastVersion becomes 3.
        int last = lastVersion;
        int current = liveData.version;
        if (last < current) {
            lastVersion = current;
            observer.b(obj);
        }
    }
}
