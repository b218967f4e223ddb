/*
 * Clears the settings screen's cache by deleting the contents of the internal and external cache
 * folders on the IO dispatcher. Then, back on the caller's context, it resets the cache label and
 * calls onDone.
 */
package com.lornetra

import com.milanix.novel.main.ui.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Empties the app's cache folders, shows the cache as empty, then runs onDone. */
class ClearCacheTask(private val activity: SettingsActivity, private val onDone: () -> Any?, private val continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // externalCacheDir can be null, and listOfNotNull drops it; the folders themselves are
            // kept, only their contents are deleted.
            listOfNotNull(activity.cacheDir, activity.externalCacheDir).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        }
        activity.binding.btnKillCacheData.text = "0Byte"
        onDone()
    }
}
