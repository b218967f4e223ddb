/*
 * Short forms for views, activities and resources: a tapped route, an activity's system bars and
 * dp-to-pixel conversion.
 */
package com.extensions

import android.app.Activity
import android.view.View
import com.ea.DatabaseBuilder
import com.ext.SystemBars

/** A tap on the view opens route. */
fun View.bindUrl(route: String) = DatabaseBuilder.routeOnClick(this, route)

fun Activity.windowBar() = SystemBars(this)

fun android.content.res.Resources.dpToPx(dp: Int): Float = com.dimen.dpToPx(this, dp.toFloat())
