/*
 * Resolves, once at class initialization, the composition local shared as localLifecycleOwner. It
 * first looks up the platform getter by reflection. If that getter is deprecated, returns
 * something other than a q0, or the lookup throws, it falls back to a V0 built around
 * ServiceFactory case 0, whose invoke throws IllegalStateException.
 */
package com.common;

import com.G.V0;
import com.G.q0;
import com.cb.s;
import kotlin.jvm.internal.Intrinsics;
import com.z1.x;
import com.zb.H;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/*
 * Uses the platform's LocalLifecycleOwner when it can be loaded and is not deprecated;
 * otherwise falls back to a local whose default throws when nothing is provided.
 */
public abstract class LifecycleOwnerLocal {
    public static final q0 localLifecycleOwner;

    static {
        Object androidComposition;
        try {
            ClassLoader classLoader = x.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            // Loading goes through x's class loader. A missing class or method therefore throws
            // into the catch below instead of breaking class initialization.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = method.getAnnotations();
            boolean deprecated = false;
            for (Annotation annotation : annotations) {
                if (annotation instanceof kotlin.Deprecated) {
                    deprecated = true;
                    break;
                }
            }
            q0 compositionLocal = null;
            // A null receiver means the getter is invoked as static. A deprecated getter is never
            // called, which leaves compositionLocal null.
            if (!deprecated) {
                Object value = method.invoke(null);
                if (value instanceof q0) {
                    compositionLocal = (q0) value;
                }
            }
            androidComposition = s.constructor_impl(compositionLocal);
        } catch (Throwable th) {
            androidComposition = s.constructor_impl(H.u(th));
        }
        // The stored value is kept only when s.isFailure_impl does not flag it. Otherwise local
        // becomes null and the fallback below applies.
        q0 local = (q0) (!s.isFailure_impl(androidComposition) ? androidComposition : null);
        if (local == null) {
            ServiceFactory defaultFactory = new ServiceFactory(0);
            local = new V0(defaultFactory);
        }
        localLifecycleOwner = local;
    }
}
