/*
 * Holds one shared instance, created when the class is initialised.
 */
package com.dc;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
