package com.service

import com.locator.ServiceLocator

/** The app's client of the server interface service. */
fun <T> getService(service: Class<T>): T = ServiceLocator.get(service)
