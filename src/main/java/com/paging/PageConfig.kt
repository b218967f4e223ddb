package com.paging

/** Paging of a list: the first page's key and the page size. */
data class PageConfig(val start: Int = 0, val size: Int = 15)
