/*
 * Drives a gallery-style banner from a BannerLink and keeps a blurred background image in step
 * with the selected page. bind first enqueues a blurred image request for each item through the
 * app's image loader. It then hands the list to the banner and sets the background from the first
 * item. After that, each page selection reloads imgBg from the adapter's item at that position,
 * and both the preload and the background apply the same blur transformations.
 */
package com.milanix.novel.book.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import coil.imageLoader
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.V3.b_2
import com.adapter.Bindable
import com.app.AppSettings
import com.milanix.novel.book.data.BannerItem
import com.milanix.novel.book.data.BannerLink
import com.milanix.novel.config.BlurTransformation
import com.databinding.ViewHomeBannerBinding
import com.dimen.dpToPxInt
import com.home.BannerAdapter
import com.novel.app.R
import com.youth.banner.listener.OnPageChangeListener

/**
 * 首页顶部 Banner，背景显示当前 Banner 图片的模糊图。
 */
class HomeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), Bindable<BannerLink> {

    private val binding = ViewHomeBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = BannerAdapter(this, context, emptyList())

    init {
        // The cast requires an AppCompatActivity context, which is also the lifecycle owner given
        // to the banner's observer.
        val activity = context as AppCompatActivity
        binding.banner.apply {
            addBannerLifecycleObserver(activity)
            setAdapter(this@HomeBannerView.adapter)
            setIndicator(binding.indicator, false)
            setIndicatorWidth(dpToPxInt(7), dpToPxInt(9))
            setBannerGalleryEffect(88, 20)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The background follows the selected page, read back from the adapter rather
                    // than from the bound list.
                    setBannerText(this@HomeBannerView.adapter.getData(position))
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    override fun bind(item: BannerLink) {
        val items = item.data
        items.forEach {
            val static = it.imageStatic
            // Items with no image, or with an empty path or group, are not preloaded, but they
            // still go to the banner.
            if (static != null && static.imagePath.isNotEmpty() && static.imageGroup.isNotEmpty()) {
                // 预加载模糊背景图
                val request = ImageRequest.Builder(context.applicationContext)
                    .data(static.imageUrl())
                    .addHeader("group", static.imageGroup)
                    .addHeader("imageIndex", static.imageIndex())
                    .diskCacheKey(static.imagePath)
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .transformations(
                        b_2(), BlurTransformation(context.applicationContext, 25F)
                    )
                    .build()
                // Requests are enqueued and not awaited, so bind moves on to setBannerSource
                // straight away.
                context.imageLoader.enqueue(request)
            }
        }
        setBannerSource(items)
    }

    private fun setBannerSource(list: List<BannerItem>) {
        binding.banner.setDatas(list)
        // The size check comes before list.first(), which throws on an empty list. With
        // currentItem 0 and three items the check passes, and item 0 sets the background.
        if (binding.banner.currentItem < list.size) {
            setBannerText(list.first())
        }
    }

    private fun setBannerText(data: BannerItem) {
        val imageStatic = data.imageStatic
        // The default banner, or an item without an image, uses the bundled drawable.
        if (AppSettings.useDefaultBanner || imageStatic == null) {
            // Both branches share the same placeholder, error, fallback and blur transformations,
            // so only the image source differs.
            binding.imgBg.load(R.drawable.commond_book_detail_bg) {
                placeholder(com.milanix.novel.book.R.mipmap.commonm_ic_detail_placher)
                error(com.milanix.novel.book.R.mipmap.commonm_ic_detail_placher)
                fallback(com.milanix.novel.book.R.mipmap.commonm_ic_detail_placher)
                transformations(
                    b_2(),
                    BlurTransformation(binding.imgBg.context, 25F)
                )
            }
        } else {
            // The group and imageIndex headers and the imagePath cache key match those used by the
            // preload in bind.
            binding.imgBg.load(imageStatic.imageUrl()) {
                addHeader("group", imageStatic.imageGroup)
                addHeader("imageIndex", imageStatic.imageIndex())
                diskCacheKey(imageStatic.imagePath)
                placeholder(com.milanix.novel.book.R.mipmap.commonm_ic_detail_placher)
                error(com.milanix.novel.book.R.mipmap.commonm_ic_detail_placher)
                fallback(com.milanix.novel.book.R.mipmap.commonm_ic_detail_placher)
                transformations(
                    b_2(),
                    BlurTransformation(binding.imgBg.context, 25F)
                )
            }
        }
    }
}
