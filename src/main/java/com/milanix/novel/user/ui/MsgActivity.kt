/*
 * Hosts a two-tab message screen in which a ViewPager2 holds a system-message fragment and an
 * interactive-message fragment, and a TabLayout is bound to the pager so each tab gets its title
 * by position. All loading goes through loadMessages. It is reached from the read button, from
 * onRefresh, and from reselecting a tab. A successful response is written into the shared
 * MsgViewModel, both the whole message data and its unread value. When the activity is destroyed
 * it posts an "event_read_message" event.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.Window
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.api.MessageApi
import com.milanix.novel.user.R
import com.base.widget.CenteredTitleBar
import com.core.ui.arch.XuArchActivity
import com.alvovia.EventBusKt.postEvent as post
import com.ext.systemBars
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator as TabPagerMediator
import com.pager.MessagePagerAdapter
import com.request.launch
import com.service.getService
import com.tabs.TabReselectListener
import com.tabs.TabItemDecoration
import com.userui.InteractiveMessageFragment
import com.userui.MsgViewModel
import com.userui.SystemMessageFragment
import com.views.bindView
import com.views.singleClick as click

class MsgActivity : XuArchActivity(R.layout.activity_msg) {
    private val viewModel: MsgViewModel by viewModels()
    private val toolbar: CenteredTitleBar by bindView(R.id.toolbar)
    val tabLayout: TabLayout by bindView(R.id.tabs)
    private val pager: ViewPager2 by bindView(R.id.pager)
    private val btnRead: TextView by bindView(R.id.btn_read)
    var page = 1

    override fun initView() {
        systemBars(this).apply {
            (window as Window).statusBarColor = Color.WHITE
            lightStatusBar(true)
        }
        toolbar.setNavigationOnClickListener { finish() }

        // Fragments and titles are paired by index (0 is system, 1 is interactive), because the
        // mediator below looks up titles[position], so both lists must keep the same length and
        // order.
        val fragments = listOf(SystemMessageFragment(), InteractiveMessageFragment())
        val titles = listOf(
            getString(R.string.user_tab_msg_system),
            getString(R.string.user_tab_msg_interactive)
        )
        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        pager.adapter = MessagePagerAdapter(this, fragments, 8)
        tabLayout.addOnTabSelectedListener(TabItemDecoration(14f, 16f))
        // Reselecting the tab that is already selected calls onRefresh(true), which reloads the
        // messages.
        tabLayout.addOnTabSelectedListener(TabReselectListener({ onRefresh(true) }, 0))

        // 与 TabLayout 绑定
        TabPagerMediator(tabLayout, pager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // The read button only re-runs loadMessages; this file makes no other request for it.
        btnRead.click {
            loadMessages()
        }

        viewModel.unread.observe(this) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy on every destruction of this activity, so subscribers
        // hear the event once per screen instance.
        post("event_read_message")
    }

    /**
     * The refresh flag is ignored: every caller gets the same single fetch.
     */
    override fun onRefresh(refresh: Boolean) {
        loadMessages()
    }

    fun loadMessages() {
        // The lambda acts only when result.data is non-null: the same object becomes messages and
        // its unread field becomes unread. A null data leaves both LiveData values unchanged.
        getService(MessageApi::class.java).fetch().launch(this) { result ->
            result.data?.let {
                viewModel.messages.value = it
                viewModel.unread.value = it.unread
            }
        }
    }
}
