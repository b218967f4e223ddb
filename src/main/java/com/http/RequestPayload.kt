package com.http

/** A request body or multipart part. */
typealias RequestPayload = okhttp3.RequestBody
