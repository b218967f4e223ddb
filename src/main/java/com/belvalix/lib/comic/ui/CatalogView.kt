/*
 * Shows the chapter list of the comic being read as an overlay panel that slides up from the
 * bottom, sharing state with the reader through the activity-scoped ComicReaderViewModel. Setup
 * waits until the view first becomes visible: onVisibilityChanged then wires the list, starts
 * loadCatalog and observes chapterList, whose values reach the adapter through bindChapters. Later
 * showings and VIP state changes only re-mark the existing items through refreshChapters. Tapping
 * a chapter either asks the shared model to turn to it or, for a locked chapter, posts
 * vipChapterEvent.
 */
package com.belvalix.lib.comic.ui

import com.binder.ItemDataBinding
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.recycler.setItems
import com.adapter.submitItems
import com.global.UserManager
import com.lib.rv.itemtype.ItemHolder
import com.ktx.lazyInflate
import com.views.throttleClick
import com.welbeno.reader.R
import com.itemtype.ItemType
import com.databinding.ViewComicCatalogBinding
import com.reader.ComicReaderViewModel
import com.adapter.ServiceAdapter
import com.belvalix.lib.comic.data.CartoonBookChapterLocal
import com.ext.routeOnClick
import com.tools.Tools
import kotlinx.coroutines.launch

class CatalogView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding by lazyInflate<ViewComicCatalogBinding>()
    /**
     * Resolved from the host context's ViewModelStore, so the host must be a ViewModelStoreOwner
     * with a default factory; other views in the same activity then get the same
     * ComicReaderViewModel instance.
     */
    private val reader by ViewModelLazy(
        ComicReaderViewModel::class,
        { (context as ViewModelStoreOwner).viewModelStore },
        { (context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    /**
     * Guards the one-time setup in onVisibilityChanged, and makes refreshChapters return early
     * until that setup has run.
     */
    private var initialized = false
    private var isVip = UserManager.isVip()
    /**
     * Snapshot of reader.currentIndex taken at first showing; bindChapters marks the reading
     * chapter with it, while refreshChapters reads the live reader index.
     */
    private var currentIndex = -1

    // data binding variable 4 receives the chapter item
    private val adapter = ServiceAdapter(
        ItemType(CartoonBookChapterLocal::class.java, R.layout.item_comic_reader_chapter) { holder: ItemHolder, chapter: CartoonBookChapterLocal ->
            holder.itemView.setOnClickListener { turnToChapter(chapter) }
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, chapter)
        }
    )

    init {
        val activity = context as AppCompatActivity
        setBackgroundColor(0x22000000)
        setOnClickListener { hideCatalog() }
        // VIP changes re-evaluate the item flags; before the first showing refreshChapters returns
        // at once.
        UserManager.vipState.observe(activity) {
            refreshChapters()
        }
    }

    fun hideCatalog() {
        // Slides the panel down by its own measured height, and the whole overlay becomes GONE
        // only in the end action, once the animation has finished.
        binding.lytContent.animate().translationY(binding.lytContent.measuredHeight.toFloat()).withEndAction {
            setVisibility(GONE)
        }.start()
    }

    fun showCatalog() {
        setVisibility(VISIBLE)
        // Starting at the measured height places the panel just below view before it animates to
        // 0; a panel that has not been measured yet has height 0 and simply appears.
        binding.lytContent.translationY = binding.lytContent.measuredHeight.toFloat()
        binding.lytContent.animate().translationY(0f).start()
    }

    fun refreshChapters() {
        if (!initialized) return
        val items = adapter.items
        if (items.isEmpty()) return
        // The same chapter objects are updated in place and resubmitted, with freeBook and reading
        // recomputed from the model.
        val list = items.map {
            val chapter = it as CartoonBookChapterLocal
            chapter.freeBook = reader.isFreeBook
            chapter.reading = chapter.index == reader.currentIndex
            chapter
        }
        items.clear()
        adapter.submitItems({ oldItem, newItem -> oldItem == newItem }, list)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // The first showing does all the wiring below exactly once; the check does not look at
        // changedView, so the visibility change can come from this view or from an ancestor.
        if (visibility == VISIBLE && !initialized) {
            // A clickable content panel consumes its own taps, so they do not reach the overlay's
            // listener, which hides the catalog.
            binding.lytContent.isClickable = true
            currentIndex = reader.currentIndex
            binding.rvChapter.layoutManager = LinearLayoutManager(context)
            binding.rvChapter.adapter = adapter
            binding.rvChapter.itemAnimator = null
            // Sort taps are throttled to at most one per 1000 ms.
            binding.btnSort.throttleClick(1000L) {
                onSortClick(it)
            }
            binding.lytDetail.routeOnClick("comic/detail?comicId=" + reader.bookId())
            reader.viewModelScope.launch {
                reader.loadCatalog()
            }
            reader.chapterList.observe(context as AppCompatActivity) { bindChapters(it) }
            // Any chapter index event hides the reader menu through hideMenuEvent.
            reader.chapterIndexEvent.observe(context as AppCompatActivity) { flushReader() }
            initialized = true
            return
        }
        if (visibility == VISIBLE && initialized) {
            refreshChapters()
        }
    }

    fun bindChapters(data: List<CartoonBookChapterLocal>?) {
        val updated = data!!.map {
            it.freeBook = reader.isFreeBook
            // Example: with currentIndex 3, only the chapter whose index is 3 gets reading = true.
            it.reading = it.index == currentIndex
            it
        }
        adapter.setItems(updated)
    }

    private fun turnToChapter(chapter: CartoonBookChapterLocal) {
        // A chapter is open if it is not VIP (vip == 0), if the whole book is free, or if the user
        // is VIP; for example, vip 1 on a paid book for a non-VIP user is locked.
        val isUserFreeChapter: Boolean =
            chapter.vip == 0 || reader.isFreeBook || UserManager.isVip()
        Tools.log("isUserFreeChapter catalog isFree  $isUserFreeChapter")

        // Set before the lock check, so the container's onChapterSelected can find this chapter's
        // id when the vipChapterEvent arrives.
        reader.selectedChapter = chapter
        if (!isUserFreeChapter) {
            reader.vipChapterEvent.post(chapter.index)
            return
        }
        reader.turnTo(chapter.index)
        flushReader()
    }

    private fun flushReader() {
        reader.hideMenuEvent.post(Unit)
    }

    private fun onSortClick(it: View) {
        // The button's selected state is the sort flag: selecting it sets reverseLayout and
        // stackFromEnd together, which flips the list order.
        it.isSelected = !it.isSelected
        val layoutManager: LinearLayoutManager? = binding.rvChapter.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            layoutManager.reverseLayout = it.isSelected
            layoutManager.stackFromEnd = it.isSelected
        }
    }
}
