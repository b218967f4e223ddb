package com.g8;

/** Declaration: an androidx activity type under its minified name (merged library code). */
public interface a {
    /** kotlin-reflect's lazy property value (ReflectProperties getValue). */
    static Object B(kotlin.Lazy<?> holder, Object property) {
        return holder.getValue();
    }
}
