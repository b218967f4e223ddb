package com.milanix.novel.main.data

import java.io.File

/** A tile of the request form: a file to send, or (id "000", no file) the tile that adds one. */
data class UploadItem(val id: String = "", val file: File? = null) {
    fun isUpload() = file != null

    val name get() = file?.name.orEmpty()
}
