/*
 * A vertical view that shows a comic's info. bindItem sends the comic's labels into a
 * flexbox-laid-out list and hands the whole ComicDetail to data binding. The chapters button and
 * openChapters both navigate to a chapters route built from the current comic id of a lazily
 * created DetailViewModel.
 */
package com.milanix.novel.comic.ui.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelLazy
import com.action.CommentNavigateAction
import com.adapter.CommentAdapter
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicDetail
import com.lib.rv.itemtype.ItemHolder
import com.click.ViewDebouncer
import com.databinding.ViewComicDetailInfoBinding
import com.decoration.SpaceItemDecoration
import com.detail.DetailViewModel
import com.detail.DetailViewModelProducer
import com.extras.DefaultExtras
import com.google.android.flexbox.FlexboxLayoutManager
import com.garvorio.UiActionHandler
import com.items.ItemBinder
import com.itemtype.ItemType
import com.l1.e
import com.list.ListUpdater
import com.B0.LogUtil
import com.belvalix.lib.comic.data.CartoonLabel
import com.router.Router
import com.M0.MathUtil
import com.w.l0

class ComicDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(
    context, attrs
), ItemBinder<ComicDetail> {

    companion object {
        /**
         * This builds a route such as "comic/chapters?comicId=42" for id "42" and navigates to it
         * with an empty bundle.
         */
        @JvmStatic
        fun openChapters(context: Context, view: ComicDetailView, v: View) {
            val path = MathUtil.concat("comic/chapters?comicId=", view.vm.current)
            val bundle = Bundle()
            val uri = Uri.parse(path)
            Router.navigate(context, uri, bundle, null, LogUtil.pathOf(uri, "parse(uri)"))
        }
    }

    /**
     * The layout is inflated with this view as its parent and attached at once, so its views
     * become this view's children.
     */
    val binding: ViewComicDetailInfoBinding = ViewComicDetailInfoBinding.inflate(LayoutInflater.from(context), this, true)
    val labelAdapter = CommentAdapter(ItemType(CartoonLabel::class.java, R.layout.item_comic_detail_label, LabelBinder(null, 4)))

    private val vm: DetailViewModel by ViewModelLazy(
        DetailViewModel::class,
        DetailViewModelProducer(this, 0),
        DetailViewModelProducer(this, 1),
        DefaultExtras(5)
    )

    init {
        orientation = LinearLayoutCompat.VERTICAL
        layoutParams = l0(-1, -2)
        // Taps on the chapters button within 1000 ms of the previous one are ignored.
        ViewDebouncer.onClick(binding.btnChapters, 1000L, CommentNavigateAction(context, 7, this))
        with(binding.flLabel) {
            layoutManager = FlexboxLayoutManager(context)
            val res = this@ComicDetailView.resources
            // 10 dp is converted to pixels for this device and used as both the horizontal and
            // vertical gap between labels.
            val space = MathUtil.dp(res, 10).toInt()
            addItemDecoration(SpaceItemDecoration(space, space))
            adapter = this@ComicDetailView.labelAdapter
            // Without an item animator, resubmitted label lists redraw without change animations.
            itemAnimator = null
        }
        with(binding.tvCurrentChapterTitle) {
            setExpandCallback(UiActionHandler(this@ComicDetailView, 11))
        }
    }

    /**
     * The labels are submitted to the adapter before the detail is set on the binding.
     */
    override fun bindItem(item: ComicDetail) {
        val data = item.labels
        ListUpdater.submit(labelAdapter, data)
        binding.setDetail(item)
    }

    /**
     * Called for each label holder. A click listener is attached only when onClick is not null,
     * and labelAdapter passes null. If no binding is found for the item view, it returns without
     * binding; otherwise it passes itemId and the item to that binding.
     */
    class LabelBinder(
        private val onClick: Function2<ItemHolder, Any?, Unit>?,
        private val itemId: Int
    ) : Function2<ItemHolder, Any?, Unit> {
        override fun invoke(holder: ItemHolder, itemEntity: Any?) {
            onClick?.let { i -> holder.itemView.setOnClickListener { i(holder, itemEntity) } }
            val itemBinding = e.a(holder.itemView) ?: return
            itemBinding.t(itemId, itemEntity)
        }
    }
}
