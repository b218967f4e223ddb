/*
 * A history page lists rows from a LiveData its subclass supplies, shows an empty or content
 * state, and records in a view model shared across the activity whether its kind has something to
 * delete. The delete signal arrives as a fragment result keyed by deleteAction, and clear() then
 * runs on the IO dispatcher.
 */
package com.history

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.fragment.BaseFragment
import com.itemtype.ItemViewType
import com.milanix.novel.main.R
import com.quateren.StateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The history screen's state: whether each page has something to delete; historyChanged tells each change. */
class HistoryViewModel : ViewModel() {
    /**
     * One flag per page kind, each set only by the page whose deleteAction maps to it in
     * setCanDelete.
     */
    var canDeleteBook = false
    var canDeleteComic = false
    var canDeleteMovie = false
    val historyChanged = MutableLiveData<Unit>()
}

/**
 * A history page: the rows of history (shown by types), empty state when there are none; the
 * delete action (the fragment result deleteAction) runs clear.
 */
abstract class HistoryPage(
    private val deleteAction: String,
    private val types: () -> Array<ItemViewType>,
) : BaseFragment(R.layout.fragment_history) {
    /**
     * activityViewModels means every page of the same activity shares one HistoryViewModel, so the
     * flags of all pages sit in one place.
     */
    private val history: HistoryViewModel by activityViewModels()
    private val adapter by lazy { ServiceAdapter(*types()) }

    abstract fun rows(): LiveData<out List<Any>>

    abstract fun clear()

    override fun onViewCreated() {
        val list = requireView().findViewById<RecyclerView>(R.id.history_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val states = StateView(list)
        // Each emission replaces the adapter's items, then sets the empty or content state and the
        // delete flag, and posts historyChanged.
        rows().observe(viewLifecycleOwner) { rows ->
            adapter.setItems(rows)
            if (rows.isEmpty()) states.showEmpty() else states.showContent()
            setCanDelete(rows.isNotEmpty())
            history.historyChanged.value = Unit
        }
        // Registered with viewLifecycleOwner, so the listener goes away with the view; clear()
        // runs off the main thread.
        parentFragmentManager.setFragmentResultListener(deleteAction, viewLifecycleOwner) { _, _ ->
            lifecycleScope.launch(Dispatchers.IO) { clear() }
        }
    }

    /**
     * Any key other than bookDelete and comicDelete sets the movie flag, so a key such as
     * movieDelete lands there.
     */
    private fun setCanDelete(can: Boolean) = when (deleteAction) {
        "bookDelete" -> history.canDeleteBook = can
        "comicDelete" -> history.canDeleteComic = can
        else -> history.canDeleteMovie = can
    }
}
