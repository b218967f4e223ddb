/*
 * Binds a VIP row in the comic list: fixed height, text showing the chapter id, and a debounced
 * click on that text.
 */
package com.belvalix.lib.comic.ui

import android.view.View
import android.widget.TextView
import com.callback.ClickAction
import com.comicreader.ComicAdapter
import com.comicreader.ComicViewHolder
import com.mtD6356260311.t135146.R
import com.belvalix.lib.comic.data.CartoonItem
import com.belvalix.lib.comic.data.VipItem
import com.click.ViewDebouncer

class VipViewHolder(itemView: View) : ComicViewHolder(itemView) {
    val tipView: TextView = itemView.findViewById(R.id.txt_tip)

    override fun bind(item: CartoonItem, index: Int) {
        val vipItem = item as VipItem
        val lp = itemView.layoutParams
        // Only the height is set, so every VIP row has the same height whatever its content; the
        // width keeps its layout value.
        lp.height = ComicAdapter.vipHeight
        itemView.layoutParams = lp
        tipView.text = "vip - chapterId=${vipItem.chapterId}"
        // ViewDebouncer wraps ClickAction(6) as the text's click handler.
        ViewDebouncer.setOnClick(tipView, ClickAction(6))
    }
}
