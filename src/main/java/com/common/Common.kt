package com.common

import android.content.Context
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.c.data.XuSimpleResult
import com.c.update.UpdateInfo
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Values kept across launches in the "prefs" store, under their owner's class and property names. */
object PrefDelegates {
    private val kv get() = MMKV.mmkvWithID("prefs")

    private fun key(owner: Any, property: KProperty<*>) = owner.javaClass.name + "." + property.name

    fun boolean(default: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = kv.decodeBool(key(thisRef, property), default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            kv.encode(key(thisRef, property), value)
        }
    }

    fun long(default: Long = 0L) = object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = kv.decodeLong(key(thisRef, property), default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            kv.encode(key(thisRef, property), value)
        }
    }
}

/** The feed events seen and not yet reported, by page. */
object EventCache {
    val novelHome = mutableListOf<String>()
    val novelRecommend = mutableListOf<String>()
    val comicHome = mutableListOf<String>()
    val comicRecommend = mutableListOf<String>()
}

/** The answer of the update check (kind 27): a newer version shows the update dialog. */
class CommonCallback(private val kind: Int) : (Context, XuSimpleResult<UpdateInfo>?) -> Unit {
    override fun invoke(context: Context, result: XuSimpleResult<UpdateInfo>?) {
        val update = result?.data?.takeIf { result.isSuccess && it.version.isNotEmpty() } ?: return
        AlertDialog.Builder(context)
            .setTitle(update.version)
            .setMessage(update.content)
            .setCancelable(!update.force)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url)))
            }
            .apply { if (!update.force) setNegativeButton(android.R.string.cancel, null) }
            .show()
    }
}

/** Where the user is: the section of the app whose pages are shown ("recommend" on the end page). */
object Data {
    var currentSection = ""
}

/** The number this text holds, or 0. */
fun String.toIntSafe(): Int = toIntOrNull() ?: 0
