/*
 * Shows a book's details as a vertical block. bind() takes a BookDetail, hands its labels to a
 * flexbox-laid-out list and passes the whole detail to the data-binding layout. The chapter button
 * reads bookId from a BookDetailViewModel kept in the hosting context's ViewModel store, so that
 * context must be both a ViewModelStoreOwner and a HasDefaultViewModelProviderFactory.
 */
package com.milanix.novel.book.ui.detail

import com.binder.ItemDataBinding
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.book.ui.reader.data.NovelLabel
import com.databinding.ViewBookDetailBinding
import com.decoration.SpaceItemDecoration
import com.detail.BookDetailViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.itemtype.BindableView
import com.itemtype.ItemType
import com.router.Router
import com.adapter.ServiceAdapter
import com.viewext.clicks

class BookDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), BindableView {

    private val binding = ViewBookDetailBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each NovelLabel row is bound by looking up the data binding already attached to its view and
     * setting the ITEM variable; a view with no binding is skipped by the safe call.
     */
    private val adapter = ServiceAdapter(
        ItemType(NovelLabel::class.java, R.layout.item_detail_label) { holder, item ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
        }
    )
    /**
     * This is resolved lazily on the first read of vm, so the context casts are only checked at
     * the first chapter-button click.
     */
    private val vm: BookDetailViewModel by ViewModelLazy(
        BookDetailViewModel::class,
        { (context as ViewModelStoreOwner).viewModelStore },
        { (context as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    init {
        orientation = VERTICAL
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        binding.btnChapters.clicks(1000L) {
            Router.open(context, Uri.parse("book/chapters?bookId=" + vm.bookId), Bundle())
        }

        // 初始化标签列表
        binding.rvLabels.apply {
            layoutManager = FlexboxLayoutManager(context)
            // 10dp converted to whole pixels, used for both spacings; at density 2.0 this is 20px.
            val space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).toInt()
            addItemDecoration(SpaceItemDecoration(space, space))
            adapter = this@BookDetailView.adapter
            itemAnimator = null
        }
        binding.expandIntro.setExpandCallback { expanded ->

        }
    }

    override fun bind(item: Any) {
        // Throws ClassCastException when given anything other than a BookDetail.
        val detail = item as BookDetail
        adapter.setItems(detail.labels)
        binding.setDetail(detail)
    }
}
