/*
 * Builds the File named name inside dir without touching the disk.
 */
package com.files

import java.io.File

object FileUtils {
    fun resolve(dir: File, name: String) = File(dir, name)
}
