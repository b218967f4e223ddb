package j$.util.concurrent;

/** Shim: the desugared-library name of java.util.concurrent.ConcurrentHashMap. */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {}
