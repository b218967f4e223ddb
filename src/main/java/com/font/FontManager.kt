package com.font

import android.graphics.Typeface
import okhttp3.OkHttpClient
import java.io.File

/** Reader fonts: where downloaded fonts go, the client that fetches them and the current face. */
object FontManager {
    @JvmField var fontDir: File? = null
    @JvmField var client: OkHttpClient? = null
    @JvmField var typeface: Typeface = Typeface.DEFAULT
}
