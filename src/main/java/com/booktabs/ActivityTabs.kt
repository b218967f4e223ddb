package com.booktabs

/** The book list's filter labels; a filter's value is its label's index. */
object ActivityTabs {
    val lengths = listOf("All lengths", "Short", "Medium", "Long")
    val statuses = listOf("All", "Ongoing", "Finished")
    val sorts = listOf("Popular", "Newest", "Longest")
}
