package com.bookshelf

import androidx.lifecycle.ViewModel
import com.z1.E

/**
 * The shelf tab's edit mode, shared by its book page: editState (true while editing), updateEvent
 * (the shelf changed), selectEvent (select all).
 */
class BookshelfViewModel : ViewModel() {
    val editState = E(false)
    val updateEvent = E()
    val selectEvent = E()
}

/** The same for the comic page: editEvent, bookEvent (the shelf changed), refreshEvent. */
class BookViewModel : ViewModel() {
    val editEvent = E(false)
    val bookEvent = E()
    val refreshEvent = E()
}
