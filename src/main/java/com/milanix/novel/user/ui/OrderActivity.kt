/*
 * Shows the user's orders as a paged RecyclerView list with a customer-service link. The adapter
 * has one item type that maps UserOrder to item_order through onItemBind. Pull-to-refresh and the
 * state view's retry both call onRefresh(true), which clears the adapter cursor and fetches from
 * the start. Load-more calls onRefresh(false), which sends whatever cursor the adapter holds. Each
 * response is submitted to the adapter with the same refresh flag, and the pull indicator is
 * finished once the request ends.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.CommentListAdapter
import com.api.AccountApi
import com.milanix.novel.user.R
import com.lib.rv.itemtype.ItemHolder
import com.base.widget.CenteredTitleBar
import com.bindingutil.BindingLookup
import com.c.data.UserOrder
import com.core.ui.arch.XuArchActivity
import com.databinding.ItemOrderBinding
import com.decoration.SpaceItemDecoration
import com.ext.bindLink
import com.ext.copyText
import com.ext.systemBars
import com.itemtype.ItemType
import com.loading.showLoading
import com.paging.PageConfig
import com.request.launch
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.service.getService
import com.session.UserSession
import com.session.appConfig
import com.quateren.StateView
import com.views.bindView
import com.views.throttleClick

class OrderActivity : XuArchActivity(R.layout.activity_order) {
    private val toolbar: CenteredTitleBar by bindView(R.id.toolbar)
    private val list: RecyclerView by bindView(R.id.list)
    private val refresh: SmartRefreshLayout by bindView(R.id.refresh)
    private val btnKefu: TextView by bindView(R.id.btn_kf)

    /**
     * The adapter is built as a field initializer, before initView runs. ::onItemBind is bound to
     * this activity instance.
     */
    private val adapter = CommentListAdapter(
            ItemType(UserOrder::class.java, R.layout.item_order, ::onItemBind),
    )

    private val layoutState: View by bindView(R.id.lyt_state)
    /**
     * The StateView is created on first access, which happens when initView sets the retry action.
     */
    private val serviceClient by lazy {
        StateView(layoutState)
    }


    override fun initView() {
        systemBars(this).apply {
            (window as Window).statusBarColor = Color.WHITE
            lightStatusBar(true)
        }
        toolbar.setNavigationOnClickListener { finish() }

        serviceClient.config().onRetry = {
            onRefresh(true)
        }

        // The session URL is preferred. If it is empty, the app config's userCenterUrls.kefu is
        // used, and if the config or that value is null the button is bound to "".
        var customerServiceUrl = UserSession.kefuUrl
        if (customerServiceUrl.isEmpty()) {
            customerServiceUrl = appConfig()?.userCenterUrls?.kefu ?: ""
        }
        btnKefu.bindLink(customerServiceUrl)

        // 12dp 间距
        val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        list.addItemDecoration(SpaceItemDecoration(space, space))
        // With no item animator, items re-bound after a submit change without animation.
        list.itemAnimator = null
        list.adapter = adapter

        refresh.setOnRefreshListener {
            onRefresh(true)
        }
        adapter.setPageConfig(PageConfig(0, 15))
        adapter.setEmptyViewEnable(false)

        adapter.setOnLoadMore {
            onRefresh(false)
        }
    }

    override fun onRefresh(refresh: Boolean) {
        // 刷新时从第一页重新加载
        if (refresh) {
            // An empty cursor starts from the beginning. Load-more calls skip this and reuse the
            // cursor already on the adapter.
            adapter.cursor = ""
        }
        getService(AccountApi::class.java).getOrders(adapter.cursor).launch(this) {
            adapter.submit(it, refresh)
        }.apply {
            // Errors are swallowed here with no message, but the finally hook below still stops
            // the pull indicator.
            onError = { }
            // Inside this lambda, refresh is the Boolean parameter of onRefresh, so
            // this@OrderActivity is needed to reach the SmartRefreshLayout field.
            onFinally.add { this@OrderActivity.refresh.finishRefresh() }
        }.showLoading(this, getString(R.string.common_loading))
    }

    /**
     * Runs on each bind, so the copy listener is replaced every time and always captures the order
     * currently shown in that holder.
     */
    private fun onItemBind(holder: ItemHolder, order: UserOrder) {
        val btnCopy: View = holder.itemView.findViewById(R.id.btn_copy)
        btnCopy.throttleClick(1000L) {
            copyText("orderId", order.orderId)
        }
        // If BindingLookup finds no ItemOrderBinding on the view, setOrder is skipped and only the
        // copy button is wired.
        BindingLookup.getBinding<ItemOrderBinding>(holder.itemView)?.setOrder(order)
    }
}
