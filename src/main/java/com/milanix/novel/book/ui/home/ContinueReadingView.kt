/*
 * Shows the records emitted by vm.mChanelFlow and hides itself when the flow emits null. The
 * ViewModel and lifecycle come from the view tree, so observeState must be called only after the
 * view is attached, or the !! lookups throw. Each non-null emission rebinds the record and the
 * click listener. Tapping the button opens the reader for that book, posts eventDetachContinue and
 * sets AppConfig.showContinueReading to false, which makes later observeState calls return early.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.config.AppConfig2 as AppConfig
import com.databinding.ViewContinueReadingBinding
import com.alvovia.EventBusKt
import com.home.ContinueReadingViewModel
import com.router.Router
import kotlinx.coroutines.launch

class ContinueReadingView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Lazy, so inflation happens on the first access from a collected emission, not in the
     * constructor.
     */
    private val binding by lazy {
        ViewContinueReadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Resolved on first use of vm. The factory cast throws if the tree's store owner does not
     * provide a default factory.
     */
    private val vm: ContinueReadingViewModel by ViewModelLazy(
        ContinueReadingViewModel::class,
        { findViewTreeViewModelStoreOwner()!!.viewModelStore },
        { (findViewTreeViewModelStoreOwner() as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty },
    )

    init {
        isClickable = true
    }

    fun observeState() {
        if (!AppConfig.showContinueReading) return
        // The collection lives as long as the view's lifecycle owner (the page's view), not the
        // ViewModel.
        findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
            vm.mChanelFlow.collect { record ->
                if (record == null) {
                    visibility = View.GONE
                    return@collect
                }
                binding.book = record
                visibility = View.VISIBLE
                bindClick()
            }
        }
    }

    private fun bindClick() {
        binding.continueButton.setOnClickListener {
            openBook()
        }
    }

    private fun openBook() {
        Router.navigate(context, Uri.parse("book/read?bookId=${binding.book?.bookId}"), Bundle())
        EventBusKt.postEvent("eventDetachContinue")
        AppConfig.showContinueReading = false
    }

    companion object {
        const val initialState = 0
    }
}
