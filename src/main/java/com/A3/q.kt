/*
 * Supplies the refresh layout's header: each call of createRefreshHeader builds a fresh
 * ClassicsHeader on the given context, so lists never share one header instance.
 */
package com.A3

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/** Id 9: the pull-to-refresh header of every list. */
class q(private val id: Int) : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = ClassicsHeader(context)
}
