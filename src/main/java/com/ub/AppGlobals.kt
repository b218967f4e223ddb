/*
 * App-wide fields stay null until some caller assigns them; lazy passes initializer on.
 */
package com.ub

import android.content.Context
import com.cb.v
import com.fd.I

object AppGlobals {
    @JvmField
    var cachedClient: I? = null

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun <T> lazy(initializer: () -> T): v<T> = com.ub.a.T(initializer)
}
