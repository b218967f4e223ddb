package com.errors

/** A failure the app tells the user about. */
class AppException(message: String) : Exception(message)
