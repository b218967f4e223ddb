/*
 * Shows the empty-comments state as a RecyclerView row and turns taps on it into a comment event.
 * The constructor inflates the layout into this LinearLayoutCompat and gives the row full width
 * with content height. It then makes the icon, text and action each emit commentEvent on the
 * shared CommentViewModel through a 1000 ms debounced click. bind ignores the item, since the row
 * shows no item data.
 */
package com.milanix.novel.comic.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelLazy
import com.binder.ItemBinder
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.CommentEmpty
import com.click.ViewDebouncer
import com.databinding.ViewComicCommentEmptyBinding
import com.detail.CommentViewModel
import com.detail.DetailViewModelProducer as EmptyViewModelProvider
import com.extras.DefaultExtras as ExtrasProducer
import com.M0.MathUtil
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams

class ComicCommentEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), ItemBinder<CommentEmpty> {

    /**
     * ViewModelLazy resolves the ViewModel on first use, which is the first click, not
     * construction.
     */
    private val vm: CommentViewModel by ViewModelLazy(
        CommentViewModel::class,
        EmptyViewModelProvider(this, 0),
        EmptyViewModelProvider(this, 1),
        ExtrasProducer(5)
    )

    init {
        // Inflated with attachToRoot false and then added by hand, so the view can also be passed
        // to the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_comic_comment_empty, this, false)
        addView(view)
        val binding = ViewComicCommentEmptyBinding.bind(view)

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        this.layoutParams = ItemLayoutParams(-1, -2)

        // All three views emit the same event, so any tap on the empty state has the same effect.
        ViewDebouncer.onClick(binding.emptyIcon, 1000L) { MathUtil.emit(vm.commentEvent) }
        ViewDebouncer.onClick(binding.emptyText, 1000L) { MathUtil.emit(vm.commentEvent) }
        ViewDebouncer.onClick(binding.emptyAction, 1000L) { MathUtil.emit(vm.commentEvent) }
    }

    override fun bind(item: CommentEmpty) {
        // The empty state shows no item data.
    }

}
