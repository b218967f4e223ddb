package com.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.api.PayApi
import com.c.data.Me
import com.c.data.UserOrder
import com.c.data.XuSimpleResult
import com.itemtype.LayoutItemType
import com.locator.ServiceLocator
import com.milanix.novel.user.R
import com.milanix.novel.user.data.Product
import com.milanix.novel.user.ui.VipActivity
import com.session.UserSession
import com.toast.ToastHelper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The VIP centre's state: the user as it changes, the products of each page, the one picked, and
 * the state of the last order (after the server was asked whether it is paid).
 */
class VipViewModel : ViewModel() {
    val userFlow = UserSession.userState.asFlow().filterNotNull()
    val orderState = MutableLiveData<UserOrder?>()
    val loginEvent = MutableLiveData<Any>()
    val products = MutableLiveData<Map<String, List<Product>>>(emptyMap())
    var page = 0
    var selected: Product? = null

    private val api get() = ServiceLocator.get(PayApi::class.java)

    fun loadProducts(type: String) = viewModelScope.launch {
        runCatching { api.products(type) }.getOrNull()?.data?.let { products.value = products.value!! + (type to it) }
    }

    /** Orders product: the server makes an order, and is then asked whether it was paid. */
    fun buy(product: Product) = viewModelScope.launch {
        val order = runCatching { api.createOrder(product.id).data?.let { api.getOrderStatus(it.orderId) } }.getOrNull()
        orderState.value = order?.data
    }
}

/** A page of the VIP centre: the products of its type; a tap picks one. */
class ProductPage() : Fragment() {
    private val viewModel: VipViewModel by activityViewModels()
    private val type get() = requireArguments().getString("type")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val adapter = ServiceAdapter(LayoutItemType(Product::class.java, R.layout.item_product) { holder, item ->
            androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(holder.itemView)?.setVariable(com.binder.ItemDataBinding.ITEM, item)
            holder.itemView.isSelected = item == viewModel.selected
            holder.itemView.setOnClickListener { viewModel.selected = item as Product; (holder.itemView.parent as RecyclerView).adapter!!.notifyDataSetChanged() }
        })
        viewModel.products.observe(viewLifecycleOwner) { all -> all[type]?.let { adapter.setItems(it) } }
        viewModel.loadProducts(type)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    companion object {
        fun of(type: String) = ProductPage().apply { arguments = android.os.Bundle().apply { putString("type", type) } }
    }
}

/**
 * The VIP centre's callbacks: 0 the user from the server (kept and shown), 1 the user as it
 * changes (shown), 2 an order's state (unpaid: said so), 3 a payment made (load again), 6 and 8
 * failures (said), 7 the user fetched on resume (kept), 9 a page picked.
 */
class VipCallback(private val activity: VipActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 7 -> (value as XuSimpleResult<*>).data?.let { keep(it as Me) }
            1 -> activity.bindUserInfo(value as Me)
            2 -> (value as UserOrder?)?.let { ToastHelper.show(activity, if (it.status == 1) R.string.user_order_paid_toast else R.string.user_order_unpaid) }
            3 -> activity.loadData(true)
            6, 8 -> ToastHelper.show(activity, (value as Throwable).message)
            9 -> {
                activity.viewModel.page = (value as com.google.android.material.tabs.TabLayout.Tab).position
                activity.viewModel.selected = null
            }
        }
    }

    private fun keep(me: Me) {
        activity.loaded = true
        UserSession.setUser(me)
        activity.bindUserInfo(me)
    }
}
