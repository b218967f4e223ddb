package com.m5

/** The comic list's sorts; a sort's value is its name's index. */
object ComicSortOptions {
    val sortNames = listOf("Popular", "Newest", "Most chapters")
}
