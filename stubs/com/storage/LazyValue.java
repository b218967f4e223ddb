package com.storage;

/** Declaration: a lazy value holder under a de-minified name (merged library code). */
public interface LazyValue {
    Object invoke();
}
