/*
 * Drives the comic shelf screen. It binds the layout and connects the shelf grid and the
 * recommendation list to their adapters. Lifecycle-bound observers, click handlers and refresh
 * hooks are routed to ComicShelfCallback and ComicShelfAction objects, each tagged with a numeric
 * code. Data arrives through activity-scoped view models, the comic_book table invalidation
 * tracker and favourites requests, and lands in libraryBooks and recommendData, which
 * refreshLibraryBooks and updateRecommendSection turn into adapter lists. A favourites sync starts
 * only when syncFavorDone is true and isGetFavor is false.
 */
package com.welbeno.shelf

import com.common.EventCache
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.Ic.s
import com.ext.AdapterExt
import com.api.ComicApi
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.Comic1
import com.milanix.novel.comic.data.ComicBlock
import com.milanix.novel.comic.data.ComicSection
import com.milanix.novel.comic.data.LibraryPlaceholder
import com.lib.rv.itemtype.ItemHolder
import com.fragment.BaseFragment
import com.bookshelf.BookViewModel
import com.decoration.SpaceItemDecoration
import com.c.data.Header
import com.c.data.SyncBook
import com.c.marketing.ui.MarketingAdView
import com.welbeno.dbtasks.ComicTaskDispatcher
import com.check.CheckedChangeListener
import com.milanix.novel.config.AppUtils
import com.app.PageTracker
import com.databinding.FragmentShelfComicBinding
import com.databinding.ItemShelfComicSelectBinding
import com.eb.q
import com.ext.ViewExt
import com.grid.GridHelper
import com.itemtype.ItemType
import com.listener.ItemClickListener
import com.listener.SelectChangeListener
import com.locator.ServiceLocator
import com.torvelia.ObserverAdapter
import com.adapter.CommentAdapter
import com.adapter.ServiceAdapter
import com.belvalix.lib.comic.db.model.BookModel
import com.config.ApplicationHolder
import com.refresh.RefreshAction
import com.flow.FlowRequests
import com.route.RouteHelper
import com.selection.SelectionManager
import com.appconfig.AppConfigProvider
import com.session.UserSession
import com.z1.V

/**
 * Inflates fragment_shelf_comic through BaseFragment; the view models are shared at activity
 * scope, so other fragments of the same activity get the same instances.
 */
class ComicShelfFragment : BaseFragment(R.layout.fragment_shelf_comic) {

    /**
     * Bound to each new view in onViewCreated, so it always holds the views on screen.
     */
    private lateinit var binding: FragmentShelfComicBinding
    private val shelfViewModel: ShelfViewModel by activityViewModels()
    @get:JvmName("bookViewModelValue")
    private val bookViewModel: BookViewModel by activityViewModels()
    private val comicViewModel: ComicViewModel by activityViewModels()
    @get:JvmName("bookAdapterValue")
    private val bookAdapter: ServiceAdapter by lazy { ServiceAdapter(*ApplicationHolder.comicBinders()) }
    private val recommendAdapter: ServiceAdapter by lazy { ServiceAdapter(*ApplicationHolder.comicBinders()) }
    /**
     * Renders BookModel rows with item_shelf_comic_select, bound by onItemBind.
     */
    val selectAdapter = CommentAdapter(
        ItemType(BookModel::class.java, R.layout.item_shelf_comic_select, ::onItemBind)
    )
    @get:JvmName("favorStoreValue")
    private val favorStore: SelectionManager by lazy { SelectionManager(this) }
    /**
     * refreshLibraryBooks submits a copy of this list plus a placeholder, never this instance
     * itself.
     */
    val libraryBooks: ArrayList<Any> = ArrayList()

    init {
        // Runs at construction, before onViewCreated reads UserSession.user.
        UserSession.load()
    }

    /**
     * Holds the last list passed to syncFavor, even when the sync is skipped.
     */
    var pendingFavor: List<String> = emptyList()
    /**
     * Set when a sync request starts; while it is true, further syncFavor calls only log.
     */
    var isGetFavor = false
    var isFavorLoaded = false
    var syncFavorDone = false
    var isRecommendLoaded = false
    /**
     * Checked with isInitialized by updateRecommendSection and onHiddenChanged before any read.
     */
    lateinit var recommendData: ComicBlock
    val recommendBlockList: ArrayList<ComicSection> = ArrayList()
    /**
     * Comic ids dropped from the recommendation list; an empty set skips filtering.
     */
    var excludedIds: Set<String> = emptySet()

    fun getBinding(): FragmentShelfComicBinding = binding

    fun getBookAdapter(): ServiceAdapter = bookAdapter

    fun getFavorStore(): SelectionManager = favorStore

    fun getBookViewModel(): BookViewModel = bookViewModel

    override fun onViewCreated() {
        binding = ViewExt.bindView(FragmentShelfComicBinding::class.java, requireView())
        PageTracker.currentPage = "recommend"
        // A missing config and a missing comic URL both end at the main comic tab route below.
        val comic = AppConfigProvider.getConfig()?.selfRandomUrls?.comic ?: ""
        RouteHelper.bindRoute(binding.randomEntry, comic.ifEmpty { "main?tab=comic" })
        ComicViewModel.loadCategory(comicViewModel, UserSession.user.comicCategoryId)
        V.d(comicViewModel.recommendFlow).e(viewLifecycleOwner, ObserverAdapter(ComicShelfCallback(this, 8), 26))
        view?.findViewById<MarketingAdView>(R.id.ad_library)?.loadAd("comicShelf")
        binding.shelfList.itemAnimator = null
        // 12dp converted to pixels; at density 2.0 this gives 24 px, used for both spacing values.
        val marginPx = (12 * resources.displayMetrics.density).toInt()
        binding.shelfList.addItemDecoration(SpaceItemDecoration(marginPx, marginPx))
        binding.shelfList.layoutManager = GridHelper.create(requireContext(), 3)
        binding.shelfList.adapter = selectAdapter
        // Reading the lazy property creates the SelectionManager at this point.
        favorStore
        binding.shelfList.adapter = bookAdapter
        binding.recommendList.itemAnimator = null
        binding.recommendList.adapter = recommendAdapter
        binding.refreshLayout.onRefresh = RefreshAction(this, 23)
        val repository = shelfViewModel.repository()
        // Emits each time the comic_book table is invalidated, delivered to callback code 10 while
        // the view lifecycle is active.
        V.d(repository.db.invalidationTracker.createLiveData(arrayOf("comic_book"), false, ComicTaskDispatcher(repository, 23)))
            .e(viewLifecycleOwner, ObserverAdapter(ComicShelfCallback(this, 10), 26))
        V.d(shelfViewModel.repository().observeAll()).e(viewLifecycleOwner, ObserverAdapter(ComicShelfCallback(this, 11), 26))
        bookViewModel.editEvent.e(viewLifecycleOwner, ObserverAdapter(ComicShelfCallback(this, 12), 26))
        bookViewModel.bookEvent.e(viewLifecycleOwner, ObserverAdapter(ComicShelfCallback(this, 13), 26))
        favorStore.addOnChangeListener(SelectChangeListener(this, 4))
        binding.checkAll.setOnCheckedChangeListener(CheckedChangeListener(this, 4))
        // The 1000 ms throttle stops a quick double tap from firing the action twice.
        ViewExt.throttleClick(binding.deleteButton, 1000L, ComicShelfCallback(this, 0))
        ViewExt.throttleClick(binding.doneButton, 1000L, ComicShelfCallback(this, 1))
        bookViewModel.editEvent.e(viewLifecycleOwner, ObserverAdapter(ComicShelfCallback(this, 2), 26))
        bookViewModel.refreshEvent.e(viewLifecycleOwner, ObserverAdapter(ComicShelfCallback(this, 9), 26))
    }

    private fun onItemBind(holder: ItemHolder, model: BookModel) {
        // The activated state mirrors whether the book id is selected, so a selection change shows
        // once the row is rebound.
        holder.itemView.isActivated = getFavorStore().selectedIds.contains(model.stringId)
        holder.itemView.setOnClickListener(ItemClickListener(holder, this, model, 3))
        // A null binding leaves the row without a model instead of failing.
        val itemBinding = com.l1.e.a(holder.itemView) as ItemShelfComicSelectBinding?
        itemBinding?.setModel(model)
    }

    /**
     * Returns early until recommendData is set; clearing recommendBlockList first keeps repeated
     * calls from stacking sections.
     */
    fun updateRecommendSection() {
        if (!::recommendData.isInitialized) return
        binding.recommendList.setVisibility(View.VISIBLE)
        val items = recommendData.toRecommendList()
        val list = recommendBlockList
        list.clear()
        // An empty moreUrl falls back to a fixed list URL for the header's more link.
        val moreUrl = recommendData.moreUrl.ifEmpty {
            "book/listForCache?page=block&blockId=10001&categoryId=0"
        }
        val header = Header(title = AppUtils.getString(R.string.common_block_recommend), moreUrl = moreUrl)
        // At most nine recommendations, skipping excluded comics
        val itemList = if (excludedIds.isNotEmpty()) {
            // The exclusion filter runs before the chain that trims the list; each item is cast to
            // Comic1 to read its id.
            s.g0(s.f0(s.e0(q.G0(
                items.filter { !excludedIds.contains((it as Comic1).id) }
            )), 9))
        } else {
            s.g0(s.f0(s.e0(q.G0(items)), 9))
        }
        list.add(ComicSection(0, header, itemList))
        // Each call appends the shown ids to EventCache.comicRecommend.
        EventCache.comicRecommend.addAll(itemList.map { (it as Comic1).id })
        AdapterExt.submitList(recommendAdapter, list)
    }

    fun syncFavor(list: List<String>) {
        pendingFavor = list
        // Both flags must agree, otherwise the list is only stored in pendingFavor and logged.
        if (!isGetFavor && syncFavorDone) {
            isGetFavor = true
            AppUtils.log("comic syncFavor ${list.size}")
            val syncBook = SyncBook("comic", list)
            // Runs on ComicTaskDispatcher; errors go to callback code 5, and ComicShelfAction code
            // 1 is added to onFinally.
            val task = FlowRequests.launch(
                ServiceLocator.create(ComicApi::class.java).syncFavor(syncBook),
                this,
                ComicTaskDispatcher(20)
            )
            task.onError = ComicShelfCallback(this, 5)
            task.onFinally.add(ComicShelfAction(this, 1))
        } else {
            AppUtils.log("comic syncFavor isGetFavor=$isGetFavor")
        }
    }

    // Shows the library books followed by a placeholder when there are any
    fun refreshLibraryBooks() {
        // With three books the adapter gets four items, the books then one LibraryPlaceholder;
        // with none it gets an empty list.
        val list = ArrayList<Any>()
        list.addAll(libraryBooks)
        if (libraryBooks.isNotEmpty()) {
            list.add(LibraryPlaceholder(""))
        }
        AdapterExt.submitList(getBookAdapter(), list)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The favourites request runs when the shelf shows, only for a logged-in user.
        if (hidden) return
        // Logged-out users skip the request but still get cached sections redrawn below.
        if (UserSession.isLogin()) {
            val task = FlowRequests.launch(
                ServiceLocator.create(ComicApi::class.java).getFavor("comic"),
                this,
                ComicShelfCallback(this, 3)
            )
            task.onError = ComicShelfCallback(this, 4)
            task.onFinally.add(ComicShelfAction(this, 0))
        }
        // Runs only when books are cached; an empty library leaves the adapter untouched.
        if (libraryBooks.isNotEmpty()) {
            bookAdapter.items.clear()
            refreshLibraryBooks()
        }
        if (::recommendData.isInitialized && recommendData.items.isNotEmpty()) {
            updateRecommendSection()
            // finishRefresh is called only when the recommendations could be redrawn from cached
            // data.
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Sets the same page name as onViewCreated when the fragment pauses.
        PageTracker.currentPage = "recommend"
    }
}
