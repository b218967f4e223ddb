package com.ext

import android.graphics.Bitmap
import com.usermenu.UserMenuAdapter
import com.usermenu.UserMenuItem
import java.io.ByteArrayOutputStream

object Extensions {
    /** Shows list in the menu in place of its rows. */
    @JvmStatic
    fun submitItems(adapter: UserMenuAdapter, supplier: Any?, list: List<UserMenuItem>) {
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /** The bitmap as JPEG bytes, or null when it cannot be compressed. */
    @JvmStatic
    fun compressToBytes(bitmap: Bitmap): ByteArray? {
        val out = ByteArrayOutputStream()
        return if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) out.toByteArray() else null
    }
}
