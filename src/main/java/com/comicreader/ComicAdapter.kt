package com.comicreader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalix.lib.comic.data.CartoonImgItem
import com.belvalix.lib.comic.data.CartoonItem
import com.belvalix.lib.comic.ui.ImgItemViewHolder
import com.belvalix.lib.comic.ui.VipViewHolder
import com.mtD6356260311.t135146.R

/** A row of the comic reader, bound to its item. */
abstract class ComicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: CartoonItem, index: Int)
}

/** The comic reader's rows: page images, and the VIP prompt of a locked chapter. */
class ComicAdapter : RecyclerView.Adapter<ComicViewHolder>() {
    val data = mutableListOf<CartoonItem>()

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = if (data[position] is CartoonImgItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) ImgItemViewHolder(inflater.inflate(R.layout.item_comic_img, parent, false))
        else VipViewHolder(inflater.inflate(R.layout.item_comic_vip, parent, false))
    }

    override fun onBindViewHolder(holder: ComicViewHolder, position: Int) = holder.bind(data[position], position)

    companion object {
        /** The width of a page image, and the height of the VIP prompt, in pixels. */
        @JvmField var itemWidth = 1080
        @JvmField var vipHeight = 1200
    }
}
