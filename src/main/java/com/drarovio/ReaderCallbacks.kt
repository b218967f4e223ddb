package com.drarovio

import android.view.View
import com.milanix.novel.book.ui.read.BookReadActivity
import com.settings.AdFreeState
import com.settings.ReaderSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Callbacks of BookReadActivity by kind: 10 the auto-lock choice (its index), 12 the end of the ad-free time. */
class ReadActivityCallbacks(private val activity: BookReadActivity, private val kind: Int) : (Any?) -> Any?, () -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 10) ReaderSettings.setLockMode(value as Int)
        return Unit
    }

    override fun invoke(): Any? {
        if (kind == 12) {
            activity.binding().adFreeTip.visibility = View.GONE
            AdFreeState.removeAdsState.update(false)
        }
        return Unit
    }
}

/** Runs when the reader's loading ends: the page is drawn again. */
class LoadingFinishedTask(private val activity: BookReadActivity, continuation: Continuation<*>?) : (CoroutineScope, Any?) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Any?): Any? {
        activity.binding().readView.refresh()
        return Unit
    }
}

/** Auto reading: the next page every AUTO_READ_PAGE_MS until auto reading stops. */
class AutoReadTicker(private val activity: BookReadActivity, continuation: Continuation<*>?) : (CoroutineScope, Any?) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Any?): Any? {
        activity.autoReadStart = System.currentTimeMillis()
        scope.launch {
            while (isActive) {
                delay(AUTO_READ_PAGE_MS)
                if (!activity.viewModel().autoReading) break
                activity.viewModel().nextPage()
            }
        }
        return Unit
    }

    companion object {
        const val AUTO_READ_PAGE_MS = 8_000L
    }
}
