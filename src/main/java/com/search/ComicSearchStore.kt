/*
 * Keeps the comic search words as one newline-joined string in the "comic" MMKV store.
 */
package com.search

import com.milanix.novel.comic.data.ComicSearchHistory
import com.tencent.mmkv.MMKV

/** The comic search history, kept in the "comic" store. */
object ComicSearchStore {
    private val kv get() = MMKV.mmkvWithID("comic")

    /**
     * Empty pieces are dropped on read, so a missing key gives an empty history.
     */
    var comicSearchHistory: ComicSearchHistory
        get() = ComicSearchHistory(kv.decodeString("comicSearchHistory").orEmpty().split('\n').filter { it.isNotEmpty() })
        set(value) {
            kv.encode("comicSearchHistory", value.comicWords.joinToString("\n"))
        }
}
