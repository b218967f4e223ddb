package com.datastore;

/** Declaration: a DataStore storage under a de-minified name (merged library code). */
public interface Storage {
    Object edit(String key, Object transform, com.continuation.Continuation continuation);
}
