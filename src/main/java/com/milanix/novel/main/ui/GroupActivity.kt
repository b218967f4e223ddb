/*
 * Lists the official groups; tapping a row opens that group's url with an ACTION_VIEW intent. The
 * adapter is built in init, so it exists before initView() attaches it to the list. loadData()
 * uses the groups from the cached app config when that config has any. Otherwise it fetches the
 * config from ApiService and submits its groups when the request succeeds.
 */
package com.milanix.novel.main.ui

import android.graphics.Color
import com.binder.ItemDataBinding
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.adapter.CommentAdapter
import com.ext.submitItems
import com.api.ApiService
import com.milanix.novel.config.AppUtils
import com.milanix.novel.main.R
import com.lib.rv.itemtype.ItemHolder
import com.base.widget.CenteredTitleBar
import com.appconfig.AppConfigProvider as ConfigStore
import com.c.data.OfficialGroup
import com.core.ui.arch.XuArchActivity
import com.itemtype.ItemType
import com.net.request
import com.locator.ServiceLocator
import com.ext.systemBars
import com.views.bindView

class GroupActivity : XuArchActivity(R.layout.activity_group) {

	private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)
	private val list by bindView<RecyclerView>(R.id.list)
	private val dayText by bindView<TextView>(R.id.txt_day)
	/**
	 * This is assigned once in init and holds a single item type, the OfficialGroup rows.
	 */
	private val adapter: CommentAdapter

	init {
		// A tap on a group opens its address.
		val onClick: ((ItemHolder, Any?) -> Unit)? = { holder, item ->
			holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((item as OfficialGroup).url)))
		}
		// 4：item_group 布局中绑定变量的 BR id
		adapter = CommentAdapter(ItemType(OfficialGroup::class.java, R.layout.item_group) { holder: ItemHolder, item: Any? ->
			if (onClick != null) {
				// The listener is set again on every bind, so a reused row always opens the item
				// it now shows.
				holder.itemView.setOnClickListener { onClick(holder, item) }
			}
			DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(ItemDataBinding.ITEM, item)
		})
	}

	override fun initView() {
		// 白色状态栏
		val bar = systemBars()
		bar.window.statusBarColor = Color.WHITE
		bar.setLightStatusBar(true)
		// UI渲染
		toolbar.setNavigationOnClickListener { finish() }
		val h = AppUtils.getString(this, R.string.app_day)
		dayText.text = String.format(h, AppUtils.getDay())
		// 关闭动画
		list.itemAnimator = null
		list.adapter = adapter
	}

	override fun loadData(isVisible: Boolean) {
		val config = ConfigStore.get()
		// A cached config with an empty group list counts as missing, so the network request below
		// runs.
		if (config != null && config.officialGroups.isNotEmpty()) {
			val officialGroups = config.officialGroups
			adapter.submitItems(officialGroups)
			return
		}
		// Here the groups come only from the success callback. Nothing is submitted otherwise, so
		// the list stays empty.
		ServiceLocator.get(ApiService::class.java).getAppConfig().request(this) {}.onSuccess = { r ->
			r.let { adapter.submitItems(it.officialGroups) }
		}
	}
}
