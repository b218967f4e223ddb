/*
 * Shows the user's novel shelf in a three-column grid, with a block of recommended books below it.
 * onViewCreated binds the layout and registers observers on the activity-scoped view models, the
 * book DAO and the selection manager, and it wires the delete, cancel and select-all controls;
 * their callbacks receive this fragment. Shelf rows are kept in shelfBooks and drawn by
 * refreshShelf. Recommendations are kept in recommendData and drawn by loadRecommend, which leaves
 * out books whose ids are in selectedIds. Favourites are pushed to the server through syncFavor,
 * which is gated by isGetFavor and favorSyncing.
 */
package com.lannodor

import com.common.EventCache
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.Ic.s
import com.adapter.CommentAdapter
import com.adapter.ServiceAdapter
import com.api.ReportApi
import com.milanix.novel.config.AppUtils
import com.app.PageTracker
import com.milanix.novel.book.R
import com.milanix.novel.book.data.Book1
import com.milanix.novel.book.data.BookBlock
import com.milanix.novel.book.data.LibraryPlaceholder
import com.milanix.novel.book.data.Section
import com.fragment.BaseFragment
import com.bookshelf.BookshelfViewModel
import com.decoration.SpaceItemDecoration
import com.ea.DatabaseBuilder
import com.c.data.Header
import com.c.data.SyncBook
import com.c.marketing.ui.MarketingAdView
import com.checked.CheckedListener
import com.databinding.FragmentShelfBookBinding
import com.databinding.ItemShelfSelectBinding
import com.ext.AdapterExt
import com.grid.GridHelper
import com.itemtype.ItemType
import com.listener.ShelfClickListener
import com.listener.ShelfSelectionListener
import com.B0.LogUtil
import com.M0.MathUtil
import com.milanix.novel.book.ui.reader.db.BookRecord as BookModel
import com.locator.ServiceLocator
import com.torvelia.ObserverAdapter
import com.query.QueryCallable
import com.refresh.RefreshAction
import com.request.ApiResultHelper
import com.selection.SelectionManager
import com.settings.AppSettings
import com.appconfig.AppConfigProvider as ConfigRepository
import com.quabeno.AppInitTask
import com.welbeno.dbtasks.ComicTaskDispatcher
import com.ext.ViewExt as ViewDebouncer
import com.z1.V

class ShelfFragment:BaseFragment(R.layout.fragment_shelf_book){
val homeViewModel:ShelfViewModel by activityViewModels()
val bookViewModel:BookshelfViewModel by activityViewModels()
private val categoryViewModel:CategoryViewModel by activityViewModels()
lateinit var binding:FragmentShelfBookBinding
val shelfAdapter:ServiceAdapter by lazy{AppInitTask(27).invoke() as ServiceAdapter}
val recommendAdapter:ServiceAdapter by lazy{AppInitTask(28).invoke() as ServiceAdapter}
/**
 * Each select row is shown as activated when the selection manager's selected set contains that
 * book's id. If the row view has no data binding attached, the model is not set.
 */
val selectAdapter:CommentAdapter = CommentAdapter(ItemType(BookModel::class.java,R.layout.item_shelf_select){itemHolder,i->itemHolder.itemView.setActivated(adViewModel.selected.contains(i.id))
itemHolder.itemView.setOnClickListener(ShelfClickListener(itemHolder,this,i,2))
// The selection manager is created lazily by ShelfFragmentAction on its first access, which can be
// the first bind of a select row.
DataBindingUtil.getBinding<ItemShelfSelectBinding>(itemHolder.itemView)?.setModel(i)});val adViewModel:SelectionManager by lazy(ShelfFragmentAction(this,0))
var recommendData:BookBlock?=null;private var isRefreshing=false;var isGetFavor=false;private var isLoading=false;private val recommendList:ArrayList<Any> = ArrayList()
var selectedIds:Set<Any> =emptySet()
val shelfBooks:ArrayList<Any> = ArrayList();var favorSyncing=false;var favorList:Any?=emptyList<Any>()
/**
 * Runs when the fragment is constructed, before any lifecycle callback can reach AppSettings.
 */
init{AppSettings.ensureInit()}
override fun onStart(){super.onStart()
// onViewCreated sets the same page name, so it is already set before the first onStart.
PageTracker.currentPage="recommend"}
/**
 * When the shelf shows, it is fetched from the server, only for a logged-in user; others keep just
 * the local shelf.
 */
override fun onVisibleChanged(visible:Boolean){if(!visible)return;if(AppSettings.isLoggedIn()){val retB=ApiResultHelper.request((ServiceLocator.get(ReportApi::class.java)as ReportApi).getShelf("novel"),this,ShelfFragmentCallback(this,0));retB.onError=ShelfFragmentCallback(this,5)
retB.onFinally.add(ShelfFragmentAction(this,4))}
// The adapter's items are cleared first, and then the whole list is resubmitted from shelfBooks.
if(shelfBooks.isNotEmpty()){shelfAdapter.items.clear()
refreshShelf()}
// The refresh indicator is finished only when cached recommendations exist and have just been
// redrawn.
if(recommendData?.items?.isNotEmpty()==true){loadRecommend()
binding.refreshLayout.finishRefresh()}}
/**
 * binding is lateinit, so this method and onVisibleChanged must not run before onViewCreated
 * assigns it.
 */
fun loadRecommend(){val blocks=recommendData?:return
binding.rvRecommend.visibility=View.VISIBLE
val rows=blocks.toRecommendList()
// An empty moreUrl falls back to the fixed block list path used by the section header.
recommendList.clear();val url=blocks.moreUrl.ifEmpty{"book/listForCache?page=block&blockId=10001&categoryId=0"}
val headerVm=Header(AppUtils.getString(R.string.common_block_recommend),null,null,null,url)
// Every row is cast to Book1. For example, rows with ids 1, 2 and 3 and selectedIds {2} leave 1
// and 3.
val filtered=if(selectedIds.isNotEmpty())rows.filterNot{selectedIds.contains((it as Book1).id)}else rows
// The rows pass through s.e0, and at most 9 of them are kept.
val items=s.e0(filtered.asSequence()).take(9).toList()
recommendList.add(Section(0,headerVm,items))
// Each call adds the ids of the shown items again, so redrawing adds the same ids once more.
EventCache.novelRecommend.addAll(items.map{(it as Book1).id})
AdapterExt.submit(recommendAdapter,recommendList)}
fun refreshShelf(){val newList=ArrayList<Any>();newList.addAll(this.shelfBooks)
// One LibraryPlaceholder is appended only after real books. Three books submit four items, and an
// empty shelf submits an empty list.
if(this.shelfBooks.isNotEmpty()){newList.add(LibraryPlaceholder(""))}
AdapterExt.submit(shelfAdapter,newList)}
fun syncFavor(favor:List<Any>){favorList=favor
// favorList is stored even when the sync is skipped: either a sync is already in flight or
// isGetFavor is false.
if(favorSyncing||!isGetFavor){LogUtil.log("book syncFavor isGetFavor=",isGetFavor);return}
// The flag is set before the request starts, so a second call made while the request is pending
// returns early.
favorSyncing=true
AppUtils.log("book syncFavor "+favor.size)
val params=SyncBook("novel",favor)
val retB=ApiResultHelper.request((ServiceLocator.get(ReportApi::class.java)as ReportApi).syncBooks(params),this,ComicTaskDispatcher(13))
retB.onError=ShelfFragmentCallback(this,4)
retB.onFinally.add(ShelfFragmentAction(this,1))}
override fun onViewCreated(){binding=ViewDebouncer.bindView(FragmentShelfBookBinding::class.java,requireView())
val menuSettings=ConfigRepository.getConfig()
// If there is no config or no novel URL, the value becomes an empty string, and the next step
// replaces it with "main?tab=home".
val folderName=menuSettings?.selfRandomUrls?.novel?:""
PageTracker.currentPage="recommend"
val url=folderName.ifEmpty{"main?tab=home"}
DatabaseBuilder.bindRandomUrl(binding.randomEntry,url)
categoryViewModel.load(AppSettings.profile.categoryId)
V.d(categoryViewModel.recommendBlock).observe(viewLifecycleOwner,ObserverAdapter(ShelfFragmentCallback(this,8),19))
view?.findViewById<MarketingAdView>(R.id.ad_library)?.loadAd("novelShelf")
binding.rvShelf.itemAnimator=null
// A 12dp value is converted to pixels and used for both spacing arguments.
val space=MathUtil.dp(resources, 12).toInt()
binding.rvShelf.addItemDecoration(SpaceItemDecoration(space,space))
val manager=GridHelper.create(requireContext(),3)
binding.rvShelf.layoutManager=manager
binding.rvShelf.adapter=selectAdapter
// the selection manager is created before the shelf adapter is attached
adViewModel.let{binding.rvShelf.adapter=shelfAdapter}
binding.rvRecommend.itemAnimator=null
binding.rvRecommend.adapter=recommendAdapter
binding.refreshLayout.onRefreshListener = RefreshAction(this, 6)
val bookDao=homeViewModel.bookDao
// Room re-runs the QueryCallable whenever the "novel_book" table is invalidated, and each result
// reaches this fragment's callback.
V.d(bookDao.database.invalidationTracker.createLiveData(arrayOf("novel_book"),QueryCallable(bookDao,10))).observe(viewLifecycleOwner,ObserverAdapter(ShelfFragmentCallback(this,10),19))
V.d(homeViewModel.bookDao.observeBooks()).observe(viewLifecycleOwner,ObserverAdapter(ShelfFragmentCallback(this,11),19))
// editState has two observers, this one and a second one registered further down. Each has its own
// callback.
bookViewModel.editState.observe(viewLifecycleOwner,ObserverAdapter(ShelfFragmentCallback(this,12),19))
bookViewModel.updateEvent.observe(viewLifecycleOwner,ObserverAdapter(ShelfFragmentCallback(this,13),19))
adViewModel.addListener(ShelfSelectionListener(this,2))
binding.selectAllCheckBox.setOnCheckedChangeListener(CheckedListener(this,3))
// Each button ignores repeated clicks that come within 1000 ms of the previous one.
ViewDebouncer.setOnDebouncedClick(binding.deleteButton,1000L,ShelfFragmentCallback(this,1));ViewDebouncer.setOnDebouncedClick(binding.cancelButton,1000L,ShelfFragmentCallback(this,2))
bookViewModel.editState.observe(viewLifecycleOwner,ObserverAdapter(ShelfFragmentCallback(this,3),19))
bookViewModel.selectEvent.observe(viewLifecycleOwner,ObserverAdapter(ShelfFragmentCallback(this,9),19))}}
