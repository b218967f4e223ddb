package com.diskcache

import java.io.File

/** Images kept in dir, one file per image path. */
class FileImageCache(private val dir: File) {
    private fun file(path: String) = File(dir, path.replace('/', '_'))

    /** The kept file of path, or null when it is not kept. */
    fun get(path: String): File? = file(path).takeIf { it.isFile }

    fun put(path: String, bytes: ByteArray) {
        dir.mkdirs()
        file(path).writeBytes(bytes)
    }
}
