package com.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.c.data.XuSimpleResult
import com.common.EventCache
import com.fragment.BaseFragment
import com.itemtype.ItemViewType
import com.json.JsonUtils
import com.locator.ServiceLocator
import com.network.ApiCall
import com.novel.app.R
import com.quateren.StateView
import com.request.ApiResultHelper
import retrofit2.http.GET
import retrofit2.http.Path

/** The home feeds: each row is an object whose "type" names its item class. */
interface FeedApi {
    @GET("feed/{kind}")
    fun feed(@Path("kind") kind: String): ApiCall<XuSimpleResult<List<Map<String, Any?>>>>
}

/**
 * A home tab: the server's feed of kind, each row shown by the registered item type of its class
 * (rows of an unknown type are left out); the book and comic homes keep the ids they show for the
 * exit's report. Pull or retry loads it again.
 */
open class FeedFragment(
    private val kind: String,
    private val types: () -> Array<ItemViewType>,
    layoutRes: Int = R.layout.fragment_feed,
) : BaseFragment(layoutRes) {
    private val adapter by lazy { ServiceAdapter(*types()) }
    private val states by lazy { StateView(requireView().findViewById<RecyclerView>(R.id.feed_list)) }

    override fun onViewCreated() {
        val list = requireView().findViewById<RecyclerView>(R.id.feed_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        states.presenter.onRetry = { load() }
        load()
    }

    fun load() {
        states.showLoading()
        val request = ApiResultHelper.observe(ServiceLocator.get(FeedApi::class.java).feed(kind), viewLifecycleOwner) { result ->
            val rows = result.data.orEmpty().mapNotNull { row ->
                val type = types().firstOrNull { it.dataClass.simpleName == row["type"] } ?: return@mapNotNull null
                JsonUtils.adapterFor(type.dataClass).fromJsonValue(row - "type")
            }
            adapter.setItems(rows)
            mapOf("book" to EventCache.novelHome, "comic" to EventCache.comicHome)[kind]?.addAll(result.data.orEmpty().mapNotNull { it["id"] as? String })
            if (rows.isEmpty()) states.showEmpty() else states.showContent()
        }
        request.onError = { states.showError() }
    }
}
