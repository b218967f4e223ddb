package com.web

import com.quabeno.AppContext
import java.io.File
import java.io.InputStream

/** The article pages' web files: the page template (assets "www/tmp_art.html") and the style and script kept under files/www. */
object WebAssets {
    /** The page template's text, read on first use. */
    @JvmField val contentLazy: com.cb.v<Any?> = com.ub.a.T { com.ixleza.LazyValueProvider(5).invoke() }

    @JvmStatic
    fun readText(input: InputStream): String = input.use { it.readBytes().decodeToString() }

    /** Where the file name is kept (it may not be there yet). */
    @JvmStatic
    fun localPath(name: String): String = File(File(AppContext.getContext().filesDir, "www"), name).path
}
