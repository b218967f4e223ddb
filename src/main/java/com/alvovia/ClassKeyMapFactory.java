/*
 * A singleton Function0 whose invoke builds a new, empty ConcurrentHashMap keyed by Class on every
 * call; KeyedEventBus passes INSTANCE to com.ub.a.T.
 */
package com.alvovia;

import kotlin.jvm.functions.Function0;
import com.sb.m;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ClassKeyMapFactory extends m implements Function0 {
    public static final ClassKeyMapFactory INSTANCE = new ClassKeyMapFactory();

    public ClassKeyMapFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ConcurrentHashMap<Class<?>, VersionedLiveData> invoke() {
        return new ConcurrentHashMap<>();
    }
}
