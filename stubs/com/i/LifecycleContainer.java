package com.i;

/** Shim: androidx activity's result registry's lifecycle container (a launcher's lifecycle and the observers added to it). */
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void clearObservers() {
        for (LifecycleEventObserver observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
