/*
 * Sets up the end-of-comic screen: a white light status bar, a toolbar that finishes the screen, a
 * list fed by three LiveData sources and a debounced button to the main route. ReadConfig.backCase
 * is set to recommend on setup and on each resume, and switches to landing when the category
 * provider reports a change.
 */
package com.milanix.novel.comic.ui.read

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.adapter.ServiceAdapter
import com.session.UserSession
import com.milanix.novel.comic.R
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.milanix.novel.config.ProviderFactory
import com.category.CategoryProvider
import com.click.ViewDebouncer
import com.comicend.ComicEndViewModel
import com.databinding.ContentViewBinding
import com.ext.systemBars as statusBarHolder
import com.navigation.RouteOptionsFactory
import com.reading.ReadConfig
import com.welbeno.shelf.ComicViewModel as RecommendViewModel
import com.router.Router
import com.z1.V

class ComicEndActivity : XuArchActivity(R.layout.activity_comic_end) {

    private val binding by viewBinding<ContentViewBinding>()
    private val comicEndViewModel by viewModels<ComicEndViewModel>()
    private val recommendViewModel by viewModels<RecommendViewModel>()

    override fun initView() {

        ReadConfig.backCase = "recommend"

        val holder = statusBarHolder(this)
        holder.value.statusBarColor = Color.WHITE
        holder.setLightStatusBar(true)
        val tintColor = ResourcesCompat.getColor(resources, R.color.textHint, theme)
        binding.toolbar.navigationIcon?.setTint(tintColor)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Because onResume writes recommend again, landing lasts only until the next resume.
        V.d(category.changes()).observe(this) {
            ReadConfig.backCase = "landing"
        }

        comicEndViewModel.parseIntent(intent)
        comicEndViewModel.load()
        // Picks, the end model wrapped as a one-item list, and recommendations all go to the same
        // adapter's onSubmit.
        comicEndViewModel.picks.observe(this) { picks ->
            adapter.onSubmit(picks)
        }

        comicEndViewModel.endModel.observe(this) { endModel ->
            this.adapter.onSubmit(listOf(endModel))
        }

        // With no item animator, submitted changes appear without RecyclerView change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        ViewDebouncer.onClick(binding.actionButton, 1000L) {
            val uri = Uri.parse("main")
            Router.navigate(this, uri, Bundle(), null, RouteOptionsFactory.create(uri, "parse(uri)"))
        }

        // Recommendations are requested by the current comic category id from UserSession.
        recommendViewModel.loadRecommend(UserSession.user.comicCategoryId)
        V.d(recommendViewModel.recommendations).observe(this) {
            this.adapter.onSubmit(it)
        }
    }

    override fun onResume() {
        super.onResume()
        ReadConfig.backCase = "recommend"
    }

    /**
     * Created lazily on first use in initView; the factory result is cast, so any other type
     * throws ClassCastException.
     */
    private val adapter by lazy { ProviderFactory(20)() as ServiceAdapter }
    private val items = ArrayList<Any>()
    /**
     * Lazy, so the provider is built when initView first subscribes to its changes.
     */
    private val category by lazy { CategoryProvider() }
    private var excludedIds: Set<Any> = emptySet()
    override fun onVisibleChanged(visible: Boolean) {}
}
