/*
 * Shows the task center: a header with the user's avatar, VIP status and gold, a horizontal
 * check-in strip and a vertical list of task sections. loadSignInfo fetches sections from
 * TaskService on every resume, pull-to-refresh and retry. It feeds only the items of "checkIn"
 * sections to the strip and all sections to the list. signIn posts to GoldService, stores the
 * returned user and reloads. The header re-binds whenever UserState changes.
 */
package com.milanix.novel.user.ui

import com.binder.ItemDataBinding
import android.net.Uri
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.adapter.ServiceAdapter
import com.milanix.novel.user.R
import com.core.UserState
import com.core.currentAppConfig
import com.databinding.ActivityTaskBinding
import com.decoration.SpaceItemDecoration
import com.delegate.StringDelegate
import com.goldapi.GoldService
import com.google.android.material.appbar.AppBarLayout
import com.http.request
import com.imagecache.cacheKeyOf
import com.listext.submitItems
import com.L6.ErrorMessageHelper.showLoading as showLoadingFor
import com.quateren.StateView
import com.itemtype.LayoutItemType
import com.itemtype.ViewItemType
import com.multitype.itemViewBind
import com.service.getService as createService
import com.taskapi.TaskService
import com.uikit.routeOnClick
import com.uikit.systemBarOf
import com.util.stringOf
import com.M0.MathUtil.setupSystemBars as applySystemBar
import com.M0.MathUtil.dp as dpToPx
import com.click.ViewDebouncer.onClick as onThrottledClick
import com.viewext.setTextOrHide
import com.core.ui.arch.viewBinding
import com.c.data.Me
import com.xu.data.TaskItem
import com.xu.data.TaskSection
import com.core.ui.arch.XuArchActivity

class TaskActivity : XuArchActivity(R.layout.activity_task) {

    var isSigning = false

    private val binding by viewBinding<ActivityTaskBinding>()

    private val headerBinding by lazy { binding.appBar }

    /**
     * Created lazily on first use, after the binding exists; it switches the task list between
     * content and empty states.
     */
    private val loadingBinding by lazy { StateView(binding.rvTask) }

    /**
     * Each check-in row is filled by setting the ITEM variable on the row's existing data binding;
     * nothing is set if the row has no binding.
     */
    private val goldAdapter = ServiceAdapter(
        LayoutItemType(TaskItem::class.java, R.layout.item_check_in) { holder, item ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
        }
    )

    /**
     * Each TaskSection is shown as a TaskSectionView, bound through itemViewBind.
     */
    private val taskAdapter = ServiceAdapter(
        ViewItemType(TaskSection::class.java, TaskSectionView::class.java, ::itemViewBind)
    )

    private val sign: String by StringDelegate("0", 2)

    override fun initViews() {
        val systemBar = systemBarOf(this)
        applySystemBar(systemBar.window as Window, true, 0, systemBar, false)
        // Retry from the state layout reruns the same load.
        loadingBinding.stateLayout().retryListener = View.OnClickListener {
            loadSignInfo()
        }
        window
        // toolbar init
        binding.run {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            refreshLayout.setOnRefreshListener {
                loadSignInfo()
            }
            // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0). While
            // collapsed, a downward drag scrolls instead of refreshing.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                refreshLayout.isEnabled = verticalOffset == 0
            })
            routeOnClick(rowGold, "user/gold")
            // The help link is chosen in this order: config goldHelp, then the user's kefuUrl if
            // it is non-empty, then config kefu, else "". For example, with no goldHelp and an
            // empty kefuUrl, the config kefu link is used.
            val goldHelp = currentAppConfig()?.userCenterUrls?.goldHelp
                ?: UserState.me.kefuUrl.ifEmpty { currentAppConfig()?.userCenterUrls?.kefu ?: "" }
            routeOnClick(rowGoldHelp, goldHelp)
            // Taps within 2000 ms are throttled; signIn also disables the row until its request
            // ends.
            onThrottledClick(rowCheckIn, 2000L) {
                signIn()
            }

            // 签到列表
            rvCheckIn.layoutManager = LinearLayoutManager(this@TaskActivity, RecyclerView.HORIZONTAL, false)
            // 12 dp is converted to pixels for item spacing.
            val checkInSpace = dpToPx(resources, 12).toInt()
            rvCheckIn.addItemDecoration(SpaceItemDecoration(checkInSpace, checkInSpace))
            rvCheckIn.adapter = goldAdapter
            rvCheckIn.itemAnimator = null
            rvTask.layoutManager = LinearLayoutManager(this@TaskActivity, RecyclerView.VERTICAL, false)
            val taskSpace = dpToPx(resources, 24).toInt()
            rvTask.addItemDecoration(SpaceItemDecoration(taskSpace, taskSpace))
            rvTask.adapter = taskAdapter
            rvTask.itemAnimator = null

            // The header re-binds on every UserState change; the direct call below covers the
            // state before any change arrives.
            UserState.changes.observe(this@TaskActivity) {
                bindUserInfo(UserState.me)
            }
            // 默认显示用户登录信息
            bindUserInfo(UserState.me)
        }
    }

    override fun onRecreate(recreate: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        loadSignInfo()
    }

    private fun loadSignInfo() {
        // Logged-out users get the empty state and no request is made.
        if (!UserState.isLoggedIn()) {
            loadingBinding.showEmpty()
            return
        }
        val task = request(createService(TaskService::class.java).taskInfo(), this) { sections ->
            loadingBinding.showContent()
            // Only "checkIn" sections feed the strip, with their items flattened into one list;
            // the task list still receives every section, including those.
            submitItems(goldAdapter, sections.filter { it.type == "checkIn" }.flatMap { it.items })
            submitItems(taskAdapter, sections)
        }
        // A failed request shows the empty state. onFinally stops the refresh spinner on both
        // success and failure.
        task.onError = {
            loadingBinding.showEmpty()
        }
        task.onFinally.add {
            binding.refreshLayout.isRefreshing = false
        }
        showLoadingFor(task, this, getString(R.string.common_loading))
    }

    fun signIn() {
        binding.rowCheckIn.isEnabled = false

        // On success, the returned user is stored and the sections are reloaded so the check-in
        // strip reflects the sign-in.
        val task = request(createService(GoldService::class.java).signIn("100"), this) {
            com.session.UserSession.setUser(it)
            loadSignInfo()
        }
        // The row is re-enabled on both the error and finally paths, so it does not stay disabled
        // after a failed sign-in.
        task.onError = {
            binding.rowCheckIn.isEnabled = true
        }
        task.onFinally.add {
            binding.rowCheckIn.isEnabled = true
        }
    }

    private fun bindUserInfo(me: Me) {
        val avatar = me.avatar.orEmpty()
        binding.civAvatar.load(avatar) {
            // The memory cache key is derived from the avatar URI; the placeholder drawable is
            // used both while loading and on error.
            memoryCacheKey(cacheKeyOf(Uri.parse(avatar)))
            placeholder(R.drawable.commond_book_placeholder_cover)
            error(R.drawable.commond_book_placeholder_cover)
        }
        setTextOrHide(binding.tvAccountName, me.nickname)
        val vipText = if (UserState.isVip()) {
            String.format(stringOf(this, R.string.user_vip_time), UserState.vipDays())
        } else {
            stringOf(this, R.string.user_vip_user_no)
        }
        binding.tvUserValidityPeriod.text = vipText
        // Gold reads UserState.me rather than the me parameter; at both shown call sites these are
        // the same object.
        binding.tvGoldNumber.text = UserState.me.gold.toString()
        binding.tvStatPrimary.text = UserState.primaryStat()
        binding.tvStatSecondary.text = UserState.secondaryStat()
        // The VIP flag is shown only to users who are not VIP.
        binding.ivVipFlag.visibility = if (UserState.isVip()) View.GONE else View.VISIBLE
    }
}
