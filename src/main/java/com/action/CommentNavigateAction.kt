package com.action

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.router.Router

/** A click that opens a screen: kind 7 the comic's chapters, kind 4 the route in target; kind 20 buys the VIP centre's picked product. */
class CommentNavigateAction(private val context: Any, private val kind: Int, private val target: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            7 -> ComicDetailView.openChapters(context as Context, target as ComicDetailView, view)
            4 -> Router.open(context as Context, Uri.parse(target as String), Bundle())
            20 -> (target as com.milanix.novel.user.ui.VipActivity).viewModel.run {
                selected?.let { buy(it) } ?: com.toast.ToastHelper.show(target, com.milanix.novel.user.R.string.user_vip_pick)
            }
        }
    }
}
