/*
 * Holds the user's screens: favourites with a tab per kind, the invite code and invitee list, and
 * account binding. FavorActivity and its three HistoryPage tabs share FavorViewModel. The delete
 * button sends an empty fragment result keyed by the current deleteType, and the keys match the
 * strings the pages pass to HistoryPage ("bookDelete", "comicDelete", "videoDelete"). The other
 * screens get their APIs from ServiceLocator and launch requests tied to the activity.
 */
package com.milanix.novel.user.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.adapter.CommentListAdapter
import com.api.AccountApi
import com.api.InviteApi
import com.c.data.Invitee
import com.core.ui.arch.XuArchActivity
import com.garvorio.UiActionHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ext.copyText
import com.ext.routeOnClick
import com.ext.shareText
import com.history.HistoryPage
import com.ixleza.ItemBinder
import com.itemtype.LayoutItemType
import com.lannodor.ShelfBook
import com.locator.ServiceLocator
import com.milanix.novel.user.R
import com.milanix.novel.video.data.VideoCommon
import com.paging.PageConfig
import com.quateren.StateView
import com.request.launch
import com.session.UserSession
import com.userui.filled
import com.userui.sendCode
import com.userui.takeUser
import com.video.api.VideoService
import com.views.throttleClick

/** The favourites of the user, a tab per kind; deleteType names what edit mode deletes. */
class FavorViewModel : ViewModel() {
    /**
     * Starts as the books key, the key of the tab shown first.
     */
    val deleteType = MutableLiveData("bookDelete")
    val editMode = MutableLiveData(false)

    fun setDeleteType(type: String) {
        deleteType.value = type
    }

    fun setEditMode(edit: Boolean) {
        editMode.value = edit
    }
}

/** The favourites (route user/favor): books, comics and videos, a tab each; in edit mode the delete button takes the open tab's favourites away. */
class FavorActivity : XuArchActivity(R.layout.activity_favor) {
    /**
     * Lazy defers the provider lookup until initView, after the activity is attached; the provider
     * returns the same FavorViewModel across configuration changes.
     */
    val viewModel = lazy { androidx.lifecycle.ViewModelProvider(this)[FavorViewModel::class.java] }

    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val tabs = findViewById<TabLayout>(R.id.tabs)
        val pager = findViewById<ViewPager2>(R.id.pager)
        val titles = listOf(R.string.user_favor_books, R.string.user_favor_comics, R.string.user_favor_videos).map(::getString)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            // Builds all three pages on each call and keeps the one at position, so this order
            // must match titles.
            override fun createFragment(position: Int) = listOf(FavorBooks(), FavorComics(), FavorVideos())[position]
        }
        tabs.addOnTabSelectedListener(com.tabs.Tabs(UiActionHandler(this, 21), 0))
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = titles[position]
            tab.tag = position
        }.attach()
        val delete = findViewById<View>(R.id.btn_delete)
        // Flips edit mode; a null value counts as off, so the first tap turns it on.
        findViewById<View>(R.id.btn_edit).setOnClickListener { viewModel.value.setEditMode(viewModel.value.editMode.value != true) }
        viewModel.value.editMode.observe(this) { delete.visibility = if (it) View.VISIBLE else View.GONE }
        delete.setOnClickListener {
            // Sends an empty result under the open tab's key; the !! relies on deleteType never
            // being set to null.
            supportFragmentManager.setFragmentResult(viewModel.value.deleteType.value!!, Bundle())
            // Leaving edit mode after each delete hides the button again through the observer
            // above.
            viewModel.value.setEditMode(false)
        }
    }
}

/** The books on the shelf; deleting takes them off it. */
class FavorBooks : HistoryPage("bookDelete", com.config.ApplicationHolder::listBinders) {
    private val dao by lazy { com.viewutils.ViewAnimUtils.buildDb(requireContext()).bookDao() }

    /**
     * Maps each stored book to a ShelfBook and turns a missing title, cover or chapter title into
     * an empty string.
     */
    override fun rows() = dao.observeBooks().map { books -> books.map { ShelfBook(it.id, it.title.orEmpty(), it.cover.orEmpty(), it.readChapterTitle.orEmpty()) } }

    /**
     * Reads the favoured ids when called and clears their favour flag in one call.
     */
    override fun clear() = dao.setFavor(dao.favorBooks().map { it.id }, false)
}

/** The comics on the shelf; deleting takes them off it. */
class FavorComics : HistoryPage("comicDelete", com.config.ApplicationHolder::comicBinders) {
    private val dao by lazy { com.comicdb.RequestBuilder.buildDb(requireContext()).comicDao() }
    /**
     * Ids of the last emitted list, refreshed by each emission in rows(), so clear() unfavours
     * what was last shown; empty before the first emission.
     */
    private var shown = emptyList<String>()

    override fun rows() = dao.observeAll().map { comics -> comics.also { shown = it.map { comic -> comic.id } } }

    override fun clear() = dao.setFavor(shown, false)
}

/** The videos the user favoured on the server; deleting unfavours them there. */
class FavorVideos : HistoryPage("videoDelete", { arrayOf(LayoutItemType(VideoCommon::class.java, com.milanix.novel.video.R.layout.item_video1, ItemBinder(null, 4))) }) {
    private val videos = MutableLiveData<List<VideoCommon>>()
    private val api get() = ServiceLocator.get(VideoService::class.java)

    // Each call starts a new library fetch and returns the same LiveData, which the result fills;
    // a null data list becomes empty.
    override fun rows(): LiveData<List<VideoCommon>> = videos.also { api.getLibrary().launch(this) { result -> videos.value = result.data.orEmpty() } }

    override fun clear() {
        // Sends the held ids comma-joined, for example "a,b,c".
        api.unfavorVideos(videos.value.orEmpty().joinToString(",") { it.id }).execute()
        // postValue, unlike setValue, may be called off the main thread; the page empties without
        // fetching again.
        videos.postValue(emptyList())
    }
}

/** The user's invite code (route user/invite): copied or shared; the invited users are a tap away. */
class InviteActivity : XuArchActivity(R.layout.activity_invite) {
    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val code = UserSession.me.inviteCode
        findViewById<TextView>(R.id.invite_code).text = code
        // Both buttons ignore repeat taps within 1000 ms.
        findViewById<View>(R.id.btn_copy).throttleClick(1000L) { copyText("inviteCode", code) }
        findViewById<View>(R.id.btn_share).throttleClick(1000L) { shareText(getString(R.string.user_invite_share, code)) }
        findViewById<View>(R.id.btn_invite_list).routeOnClick("user/invite/list")
    }
}

/** The users who signed up with the user's invite code, page by page. */
class InviteListActivity : XuArchActivity(R.layout.activity_invite_list) {
    private val adapter = CommentListAdapter(LayoutItemType(Invitee::class.java, R.layout.item_invitee, ItemBinder(null, 4)))
    /**
     * Lazy because the list view exists only after the layout is inflated.
     */
    private val states by lazy { StateView(findViewById<View>(R.id.list)) }

    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@InviteListActivity)
            adapter = this@InviteListActivity.adapter
        }
        adapter.setPageConfig(PageConfig(0, 15))
        adapter.setOnLoadMore { onRefresh(false) }
        states.presenter.onRetry = { UiActionHandler(this, 22).invoke(Unit) }
    }

    override fun onRefresh(refresh: Boolean) {
        // A refresh clears the cursor so the fetch starts over; load more (onRefresh(false)) keeps
        // the adapter's cursor to fetch the following page.
        if (refresh) adapter.cursor = ""
        ServiceLocator.get(InviteApi::class.java).invitees(adapter.cursor).launch(this) { page ->
            adapter.submit(page, refresh)
            // Checks the adapter's items after submit, so the empty state shows only when the list
            // holds nothing at all.
            if (adapter.items.isEmpty()) states.showEmpty() else states.showContent()
        }.onError = { states.showError() }
    }
}

/** Binds an email (route bind/email) or a phone (bind/phone) to the account with the code sent there; blank fields are refused. */
open class BindActivity(private val type: String) : XuArchActivity(R.layout.activity_bind) {
    override fun initView() {
        val account = findViewById<EditText>(R.id.et_account)
        val code = findViewById<EditText>(R.id.et_code)
        findViewById<Toolbar>(R.id.toolbar).apply {
            // Any type other than "email" gets the phone title and hint.
            setTitle(if (type == "email") R.string.user_title_bind_email else R.string.user_title_bind_phone)
            setNavigationOnClickListener { finish() }
        }
        account.setHint(if (type == "email") R.string.user_hint_email else R.string.user_hint_phone)
        findViewById<View>(R.id.btn_get_voucher).throttleClick(1000L) { sendCode(filled(account)) }
        findViewById<View>(R.id.btn_submit).throttleClick(1000L) {
            // A blank account stops before the code is read, and a blank code then also stops
            // without a request.
            val address = filled(account) ?: return@throttleClick
            filled(code)?.let { takeUser(ServiceLocator.get(AccountApi::class.java).bindAccount(type, address, it), R.string.user_toast_bound) }
        }
    }
}

/**
 * Fixes the type to "email", which picks the email title and hint and the kind sent to
 * bindAccount.
 */
class BindEmailActivity : BindActivity("email")

/**
 * Fixes the type to "phone", the kind sent to bindAccount, with the phone title and hint.
 */
class BindPhoneActivity : BindActivity("phone")
