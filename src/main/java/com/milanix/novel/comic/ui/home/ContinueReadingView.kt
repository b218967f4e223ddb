/*
 * Shows a clickable continue-reading entry. A refresh fetches the entry through the view model and
 * then wires the click. A click opens the reader for the bound book and clears the AppConfig2
 * flag, so later refreshes do nothing until the flag is set again.
 */
package com.milanix.novel.comic.ui.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.config.AppConfig2
import com.databinding.ContinueReadingBinding
import com.homepage.ContinueReadingViewModel
import com.navigation.RouteOptionsFactory
import com.router.Router
import kotlinx.coroutines.launch

class ContinueReadingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated into this view on first access rather than at construction.
     */
    private val bindingLazy = lazy { ContinueReadingBinding.inflate(LayoutInflater.from(context), this, true) }
    private val binding get() = bindingLazy.value
    /**
     * Resolved on first use from the view tree owner, so the view must be attached first; with no
     * owner the !! throws.
     */
    private val vm: ContinueReadingViewModel by ViewModelLazy(
        ContinueReadingViewModel::class,
        { findViewTreeViewModelStoreOwner()!!.viewModelStore },
        { (findViewTreeViewModelStoreOwner() as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    init {
        isClickable = true
    }

    private fun bindClickListener() {
        binding.continueLayout.setOnClickListener {
            openContinueReading()
        }
    }

    /**阅读记录
     *
     */
    fun refreshContinueReading() {
        if (AppConfig2.showContinueReading) {
            vm.viewModelScope.launch {
                vm.fetchContinueReading()
                // Called after each fetch; setOnClickListener replaces the prior listener, so
                // repeated refreshes do not stack clicks.
                bindClickListener()
            }
        }
    }

    private fun openContinueReading() {
        val bookModel = binding.book
        // A null book puts the literal text null into comicId.
        val uri = Uri.parse("comic/read?comicId=${bookModel?.id}")
        Router.navigate(context, uri, Bundle(), null, RouteOptionsFactory.create(uri, "parse(uri)"))
        // Report that the continue entry was detached
        vm.detachContinueFromBinding()
        // Stop offering continue reading until the flag is set again
        AppConfig2.showContinueReading = false
    }
}
