package com.net

import com.locator.ServiceLocator

object Services {
    @JvmStatic
    fun <T> get(service: Class<T>): T = ServiceLocator.get(service)
}
