/*
 * The video search screen's state: one recommended block fetched from the server on demand.
 */
package com.viewmodel

import androidx.lifecycle.ViewModel
import com.locator.ServiceLocator
import com.milanix.novel.video.data.VideoBlock
import com.video.api.VideoService
import kotlinx.coroutines.flow.MutableStateFlow

/** The video search's recommended block, shown while nothing is searched. */
class SearchViewModel : ViewModel() {
    /**
     * Null until the first successful load.
     */
    val searchResult = MutableStateFlow<VideoBlock?>(null)

    fun load() {
        // A failed call or missing data leaves the previous value. Otherwise the items are wrapped
        // in a block keyed "search".
        ServiceLocator.get(VideoService::class.java).listBlock("search", "", "", "", "", "").enqueue { result ->
            result.getOrNull()?.data?.let { searchResult.value = VideoBlock("search", "", it.items) }
        }
    }
}
