/*
 * Top-level forwards of a route click and an activity's system bars to DatabaseBuilder.
 */
package com.uikit

import android.app.Activity
import android.view.View
import com.ea.DatabaseBuilder

fun routeOnClick(view: View, route: String) = DatabaseBuilder.routeOnClick(view, route)

fun systemBarOf(activity: Activity) = DatabaseBuilder.systemBars(activity)
