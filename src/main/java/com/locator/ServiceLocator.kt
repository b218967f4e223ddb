package com.locator

import retrofit2.Retrofit

/**
 * The app's registry of shared objects: each is made once, on first use, by the factory
 * registered under its key (the class only says what the object is). get(service) gives the
 * Retrofit service of that interface.
 */
object ServiceLocator {
    private val factories = HashMap<String, () -> Any?>()
    private val made = HashMap<String, Any?>()
    private val services = HashMap<Class<*>, Any>()

    @JvmStatic
    @Synchronized
    fun register(type: Class<*>, key: String, factory: () -> Any?) {
        factories[key] = factory
        made.remove(key)
    }

    @JvmStatic
    @Synchronized
    fun get(type: Class<*>, key: String): Any? =
        made.getOrPut(key) { factories[key]?.invoke() }

    @JvmStatic
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> get(service: Class<T>): T = services.getOrPut(service) {
        (get(Retrofit::class.java, Retrofit::class.java.name) as Retrofit).create(service)!!
    } as T

    @JvmStatic
    fun <T> create(service: Class<T>): T = get(service)
}
