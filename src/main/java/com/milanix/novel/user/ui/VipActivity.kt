/*
 * Renders the VIP screen for the current user: tabbed pages (a second tab only when gold is
 * enabled), a customer-service link, order and task links, and a header built from a Me object.
 * initView wires the views and observers, then immediately binds the locally stored user from
 * AppSettings. onResume quietly refetches user info on the IO dispatcher each time the screen
 * returns. loadData does a fetch with a loading indicator, or raises loginEvent instead when
 * nobody is logged in.
 */
package com.milanix.novel.user.ui

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.action.CommentNavigateAction
import com.adapters.VipPagerAdapter
import com.api.BindApi
import com.appbar.AppBarListener
import com.config.AdFlags
import com.config.AppConfig2
import com.appconfig.AppConfigProvider
import com.appconfig.AppSettings
import com.Y3.BundleArgument as IntentArgument
import com.milanix.novel.user.R
import com.clicks.clickWithDebounce
import com.c.data.Me
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityVipBinding
import com.dispatch.AppDispatchers
import com.event.observeEvent
import com.extensions.bindUrl
import com.extensions.windowBar
import com.failures.ApiFailureListener
import com.M0.MathUtil
import coil.imageLoader
import com.imagerequest.ImageRequestBuilder
import com.L6.ErrorMessageHelper
import com.locator.ServiceLocator
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import com.navigation.NavigationClickListener
import com.observers.LiveDataObserver
import com.request.ApiResultHelper
import com.user.UserService
import com.spans.ServiceLinkSpanFactory
import com.support.EventReporter
import com.support.eventParams
import com.support.text
import com.tabconfig.TabConfigStrategy
import com.tabs.Tabs
import com.tabs.TabItemDecoration
import com.text.linkify
import com.uris.cacheKey
import com.user.VipCallback
import com.user.VipViewModel

class VipActivity : XuArchActivity(R.layout.activity_vip) {

    val binding by viewBinding<ActivityVipBinding>()
    val viewModel by viewModels<VipViewModel>()

    private val tab by IntentArgument("user")
    private val ctype by IntentArgument("user")
    private val targetId by IntentArgument("0")

    var loaded = false

    override fun initView() {
        val bar = windowBar()
        MathUtil.setupSystemBars(bar.window, true, 0, bar, false)
        // The same list feeds both the pager adapter and the tab mediator, so the page count and
        // the tab titles always match: two entries with gold enabled, one without.
        val tabs = if (AdFlags.isGoldEnabled()) {
            listOf(text(R.string.user_vip_tab_vip), text(R.string.user_vip_tab_gold))
        } else {
            listOf(text(R.string.user_vip_tab_vip))
        }

        // Prefers the user's own kefuUrl; if that is empty it falls back to the config's
        // userCenterUrls.kefu, and to an empty string when the config or any link in that chain is
        // null.
        val url = AppSettings.currentUser.kefuUrl.ifEmpty{AppConfigProvider.get()?.userCenterUrls?.kefu?:""}
        binding.kefuText.bindUrl(url)
        binding.kefuText.movementMethod = LinkMovementMethod.getInstance()
        binding.kefuText.text = getString(R.string.user_vip_kf).linkify(ServiceLinkSpanFactory())

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 28))
        binding.appBar.addOnOffsetChangedListener(AppBarListener(this, 4))

        // TabLayoutMediator works with ViewPager2, whose child 0 is its internal RecyclerView;
        // turning off its nested scrolling stops it from driving the collapsing app bar.
        binding.viewPager.getChildAt(0)?.let {
            it.isNestedScrollingEnabled = false
        }

        binding.viewPager.adapter = VipPagerAdapter(this, tabs, 9)

        binding.tabLayout.addOnTabSelectedListener(TabItemDecoration(14f, 16f))

        val tabSelectedListener = Tabs(
            VipCallback(this, 9),
            0
        )
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // attach() must come after the adapter is set, because TabLayoutMediator throws an
        // IllegalStateException when attached to a pager with no adapter.
        TabMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy(tabs, 24, this)).attach()

        binding.actionButton.clickWithDebounce(1000L, CommentNavigateAction(binding, 20, this))

        // The user flow is observed only when the gold tab exists; with a single page the tab
        // strip is hidden because there is nothing to switch to.
        if (AdFlags.isGoldEnabled()) {
            binding.tabLayout.visibility = View.VISIBLE
            viewModel.userFlow.asLiveData().observe(this, LiveDataObserver(VipCallback(this, 1), 1))
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        viewModel.orderState.observe(this, LiveDataObserver(VipCallback(this, 2), 1))
        binding.orderLink.bindUrl("user/order")
        // Shows the stored user at once, before the network requests from onResume or loadData
        // have returned.
        bindUserInfo(AppSettings.currentUser)
        observeEvent("eventPaySuccess", VipCallback(this, 3))

        // The report is sent only for a non-empty targetId; putAll lets the common params for
        // event 302 overwrite targetId or ctype if they share a key.
        if (targetId.isNotEmpty()) {
            val properties = mapOf<String, Any?>("targetId" to targetId, "ctype" to ctype)
            val params = LinkedHashMap(properties)
            params.putAll(eventParams(302))
            EventReporter.report(params, 302)
        }
        val userProperties = mapOf(
            "uk_targetId" to targetId,
            "uk_ctype" to ctype,
            "uk_userId" to AppSettings.currentUser.id
        )
        val configVersion = AppConfig2.configVersion
    }

    /**
     * Runs on every return to the foreground, not only on first start, so the header is refreshed
     * after leaving for payment or other screens.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    /**
     * When logged out, posts a fresh object to loginEvent and makes no request; otherwise fetches
     * through UserService, scoped to this activity, with a loading indicator.
     */
    override fun loadData(forceRefresh: Boolean) {
        if(!AppSettings.isLoggedIn()){
            viewModel.loginEvent.value = Any()
            return
        }
        val request = ApiResultHelper.call(
            ServiceLocator.get(UserService::class.java).userInfo(),
            scope = this,
            onSuccess = VipCallback(this, 0)
        )
        request.onError = VipCallback(this, 6)
        ErrorMessageHelper.showLoading(request, this, getString(R.string.common_loading))
    }

    /**
     * Silent refresh: it runs on the IO dispatcher, shows no loading UI and does nothing when
     * logged out.
     */
    fun loadUserInfo() {
        if(!AppSettings.isLoggedIn()){
            return
        }
        val request = ApiResultHelper.callOn(
            ServiceLocator.get(BindApi::class.java).fetchUserInfo(),
            AppDispatchers.IO,
            VipCallback(this, 7)
        )
        request.onError = VipCallback(this, 8)
        request.listeners.add(ApiFailureListener(this, 3))
    }

    fun bindUserInfo(me: Me) {
        binding.avatar.let {
            // A null avatar skips the image load and leaves the view as it was.
            val avatar = me.avatar ?: return@let

            val loader = it.context.imageLoader
            val request = ImageRequestBuilder(it.context).apply {
                data(avatar)
                target(it)
                // The cache key is derived from the parsed avatar URI; the same placeholder
                // drawable covers both loading and failure.
                cacheKey(Uri.parse(avatar).cacheKey())
                placeholder(R.drawable.commond_book_placeholder_cover)
                error(R.drawable.commond_book_placeholder_cover)
            }.build()
            loader.enqueue(request)
        }
        binding.nicknameText.text = me.nickname
        // VIP status, time and banner come from AppSettings rather than from me, so they follow
        // the stored user even when a different Me is passed in.
        binding.vipStatusText.text = if (AppSettings.isVip()) {
            "${String.format(text(R.string.user_vip_yes),AppSettings.currentUser.vip.typeName)}"
        } else {
            text(R.string.user_vip_not_yet)
        }

        binding.vipTimeText.text = if (AppSettings.isVip()) {
            String.format(text(R.string.user_vip_time),AppSettings.vipDays()  )
        } else {
           text(R.string.user_vip_user_no)
        }
        // With gold enabled, the hint line shows the gold balance and links to the task page;
        // otherwise it shows a VIP or non-VIP description.
        if (AdFlags.isGoldEnabled()) {
            binding.goldHintText.text = "剩余可用金币：${me.gold}"
            binding.goldHintText.bindUrl("user/task")
        } else {
            binding.goldHintText.text = if (AppSettings.isVip()) text(R.string.user_vip_des_yes) else text(R.string.user_vip_des_not)
        }
        binding.goldCountText.text = "${me.gold}"
        binding.exchangeCodeText.text = AppSettings.exchangeCode()
        binding.supportEmailText.text = AppSettings.supportEmail()
        // The banner is shown only to users who are not VIP.
        binding.vipBanner.visibility = if (AppSettings.isVip()) View.GONE else View.VISIBLE
    }
}
