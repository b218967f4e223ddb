/*
 * E subclass that counts dispatches in version and wraps every observer passed to e or f in a
 * VersionObserver, so each observer compares its own last seen version with this counter.
 */
package com.alvovia;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import com.z1.E;
import com.z1.I;
import androidx.lifecycle.LifecycleOwner;

public final class VersionedLiveData extends E {
    /**
     * Starts at -1, so the first dispatchValue makes it 0.
     */
    public int version = -1;

    @Override
    public final void e(LifecycleOwner lifecycleOwner, I observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        super.e(lifecycleOwner, new VersionObserver(this, observer, this));
    }

    @Override
    public final void f(I observer) {
        super.f(new VersionObserver(this, observer, this));
    }

    public final void dispatchValue(Object data) {
        // Raised before i or k runs, so any VersionObserver.b that runs after this line sees the
        // new version.
        version++;
        // Uses k on the main looper's thread and i on any other thread.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            k(data);
            return;
        }
        i(data);
    }
}
