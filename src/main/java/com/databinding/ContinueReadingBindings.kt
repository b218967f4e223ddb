/*
 * Binds the two continue-reading cards, which both inflate view_continue_reading and look up the
 * same continue_button. The book card takes its record through the book property, whose setter
 * passes it to setVariable under ITEM. The comic card instead watches
 * ContinueReadingViewModel.current from the moment its root is attached. It shows each new comic
 * and hides the card's parent when the value is null. Both inflate against parent without
 * attaching and add the view themselves only when attach is true.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.belvalix.lib.comic.db.model.BookModel
import com.binder.ItemDataBinding
import com.home.ContinueRecord
import com.homepage.ContinueReadingViewModel
import com.milanix.novel.book.R

/* Bindings of the continue-reading cards (written here as the binding compiler is not run). */

class ViewContinueReadingBinding(root: View) : ItemDataBinding(null, root) {
    val continueButton: View = root.findViewById(R.id.continue_button)

    /**
     * Setting this is what updates the card: the field is stored first, then the value goes to
     * setVariable, so null is passed on as well.
     */
    var book: ContinueRecord? = null
        set(value) {
            field = value
            setVariable(ITEM, value)
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ViewContinueReadingBinding(inflater.inflate(R.layout.view_continue_reading, parent, false).also { if (attach) parent.addView(it) })
    }
}

/** The comic card: it shows the comic of ContinueReadingViewModel.current while attached, and hides without one. */
class ContinueReadingBinding(root: View) : ItemDataBinding(null, root) {
    /**
     * The same continue_button id as the book card, kept here under a different name.
     */
    val continueLayout: View = root.findViewById(R.id.continue_button)
    var book: BookModel? = null
        /**
         * Only the observer below sets book, so it always holds the last value shown.
         */
        private set

    init {
        // Waits for attach because the lifecycle owner is only found from the view tree once the
        // view is in a window. The !! throws if no owner is set on the tree. The action runs once,
        // so the observer is added once.
        root.doOnAttach { view ->
            ContinueReadingViewModel.current.observe(view.findViewTreeLifecycleOwner()!!) {
                // The comic is stored before it is shown, so code reading book from a click sees
                // the comic the card shows.
                book = it
                // The next step hides the card's parent, not the card, when there is no comic. The
                // cast fails if the root has no parent.
                setVariable(ITEM, it)
                (view.parent as View).visibility = if (it == null) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ContinueReadingBinding(inflater.inflate(R.layout.view_continue_reading, parent, false).also { if (attach) parent.addView(it) })
    }
}
